/*
 * Binds one favourite-activity item whose root is a ShimmerFrameLayout around a card, three images
 * and a text field. inflate delegates to bind, which checks the card, the add and remove icons and
 * the item image by ID, casts the root to the shimmer layout, then checks the text. It stops at
 * the first missing child with a NullPointerException that names it. The root is stored both as
 * rootView and as shimmerLayout, one instance under two fields.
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

import com.facebook.shimmer.ShimmerFrameLayout;

public final class RecyUserInfoFavActivitiesItemBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView cardActsItem;

  /**
   * icAdd and icRemove are separate image views and both are required; bind fails if either is
   * absent from the layout.
   */
  @NonNull
  public final ImageView icAdd;

  @NonNull
  public final ImageView icRemove;

  @NonNull
  public final ImageView imgActsItem;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView txtActItem;

  private RecyUserInfoFavActivitiesItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView cardActsItem, @NonNull ImageView icAdd, @NonNull ImageView icRemove,
      @NonNull ImageView imgActsItem, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView txtActItem) {
    this.rootView = rootView;
    this.cardActsItem = cardActsItem;
    this.icAdd = icAdd;
    this.icRemove = icRemove;
    this.imgActsItem = imgActsItem;
    this.shimmerLayout = shimmerLayout;
    this.txtActItem = txtActItem;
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
  public static RecyUserInfoFavActivitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, leaving the root with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyUserInfoFavActivitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params during inflation. addView below attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.recy_user_info_fav_activities_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyUserInfoFavActivitiesItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves id set to the view that was missing, which the code after the
    // block reports.
    missingId: {
      id = AppResources.id.card_acts_item;
      CardView cardActsItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardActsItem == null) {
        break missingId;
      }

      id = AppResources.id.ic_add;
      ImageView icAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icAdd == null) {
        break missingId;
      }

      id = AppResources.id.ic_remove;
      ImageView icRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icRemove == null) {
        break missingId;
      }

      id = AppResources.id.img_acts_item;
      ImageView imgActsItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgActsItem == null) {
        break missingId;
      }

      // Cast from the root rather than found by ID, since the lookups cover only descendants. A
      // root of another type throws ClassCastException after four lookups.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = AppResources.id.txt_act_item;
      TextView txtActItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtActItem == null) {
        break missingId;
      }

      return new RecyUserInfoFavActivitiesItemBinding((ShimmerFrameLayout) rootView, cardActsItem,
          icAdd, icRemove, imgActsItem, shimmerLayout, txtActItem);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
