/*
 * Provides typed access to the recy_attractions_cats_square_item layout: an info button image,
 * background and icon images, and count and title texts inside a CardView root that is also
 * exposed as cardAttrCatsItem. Callers obtain an instance only through inflate or bind. Both
 * inflate overloads delegate to bind after inflating, and bind fails fast with a
 * NullPointerException naming the first child ID it cannot find. The private constructor stores
 * every reference in a final field, and getRoot and getRootLayout return that same root.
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

public final class RecyAttractionsCatsSquareItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final CardView cardAttrCatsItem;

  @NonNull
  public final ImageView imgAttrCatsBg;

  @NonNull
  public final ImageView imgAttrCatsIc;

  @NonNull
  public final TextView txtAttrCatsCount;

  @NonNull
  public final TextView txtAttrCatsTitle;

  private RecyAttractionsCatsSquareItemBinding(@NonNull CardView rootView,
      @NonNull ImageView btnInfo, @NonNull CardView cardAttrCatsItem,
      @NonNull ImageView imgAttrCatsBg, @NonNull ImageView imgAttrCatsIc,
      @NonNull TextView txtAttrCatsCount, @NonNull TextView txtAttrCatsTitle) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.cardAttrCatsItem = cardAttrCatsItem;
    this.imgAttrCatsBg = imgAttrCatsBg;
    this.imgAttrCatsIc = imgAttrCatsIc;
    this.txtAttrCatsCount = txtAttrCatsCount;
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
  public static RecyAttractionsCatsSquareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyAttractionsCatsSquareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; the inflater always gets false. Attaching happens by
    // the addView call below, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.recy_attractions_cats_square_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyAttractionsCatsSquareItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order is btn_info, root cast, img_attr_cats_bg, img_attr_cats_ic,
    // txt_attr_cats_count, txt_attr_cats_title. The first null exits the block with id still set
    // to that ID.
    missingId: {
      id = R.id.btn_info;
      ImageView btnInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so no ID is assigned. A wrong root type
      // surfaces as ClassCastException here, after btn_info has been checked.
      CardView cardAttrCatsItem = (CardView) rootView;

      id = R.id.img_attr_cats_bg;
      ImageView imgAttrCatsBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAttrCatsBg == null) {
        break missingId;
      }

      id = R.id.img_attr_cats_ic;
      ImageView imgAttrCatsIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAttrCatsIc == null) {
        break missingId;
      }

      id = R.id.txt_attr_cats_count;
      TextView txtAttrCatsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAttrCatsCount == null) {
        break missingId;
      }

      id = R.id.txt_attr_cats_title;
      TextView txtAttrCatsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAttrCatsTitle == null) {
        break missingId;
      }

      return new RecyAttractionsCatsSquareItemBinding((CardView) rootView, btnInfo,
          cardAttrCatsItem, imgAttrCatsBg, imgAttrCatsIc, txtAttrCatsCount, txtAttrCatsTitle);
    }
    // Reached only through a break, so id is always one of the five looked-up IDs, never a
    // leftover value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
