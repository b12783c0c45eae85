/*
 * Resolves the views of the recy_attractions_cats_square_item_shimmer layout into final fields: a
 * card, an icon image, and count and title texts under a ShimmerFrameLayout root. Either inflate
 * overload ends in bind, which searches the root for each child in turn. If any child is absent,
 * bind throws a NullPointerException carrying that child's resource name instead of returning a
 * partly filled binding. The root is kept privately and is reachable only through getRoot, typed
 * as View, or getRootLayout, typed as ShimmerFrameLayout.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.quatenix.irangardiandroid.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class RecyAttractionsCatsSquareItemShimmerBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView cardAttrCatsItem;

  @NonNull
  public final ImageView imgAttrCatsIc;

  @NonNull
  public final TextView txtAttrCatsCount;

  @NonNull
  public final TextView txtAttrCatsTitle;

  private RecyAttractionsCatsSquareItemShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView cardAttrCatsItem, @NonNull ImageView imgAttrCatsIc,
      @NonNull TextView txtAttrCatsCount, @NonNull TextView txtAttrCatsTitle) {
    this.rootView = rootView;
    this.cardAttrCatsItem = cardAttrCatsItem;
    this.imgAttrCatsIc = imgAttrCatsIc;
    this.txtAttrCatsCount = txtAttrCatsCount;
    this.txtAttrCatsTitle = txtAttrCatsTitle;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, widened to View.
    return getRootLayout();
  }

  @NonNull
  public ShimmerFrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static RecyAttractionsCatsSquareItemShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyAttractionsCatsSquareItemShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build fitting layout params at inflation. The root
    // joins it only through addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.recy_attractions_cats_square_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyAttractionsCatsSquareItemShimmerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Every child here, including the card, comes from an ID lookup, so there are four points
    // where the block can break out, and the root is never reused as a child field.
    missingId: {
      id = R.id.card_attr_cats_item;
      CardView cardAttrCatsItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardAttrCatsItem == null) {
        break missingId;
      }

      id = R.id.img_attr_cats_ic;
      ImageView imgAttrCatsIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAttrCatsIc == null) {
        break missingId;
      }

      id = R.id.txt_attr_cats_count;
      // Count and title are separate TextViews, so a layout holding only one of them fails on the
      // other's ID.
      TextView txtAttrCatsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAttrCatsCount == null) {
        break missingId;
      }

      id = R.id.txt_attr_cats_title;
      TextView txtAttrCatsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAttrCatsTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type throws ClassCastException only after
      // all four children were found.
      return new RecyAttractionsCatsSquareItemShimmerBinding((ShimmerFrameLayout) rootView,
          cardAttrCatsItem, imgAttrCatsIc, txtAttrCatsCount, txtAttrCatsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
