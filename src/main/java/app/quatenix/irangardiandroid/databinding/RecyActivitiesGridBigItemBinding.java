/*
 * Binds one large grid cell: an info image, a card, the card's image and a caption, all under a
 * ShimmerFrameLayout root. inflate builds the cell from R.layout.recy_activities_grid_big_item and
 * hands the root to bind. bind resolves the children by id in order and throws, naming the first
 * one missing. The shimmer layout is not looked up, because it is the root itself, so
 * shimmerLayout and getRoot return the same object.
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

public final class RecyActivitiesGridBigItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final CardView cardActsItem;

  @NonNull
  public final ImageView imgActsItem;

  /**
   * This is the same object as rootView, reachable through this public field as well as through
   * getRoot.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView txtActItem;

  private RecyActivitiesGridBigItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView btnInfo, @NonNull CardView cardActsItem, @NonNull ImageView imgActsItem,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView txtActItem) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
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
  public static RecyActivitiesGridBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyActivitiesGridBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only when asked, and parent must be non-null in that
    // case. A failure in bind after attaching leaves the root already added to parent.
    View root = inflater.inflate(R.layout.recy_activities_grid_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyActivitiesGridBigItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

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

      // This is not a lookup; the root is cast directly, so id still holds img_acts_item. If the
      // root has the wrong type, ClassCastException is thrown here, before txt_act_item is
      // checked.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.txt_act_item;
      TextView txtActItem = ViewBindings.findChildViewById(rootView, id);
      if (txtActItem == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor. The cast at the shimmerLayout step has
      // already proven it succeeds, so both arguments are the same object.
      return new RecyActivitiesGridBigItemBinding((ShimmerFrameLayout) rootView, btnInfo,
          cardActsItem, imgActsItem, shimmerLayout, txtActItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
