/*
 * Binds the views of one place row, a CardView holding two images and three text fields, into a
 * single holder. Both inflate overloads delegate to bind, which casts the root to CardView and
 * looks up the five children in order. It returns the holder only when every lookup succeeds. The
 * first missing child ends the lookups and raises a NullPointerException carrying that child's
 * resource name, and cardPlacesItem and the root are the same instance.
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

import app.quatenix.irangardiandroid.AppResources;

public final class RecyPlacesItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardPlacesItem;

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

  private RecyPlacesItemBinding(@NonNull CardView rootView, @NonNull CardView cardPlacesItem,
      @NonNull ImageView imgLocation, @NonNull ImageView imgPlaceBg,
      @NonNull TextView txtPlaceAddress, @NonNull TextView txtPlaceName,
      @NonNull TextView txtPlaceRate) {
    this.rootView = rootView;
    this.cardPlacesItem = cardPlacesItem;
    this.imgLocation = imgLocation;
    this.imgPlaceBg = imgPlaceBg;
    this.txtPlaceAddress = txtPlaceAddress;
    this.txtPlaceName = txtPlaceName;
    this.txtPlaceRate = txtPlaceRate;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static RecyPlacesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets default layout params instead of ones derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyPlacesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and attaching afterwards keeps the returned root equal
    // to the row itself, since passing true to the inflater would make it return the parent. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(AppResources.layout.recy_places_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyPlacesItemBinding bind(@NonNull View rootView) {
    // The root is the card, so it is cast rather than searched for; any other root type throws
    // ClassCastException before the lookups start.
    CardView cardPlacesItem = (CardView) rootView;

    int id;
    // Each failed lookup breaks out with id still set to the missing view's ID, which the code
    // after the block turns into the error message.
    missingId: {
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

      return new RecyPlacesItemBinding((CardView) rootView, cardPlacesItem, imgLocation, imgPlaceBg,
          txtPlaceAddress, txtPlaceName, txtPlaceRate);
    }
    // Only reached through a break, so id is the first ID whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
