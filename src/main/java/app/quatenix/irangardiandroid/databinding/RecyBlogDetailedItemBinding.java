/*
 * Holds typed references to the views of the detailed blog item layout, whose root is a CardView.
 * Either inflate overload inflates the layout unattached, adds it to the parent only on request,
 * then hands the root to bind. bind resolves each required child by id and builds the object
 * through the private constructor. The root also fills cardBlogDetailedItem, so that field and
 * getRoot() return the same view. If any required child is missing, bind throws instead of
 * returning a partly filled binding.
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

public final class RecyBlogDetailedItemBinding {
  private final CardView rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  public final CardView cardBlogDetailedItem;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final ImageView imgBlogBig;

  public final ImageView imgIcAuthor;

  public final ImageView imgIcDate;

  public final TextView txtBlogAuthor;

  public final TextView txtBlogDate;

  public final TextView txtBlogSummary;

  public final TextView txtBlogTitle;

  private RecyBlogDetailedItemBinding(CardView rootView,
      CardView cardBlogDetailedItem, Guideline guidelineLeft,
      Guideline guidelineRight, ImageView imgBlogBig,
      ImageView imgIcAuthor, ImageView imgIcDate, TextView txtBlogAuthor,
      TextView txtBlogDate, TextView txtBlogSummary,
      TextView txtBlogTitle) {
    this.rootView = rootView;
    this.cardBlogDetailedItem = cardBlogDetailedItem;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imgBlogBig = imgBlogBig;
    this.imgIcAuthor = imgIcAuthor;
    this.imgIcDate = imgIcDate;
    this.txtBlogAuthor = txtBlogAuthor;
    this.txtBlogDate = txtBlogDate;
    this.txtBlogSummary = txtBlogSummary;
    this.txtBlogTitle = txtBlogTitle;
  }

  public CardView getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root view gets no layout params from a parent and is never attached.
   */
  public static RecyBlogDetailedItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyBlogDetailedItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so attaching happens only through the explicit addView below
    // while the parent still supplies layout params. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recy_blog_detailed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyBlogDetailedItemBinding bind(View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with the missing-view message.
      CardView cardBlogDetailedItem = (CardView) rootView;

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

      // Reached only when all nine lookups returned non-null. rootView is passed twice, as the
      // private root and as cardBlogDetailedItem.
      return new RecyBlogDetailedItemBinding((CardView) rootView, cardBlogDetailedItem,
          guidelineLeft, guidelineRight, imgBlogBig, imgIcAuthor, imgIcDate, txtBlogAuthor,
          txtBlogDate, txtBlogSummary, txtBlogTitle);
    }
    // id holds the last id tried when the break jumps here. If img_ic_author is absent, the fourth
    // lookup stops the block and the message names id/img_ic_author; the four views after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
