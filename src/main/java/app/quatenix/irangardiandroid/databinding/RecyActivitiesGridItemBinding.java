/*
 * Binds one standard grid cell: a card, its image and a caption, all under a ShimmerFrameLayout
 * root. inflate builds the cell from R.layout.recy_activities_grid_item and passes the root to
 * bind. bind looks up the three children by id in order and throws, naming the first one missing.
 * The shimmer layout is the root itself rather than a found child, so shimmerLayout and getRoot
 * refer to the same object.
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
import androidx.viewbinding.ViewBinding;

import app.quatenix.irangardiandroid.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class RecyActivitiesGridItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView cardActsItem;

  @NonNull
  public final ImageView imgActsItem;

  /**
   * This is the same object as rootView, exposed as a field as well as through getRoot.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView txtActItem;

  private RecyActivitiesGridItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView cardActsItem, @NonNull ImageView imgActsItem,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView txtActItem) {
    this.rootView = rootView;
    this.cardActsItem = cardActsItem;
    this.imgActsItem = imgActsItem;
    this.shimmerLayout = shimmerLayout;
    this.txtActItem = txtActItem;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyActivitiesGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyActivitiesGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. Because attaching happens before bind, a
    // layout missing an id is left attached to parent when the exception is thrown.
    View root = inflater.inflate(R.layout.recy_activities_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyActivitiesGridItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_acts_item;
      CardView cardActsItem = ViewBindings.findChildViewById(rootView, id);
      if (cardActsItem == null) {
        break missingId;
      }

      id = R.id.img_acts_item;
      ImageView imgActsItem = ViewBindings.findChildViewById(rootView, id);
      if (imgActsItem == null) {
        break missingId;
      }

      // This is not a lookup; the root is cast directly and id keeps the img_acts_item value. A
      // root of another type throws ClassCastException here, before txt_act_item is looked up.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.txt_act_item;
      TextView txtActItem = ViewBindings.findChildViewById(rootView, id);
      if (txtActItem == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast repeats the shimmerLayout
      // cast, so the constructor receives the same object twice.
      return new RecyActivitiesGridItemBinding((ShimmerFrameLayout) rootView, cardActsItem,
          imgActsItem, shimmerLayout, txtActItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
