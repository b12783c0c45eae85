/*
 * Binds the simple blog item layout: a ShimmerFrameLayout root holding a card, a background image
 * and a title. inflate produces the view and delegates to bind, which looks up the three required
 * children by id and throws if one is absent. The root fills shimmerLayout as well as the private
 * root field, so both give the same view.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.quatenix.irangardiandroid.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class RecyBlogSimpleItemBinding {
  private final ShimmerFrameLayout rootView;

  public final CardView cardBlogSimpleItem;

  public final ImageView imgBlogBg;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView txtBlogTitle;

  private RecyBlogSimpleItemBinding(ShimmerFrameLayout rootView,
      CardView cardBlogSimpleItem, ImageView imgBlogBg,
      ShimmerFrameLayout shimmerLayout, TextView txtBlogTitle) {
    this.rootView = rootView;
    this.cardBlogSimpleItem = cardBlogSimpleItem;
    this.imgBlogBg = imgBlogBg;
    this.shimmerLayout = shimmerLayout;
    this.txtBlogTitle = txtBlogTitle;
  }

  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static RecyBlogSimpleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyBlogSimpleItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.recy_blog_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyBlogSimpleItemBinding bind(View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_blog_simple_item;
      CardView cardBlogSimpleItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBlogSimpleItem == null) {
        break missingId;
      }

      id = R.id.img_blog_bg;
      ImageView imgBlogBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBlogBg == null) {
        break missingId;
      }

      // This is not an id lookup: the root is reused. A root that is not a ShimmerFrameLayout
      // throws ClassCastException here, but only after the card and background image were found.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.txt_blog_title;
      TextView txtBlogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBlogTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found their view.
      return new RecyBlogSimpleItemBinding((ShimmerFrameLayout) rootView, cardBlogSimpleItem,
          imgBlogBg, shimmerLayout, txtBlogTitle);
    }
    // If txt_blog_title is missing, id still holds R.id.txt_blog_title, so that is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
