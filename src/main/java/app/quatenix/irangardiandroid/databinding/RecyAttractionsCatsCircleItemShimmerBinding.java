/*
 * Binds the views of the recy_attractions_cats_circle_item_shimmer layout: a ShimmerFrameLayout
 * root holding a card, an icon and a title. Either inflate method produces the root and hands it
 * to bind. bind looks up the three children in a fixed order and only then calls the private
 * constructor. The card here is a child found by ID rather than the root itself, and the root is
 * reachable only through getRoot or getRootLayout.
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

public final class RecyAttractionsCatsCircleItemShimmerBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView cardAttrCatsItem;

  @NonNull
  public final ImageView imgAttrCatsIc;

  @NonNull
  public final TextView txtAttrCatsTitle;

  private RecyAttractionsCatsCircleItemShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView cardAttrCatsItem, @NonNull ImageView imgAttrCatsIc,
      @NonNull TextView txtAttrCatsTitle) {
    this.rootView = rootView;
    this.cardAttrCatsItem = cardAttrCatsItem;
    this.imgAttrCatsIc = imgAttrCatsIc;
    this.txtAttrCatsTitle = txtAttrCatsTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ShimmerFrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static RecyAttractionsCatsCircleItemShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyAttractionsCatsCircleItemShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take layout params suited to that
    // parent while bind runs on a detached view. addView then attaches it only on request, and
    // needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.recy_attractions_cats_circle_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyAttractionsCatsCircleItemShimmerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run card, icon, title. If both the icon and the title are missing, the error names
    // the icon, because the block exits at the first null.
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

      id = R.id.txt_attr_cats_title;
      TextView txtAttrCatsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAttrCatsTitle == null) {
        break missingId;
      }

      // The root is cast to ShimmerFrameLayout only here, after all lookups succeed, so a missing
      // child is reported before a wrong root type would be.
      return new RecyAttractionsCatsCircleItemShimmerBinding((ShimmerFrameLayout) rootView,
          cardAttrCatsItem, imgAttrCatsIc, txtAttrCatsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
