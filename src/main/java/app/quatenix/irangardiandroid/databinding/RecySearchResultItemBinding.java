/*
 * Binds one search result row whose root is a ConstraintLayout holding an image card, two images
 * and four text fields. Either inflate overload ends in bind, which fetches each child by ID in
 * declaration order and builds the holder only when all are present. A missing child stops binding
 * with a NullPointerException carrying its resource name. cardPlacesItem is not a child lookup but
 * the root itself, so it and rootView are the same ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import app.quatenix.irangardiandroid.AppResources;

public final class RecySearchResultItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImgPlaceBg;

  /**
   * Holds the ConstraintLayout root itself, the same instance as rootView, not a child found by
   * ID.
   */
  @NonNull
  public final ConstraintLayout cardPlacesItem;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgPlaceBg;

  @NonNull
  public final TextView txtPlaceAddress;

  @NonNull
  public final TextView txtPlaceName;

  @NonNull
  public final TextView txtPlaceRate;

  /**
   * Present here but not in the plain place row, which otherwise binds the same image and text
   * fields.
   */
  @NonNull
  public final TextView txtPlaceType;

  private RecySearchResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImgPlaceBg, @NonNull ConstraintLayout cardPlacesItem,
      @NonNull ImageView imgLocation, @NonNull ImageView imgPlaceBg,
      @NonNull TextView txtPlaceAddress, @NonNull TextView txtPlaceName,
      @NonNull TextView txtPlaceRate, @NonNull TextView txtPlaceType) {
    this.rootView = rootView;
    this.cardImgPlaceBg = cardImgPlaceBg;
    this.cardPlacesItem = cardPlacesItem;
    this.imgLocation = imgLocation;
    this.imgPlaceBg = imgPlaceBg;
    this.txtPlaceAddress = txtPlaceAddress;
    this.txtPlaceName = txtPlaceName;
    this.txtPlaceRate = txtPlaceRate;
    this.txtPlaceType = txtPlaceType;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RecySearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecySearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.recy_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecySearchResultItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the ID of the missing view for the error
    // message.
    missingId: {
      id = AppResources.id.card_img_place_bg;
      CardView cardImgPlaceBg = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardImgPlaceBg == null) {
        break missingId;
      }

      // Taken from the root by cast because the lookups search only its descendants. A root that
      // is not a ConstraintLayout throws ClassCastException here, after the image card lookup.
      ConstraintLayout cardPlacesItem = (ConstraintLayout) rootView;

      id = AppResources.id.img_location;
      ImageView imgLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = AppResources.id.img_place_bg;
      ImageView imgPlaceBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceBg == null) {
        break missingId;
      }

      id = AppResources.id.txt_place_address;
      TextView txtPlaceAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceAddress == null) {
        break missingId;
      }

      id = AppResources.id.txt_place_name;
      TextView txtPlaceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceName == null) {
        break missingId;
      }

      id = AppResources.id.txt_place_rate;
      TextView txtPlaceRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceRate == null) {
        break missingId;
      }

      id = AppResources.id.txt_place_type;
      TextView txtPlaceType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceType == null) {
        break missingId;
      }

      // Reached only after all six child lookups returned views.
      return new RecySearchResultItemBinding((ConstraintLayout) rootView, cardImgPlaceBg,
          cardPlacesItem, imgLocation, imgPlaceBg, txtPlaceAddress, txtPlaceName, txtPlaceRate,
          txtPlaceType);
    }
    // Turns the numeric id into its resource name, such as the entry for txt_place_type if the
    // type text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
