/*
 * Binds the big slider item layout to typed view fields. `inflate` builds the view tree from the
 * layout resource and hands its root to `bind`, which looks up each required child by id and
 * builds the holder. The layout's root is itself the shimmer container, so `getRoot` and
 * `shimmerLayout` return the same object.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.quatenix.irangardiandroid.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ViewpagerSliderBigItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView imgSliderBig;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView txtPhotoCredit;

  private ViewpagerSliderBigItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView imgSliderBig, @NonNull ProgressBar progressImage,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView txtPhotoCredit) {
    this.rootView = rootView;
    this.imgSliderBig = imgSliderBig;
    this.progressImage = progressImage;
    this.shimmerLayout = shimmerLayout;
    this.txtPhotoCredit = txtPhotoCredit;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerSliderBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerSliderBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes `false` to the inflater so the parent only supplies layout parameters; attaching,
    // when asked, is done by `addView` below and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewpager_slider_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerSliderBigItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with `id` still set to the missing child, so
    // only the first missing view is reported; reaching the return means all three lookups
    // succeeded.
    missingId: {
      id = R.id.img_slider_big;
      ImageView imgSliderBig = ViewBindings.findChildViewById(rootView, id);
      if (imgSliderBig == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      // The shimmer container is not looked up: the root is cast directly, so `bind` requires a
      // `ShimmerFrameLayout` root and throws `ClassCastException` otherwise.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.txt_photo_credit;
      TextView txtPhotoCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoCredit == null) {
        break missingId;
      }

      return new ViewpagerSliderBigItemBinding((ShimmerFrameLayout) rootView, imgSliderBig,
          progressImage, shimmerLayout, txtPhotoCredit);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
