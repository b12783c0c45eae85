/*
 * Binds the shimmer placeholder for the filtered place row: a ShimmerFrameLayout root containing a
 * card, a ConstraintLayout item, a location icon, a RatingBar and name and address texts. inflate
 * inflates the view unattached, attaches it only on request, and calls bind. bind resolves six
 * descendants by id and throws an exception naming the first one that is missing. The root is also
 * stored as shimmerLayout, so that field and getRoot() return the same view.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.quatenix.irangardiandroid.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class RecyFilteredPlaceItemShimmerBinding {
  private final ShimmerFrameLayout rootView;

  public final CardView cardImgPlaceBg;

  public final ConstraintLayout cardPlacesItem;

  public final ImageView imgLocation;

  public final RatingBar ratingPlace;

  /**
   * Same object as rootView; bind fills it by casting the root, not by id lookup.
   */
  public final ShimmerFrameLayout shimmerLayout;

  public final TextView txtPlaceAddress;

  public final TextView txtPlaceName;

  private RecyFilteredPlaceItemShimmerBinding(ShimmerFrameLayout rootView,
      CardView cardImgPlaceBg, ConstraintLayout cardPlacesItem,
      ImageView imgLocation, RatingBar ratingPlace,
      ShimmerFrameLayout shimmerLayout, TextView txtPlaceAddress,
      TextView txtPlaceName) {
    this.rootView = rootView;
    this.cardImgPlaceBg = cardImgPlaceBg;
    this.cardPlacesItem = cardPlacesItem;
    this.imgLocation = imgLocation;
    this.ratingPlace = ratingPlace;
    this.shimmerLayout = shimmerLayout;
    this.txtPlaceAddress = txtPlaceAddress;
    this.txtPlaceName = txtPlaceName;
  }

  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the view without parent layout params and unattached.
   */
  public static RecyFilteredPlaceItemShimmerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyFilteredPlaceItemShimmerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recy_filtered_place_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyFilteredPlaceItemShimmerBinding bind(View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_img_place_bg;
      CardView cardImgPlaceBg = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardImgPlaceBg == null) {
        break missingId;
      }

      // Here card_places_item is a descendant found by id, because the root is the shimmer layout.
      id = R.id.card_places_item;
      ConstraintLayout cardPlacesItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardPlacesItem == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.rating_place;
      RatingBar ratingPlace = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingPlace == null) {
        break missingId;
      }

      // This cast follows four lookups. A root of the wrong type fails with ClassCastException
      // only after card_img_place_bg, card_places_item, img_location and rating_place were all
      // found.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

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

      // Reached only when all six lookups succeeded; the root is cast again for the private field.
      return new RecyFilteredPlaceItemShimmerBinding((ShimmerFrameLayout) rootView, cardImgPlaceBg,
          cardPlacesItem, imgLocation, ratingPlace, shimmerLayout, txtPlaceAddress, txtPlaceName);
    }
    // id holds whatever was tried last. If rating_place is missing, the fourth lookup breaks out,
    // the message ends in id/rating_place, and the two text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
