/*
 * Binds the placeholder version of a place row, whose root is a ShimmerFrameLayout wrapping a
 * card, a rating bar, two text views and a card named imgLocation. inflate delegates to bind,
 * which looks up the children by ID in a fixed order. It stops at the first one missing by
 * throwing a NullPointerException that names it. The root is kept twice, as rootView and as
 * shimmerLayout, so callers can reach it through either field.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.quatenix.irangardiandroid.AppResources;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class RecyPlacesItemShimmerBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView cardPlacesItem;

  /**
   * Unlike the loaded place row, this imgLocation is a CardView rather than an ImageView, so code
   * shared between the two rows cannot treat the field as the same type.
   */
  @NonNull
  public final CardView imgLocation;

  @NonNull
  public final RatingBar ratingPlace;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView txtPlaceAddress;

  @NonNull
  public final TextView txtPlaceName;

  private RecyPlacesItemShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView cardPlacesItem, @NonNull CardView imgLocation,
      @NonNull RatingBar ratingPlace, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView txtPlaceAddress, @NonNull TextView txtPlaceName) {
    this.rootView = rootView;
    this.cardPlacesItem = cardPlacesItem;
    this.imgLocation = imgLocation;
    this.ratingPlace = ratingPlace;
    this.shimmerLayout = shimmerLayout;
    this.txtPlaceAddress = txtPlaceAddress;
    this.txtPlaceName = txtPlaceName;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ShimmerFrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RecyPlacesItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyPlacesItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params. The view is attached by hand below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.recy_places_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyPlacesItemShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it naming the view that was not
    // found.
    missingId: {
      id = AppResources.id.card_places_item;
      CardView cardPlacesItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPlacesItem == null) {
        break missingId;
      }

      id = AppResources.id.img_location;
      CardView imgLocation = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = AppResources.id.rating_place;
      RatingBar ratingPlace = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingPlace == null) {
        break missingId;
      }

      // The shimmer layout is the root itself, cast in place because findChildViewById searches
      // only below the root. The cast comes after three lookups, so a root of another type throws
      // ClassCastException only once those children were found.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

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

      return new RecyPlacesItemShimmerBinding((ShimmerFrameLayout) rootView, cardPlacesItem,
          imgLocation, ratingPlace, shimmerLayout, txtPlaceAddress, txtPlaceName);
    }
    // Resolves the numeric id to its resource name so the exception names the missing view, for
    // example rating_place when the rating bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
