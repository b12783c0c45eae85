/*
 * Holds typed references to the views of the recy_activities_item layout, whose root is a
 * ShimmerFrameLayout. Callers get an instance in one of two ways: through either inflate method,
 * both of which end in bind, or by passing an existing root straight to bind. bind resolves each
 * child by ID and calls the private constructor only when every child is present. The root doubles
 * as shimmerLayout, so getRootLayout and that field return the same object.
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

import com.facebook.shimmer.ShimmerFrameLayout;

public final class RecyActivitiesItemBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView cardActsItem;

  @NonNull
  public final ImageView imgActsItem;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView txtActItem;

  private RecyActivitiesItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView cardActsItem, @NonNull ImageView imgActsItem,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView txtActItem) {
    this.rootView = rootView;
    this.cardActsItem = cardActsItem;
    this.imgActsItem = imgActsItem;
    this.shimmerLayout = shimmerLayout;
    this.txtActItem = txtActItem;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ShimmerFrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static RecyActivitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyActivitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params for that parent while leaving the actual attach to the step below. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recy_activities_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyActivitiesItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from this block leaves id holding the ID that just failed, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.card_acts_item;
      CardView cardActsItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardActsItem == null) {
        break missingId;
      }

      id = R.id.img_acts_item;
      ImageView imgActsItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgActsItem == null) {
        break missingId;
      }

      // No lookup here: the root itself is this view. A root of another type throws
      // ClassCastException rather than reaching the missing-ID path, and only after the card and
      // image lookups have passed.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.txt_act_item;
      TextView txtActItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtActItem == null) {
        break missingId;
      }

      return new RecyActivitiesItemBinding((ShimmerFrameLayout) rootView, cardActsItem,
          imgActsItem, shimmerLayout, txtActItem);
    }
    // getResourceName returns the full package:type/entry form of the failed ID, so the message
    // names the exact layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
