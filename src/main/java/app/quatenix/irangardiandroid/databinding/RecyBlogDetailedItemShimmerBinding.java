/*
 * Binds the shimmer placeholder variant of the detailed blog item, whose root is a
 * ShimmerFrameLayout containing a card, three guidelines, three images and four texts. inflate
 * inflates the view unattached, adds it to the parent only on request, then calls bind. bind
 * resolves eleven required descendants by id in constructor order and throws an exception naming
 * the first absent one. The root is stored both privately and as shimmerLayout, so getRoot() and
 * shimmerLayout return the same view.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import app.quatenix.irangardiandroid.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class RecyBlogDetailedItemShimmerBinding {
  private final ShimmerFrameLayout rootView;

  public final CardView cardBlogDetailedItem;

  public final Guideline guidelineCenter;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final ImageView imgBlogBig;

  public final ImageView imgIcAuthor;

  public final ImageView imgIcDate;

  /**
   * Same object as rootView; bind casts the root into it rather than searching for it.
   */
  public final ShimmerFrameLayout shimmerLayout;

  public final TextView txtBlogAuthor;

  public final TextView txtBlogDate;

  public final TextView txtBlogSummary;

  public final TextView txtBlogTitle;

  private RecyBlogDetailedItemShimmerBinding(ShimmerFrameLayout rootView,
      CardView cardBlogDetailedItem, Guideline guidelineCenter,
      Guideline guidelineLeft, Guideline guidelineRight,
      ImageView imgBlogBig, ImageView imgIcAuthor, ImageView imgIcDate,
      ShimmerFrameLayout shimmerLayout, TextView txtBlogAuthor,
      TextView txtBlogDate, TextView txtBlogSummary,
      TextView txtBlogTitle) {
    this.rootView = rootView;
    this.cardBlogDetailedItem = cardBlogDetailedItem;
    this.guidelineCenter = guidelineCenter;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imgBlogBig = imgBlogBig;
    this.imgIcAuthor = imgIcAuthor;
    this.imgIcDate = imgIcDate;
    this.shimmerLayout = shimmerLayout;
    this.txtBlogAuthor = txtBlogAuthor;
    this.txtBlogDate = txtBlogDate;
    this.txtBlogSummary = txtBlogSummary;
    this.txtBlogTitle = txtBlogTitle;
  }

  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static RecyBlogDetailedItemShimmerBinding inflate(LayoutInflater inflater) {
    // A null parent gives the view no parent layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  public static RecyBlogDetailedItemShimmerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens in a separate step. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recy_blog_detailed_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyBlogDetailedItemShimmerBinding bind(View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Here the card is a descendant found by id, not the root, so it can be missing like any
      // other child.
      id = R.id.card_blog_detailed_item;
      CardView cardBlogDetailedItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBlogDetailedItem == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.img_blog_big;
      ImageView imgBlogBig = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBlogBig == null) {
        break missingId;
      }

      id = R.id.img_ic_author;
      ImageView imgIcAuthor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcAuthor == null) {
        break missingId;
      }

      id = R.id.img_ic_date;
      ImageView imgIcDate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcDate == null) {
        break missingId;
      }

      // This cast comes after the image lookups. A root of the wrong type is noticed only once
      // card_blog_detailed_item through img_ic_date have all been found, and a missing view among
      // those is reported first.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.txt_blog_author;
      TextView txtBlogAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBlogAuthor == null) {
        break missingId;
      }

      id = R.id.txt_blog_date;
      TextView txtBlogDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBlogDate == null) {
        break missingId;
      }

      id = R.id.txt_blog_summary;
      TextView txtBlogSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBlogSummary == null) {
        break missingId;
      }

      id = R.id.txt_blog_title;
      TextView txtBlogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBlogTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast once more for the private
      // field.
      return new RecyBlogDetailedItemShimmerBinding((ShimmerFrameLayout) rootView,
          cardBlogDetailedItem, guidelineCenter, guidelineLeft, guidelineRight, imgBlogBig,
          imgIcAuthor, imgIcDate, shimmerLayout, txtBlogAuthor, txtBlogDate, txtBlogSummary,
          txtBlogTitle);
    }
    // id is reassigned before each lookup, so it names the view that failed. If guideline_center
    // is absent, the second lookup breaks out, the message ends in id/guideline_center, and the
    // nine views after it are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
