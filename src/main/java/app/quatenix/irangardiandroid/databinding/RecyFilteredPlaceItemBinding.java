/*
 * Binds the filtered place row, rooted at a ConstraintLayout that also serves as cardPlacesItem,
 * with a card, background image, location icon and name, address, rating and seen-count texts.
 * inflate inflates the layout, attaches it only on request, and defers to bind. bind looks up
 * seven required descendants by id and builds the binding, and a missing one aborts with an
 * exception naming it.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.quatenix.irangardiandroid.R;

public final class RecyFilteredPlaceItemBinding {
  private final ConstraintLayout rootView;

  public final CardView cardImgPlaceBg;

  /**
   * Same view as the root; bind fills it by casting rather than by id lookup.
   */
  public final ConstraintLayout cardPlacesItem;

  public final ImageView imgLocation;

  public final ImageView imgPlaceBg;

  public final TextView txtPlaceAddress;

  public final TextView txtPlaceName;

  public final TextView txtPlaceRate;

  public final TextView txtPlaceSeenCount;

  private RecyFilteredPlaceItemBinding(ConstraintLayout rootView,
      CardView cardImgPlaceBg, ConstraintLayout cardPlacesItem,
      ImageView imgLocation, ImageView imgPlaceBg,
      TextView txtPlaceAddress, TextView txtPlaceName,
      TextView txtPlaceRate, TextView txtPlaceSeenCount) {
    this.rootView = rootView;
    this.cardImgPlaceBg = cardImgPlaceBg;
    this.cardPlacesItem = cardPlacesItem;
    this.imgLocation = imgLocation;
    this.imgPlaceBg = imgPlaceBg;
    this.txtPlaceAddress = txtPlaceAddress;
    this.txtPlaceName = txtPlaceName;
    this.txtPlaceRate = txtPlaceRate;
    this.txtPlaceSeenCount = txtPlaceSeenCount;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the view has no parent layout params and stays unattached.
   */
  public static RecyFilteredPlaceItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyFilteredPlaceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. With attachToParent true, parent must be non-null
    // for addView to succeed.
    View root = inflater.inflate(R.layout.recy_filtered_place_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyFilteredPlaceItemBinding bind(View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_img_place_bg;
      CardView cardImgPlaceBg = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardImgPlaceBg == null) {
        break missingId;
      }

      // The root cast sits after the card_img_place_bg lookup. A missing card is therefore
      // reported before a root of the wrong type causes ClassCastException.
      ConstraintLayout cardPlacesItem = (ConstraintLayout) rootView;

      id = R.id.img_location;
      ImageView imgLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_place_bg;
      ImageView imgPlaceBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceBg == null) {
        break missingId;
      }

      id = R.id.txt_place_address;
      TextView txtPlaceAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceAddress == null) {
        break missingId;
      }

      id = R.id.txt_place_name;
      TextView txtPlaceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceName == null) {
        break missingId;
      }

      id = R.id.txt_place_rate;
      TextView txtPlaceRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceRate == null) {
        break missingId;
      }

      id = R.id.txt_place_seen_count;
      TextView txtPlaceSeenCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceSeenCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. rootView appears twice, as the private
      // root and as cardPlacesItem.
      return new RecyFilteredPlaceItemBinding((ConstraintLayout) rootView, cardImgPlaceBg,
          cardPlacesItem, imgLocation, imgPlaceBg, txtPlaceAddress, txtPlaceName, txtPlaceRate,
          txtPlaceSeenCount);
    }
    // If txt_place_rate is absent, the sixth lookup breaks out, id still holds
    // R.id.txt_place_rate, and the message names it while txt_place_seen_count goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
