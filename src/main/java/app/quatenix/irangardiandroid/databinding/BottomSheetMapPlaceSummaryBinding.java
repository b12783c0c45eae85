/*
 * Holds direct references to the views of the bottom_sheet_map_place_summary layout: a
 * ConstraintLayout root containing a button, an image card, icons, a background image, a rating
 * bar and text views. inflate creates the tree and passes it to bind, which resolves each child by
 * id. bind builds the binding only when every child is present and otherwise throws, naming the
 * first missing id. The root also serves as cardPlacesItem, so that field and getRoot() refer to
 * one view.
 */
package app.quatenix.irangardiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quatenix.irangardiandroid.R;

public final class BottomSheetMapPlaceSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoPlaceDetailt;

  @NonNull
  public final CardView cardImgPlaceBg;

  /**
   * Set from the root view itself in bind rather than found by id, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout cardPlacesItem;

  @NonNull
  public final ImageView imgDifficulty;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgPlaceBg;

  @NonNull
  public final RatingBar ratingPlace;

  @NonNull
  public final TextView txtPlaceAddress;

  @NonNull
  public final TextView txtPlaceDifficulty;

  @NonNull
  public final TextView txtPlaceName;

  /**
   * Private so that only bind creates instances, after it has confirmed each argument is non-null.
   */
  private BottomSheetMapPlaceSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoPlaceDetailt, @NonNull CardView cardImgPlaceBg,
      @NonNull ConstraintLayout cardPlacesItem, @NonNull ImageView imgDifficulty,
      @NonNull ImageView imgLocation, @NonNull ImageView imgPlaceBg,
      @NonNull RatingBar ratingPlace, @NonNull TextView txtPlaceAddress,
      @NonNull TextView txtPlaceDifficulty, @NonNull TextView txtPlaceName) {
    this.rootView = rootView;
    this.btnGoPlaceDetailt = btnGoPlaceDetailt;
    this.cardImgPlaceBg = cardImgPlaceBg;
    this.cardPlacesItem = cardPlacesItem;
    this.imgDifficulty = imgDifficulty;
    this.imgLocation = imgLocation;
    this.imgPlaceBg = imgPlaceBg;
    this.ratingPlace = ratingPlace;
    this.txtPlaceAddress = txtPlaceAddress;
    this.txtPlaceDifficulty = txtPlaceDifficulty;
    this.txtPlaceName = txtPlaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMapPlaceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMapPlaceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so that inflate returns the layout root rather than parent.
    // parent only supplies layout params and must be non-null when attachToParent is true, because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.bottom_sheet_map_place_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMapPlaceSummaryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Any null lookup breaks out here with id holding the failing id; success returns from inside
    // the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btn_go_place_detailt;
      Button btnGoPlaceDetailt = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGoPlaceDetailt == null) {
        break missingId;
      }

      id = R.id.card_img_place_bg;
      CardView cardImgPlaceBg = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardImgPlaceBg == null) {
        break missingId;
      }

      // No lookup here: the root is cast, and a root that is not a ConstraintLayout throws
      // ClassCastException before img_difficulty is looked up.
      ConstraintLayout cardPlacesItem = (ConstraintLayout) rootView;

      id = R.id.img_difficulty;
      ImageView imgDifficulty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDifficulty == null) {
        break missingId;
      }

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

      id = R.id.rating_place;
      RatingBar ratingPlace = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingPlace == null) {
        break missingId;
      }

      id = R.id.txt_place_address;
      TextView txtPlaceAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceAddress == null) {
        break missingId;
      }

      id = R.id.txt_place_difficulty;
      TextView txtPlaceDifficulty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceDifficulty == null) {
        break missingId;
      }

      id = R.id.txt_place_name;
      TextView txtPlaceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceName == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root appears twice, as rootView and as
      // cardPlacesItem.
      return new BottomSheetMapPlaceSummaryBinding((ConstraintLayout) rootView, btnGoPlaceDetailt,
          cardImgPlaceBg, cardPlacesItem, imgDifficulty, imgLocation, imgPlaceBg, ratingPlace,
          txtPlaceAddress, txtPlaceDifficulty, txtPlaceName);
    }
    // If only txt_place_name is absent, all earlier lookups pass, id ends as R.id.txt_place_name,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
