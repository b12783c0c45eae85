/*
 * Wraps the views of the recy_attractions_cats_circle_item layout, whose root is a CardView that
 * also serves as cardAttrCatsItem. Both inflate methods finish in bind, which finds the two images
 * and the title by ID under the root and builds the binding only when all three exist. Otherwise
 * bind throws a NullPointerException naming the first absent ID. Fields are final and set once in
 * the private constructor, so a binding keeps the same view objects for its lifetime.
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

public final class RecyAttractionsCatsCircleItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardAttrCatsItem;

  @NonNull
  public final ImageView imgAttrCatsBg;

  @NonNull
  public final ImageView imgAttrCatsIc;

  @NonNull
  public final TextView txtAttrCatsTitle;

  private RecyAttractionsCatsCircleItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardAttrCatsItem, @NonNull ImageView imgAttrCatsBg,
      @NonNull ImageView imgAttrCatsIc, @NonNull TextView txtAttrCatsTitle) {
    this.rootView = rootView;
    this.cardAttrCatsItem = cardAttrCatsItem;
    this.imgAttrCatsBg = imgAttrCatsBg;
    this.imgAttrCatsIc = imgAttrCatsIc;
    this.txtAttrCatsTitle = txtAttrCatsTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public CardView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static RecyAttractionsCatsCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, for the caller to add somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyAttractionsCatsCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recy_attractions_cats_circle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyAttractionsCatsCircleItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // cardAttrCatsItem is the root cast, not a lookup, so it needs no null check. A root that is
      // not a CardView throws ClassCastException before any lookup runs.
      CardView cardAttrCatsItem = (CardView) rootView;

      id = R.id.img_attr_cats_bg;
      // If a view with this ID exists but is not an ImageView, the cast throws ClassCastException
      // rather than breaking to the missing-ID path.
      ImageView imgAttrCatsBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAttrCatsBg == null) {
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

      // The same root object is passed twice, as rootView and as cardAttrCatsItem.
      return new RecyAttractionsCatsCircleItemBinding((CardView) rootView, cardAttrCatsItem,
          imgAttrCatsBg, imgAttrCatsIc, txtAttrCatsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name. For example, it ends in
    // id/img_attr_cats_ic when only that image is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
