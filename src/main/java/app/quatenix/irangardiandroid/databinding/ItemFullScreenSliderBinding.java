/*
 * Binds the three children of one full-screen slider page: a zoomable image, its progress bar and
 * a photo-credit label, all under a FrameLayout root. inflate builds the item layout and passes
 * its root to bind. bind builds the binding only when all three ids are found; otherwise it
 * throws, naming the first missing id.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.quatenix.irangardiandroid.R;

import com.jsibbold.zoomage.ZoomageView;

public final class ItemFullScreenSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZoomageView fullScreenImage;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final TextView txtPhotoCredit;

  private ItemFullScreenSliderBinding(@NonNull FrameLayout rootView,
      @NonNull ZoomageView fullScreenImage, @NonNull ProgressBar progressImage,
      @NonNull TextView txtPhotoCredit) {
    this.rootView = rootView;
    this.fullScreenImage = fullScreenImage;
    this.progressImage = progressImage;
    this.txtPhotoCredit = txtPhotoCredit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullScreenSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullScreenSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand still applies parent's layout
    // parameters, while attaching depends only on the flag. When the flag is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_full_screen_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullScreenSliderBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This is the first of three checks. If the image is missing, neither of the later views is
      // looked up, and this id is the one reported.
      id = R.id.fullScreenImage;
      ZoomageView fullScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImage == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.txt_photo_credit;
      TextView txtPhotoCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoCredit == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with any other root type fails here with
      // ClassCastException, even after all three lookups succeed.
      return new ItemFullScreenSliderBinding((FrameLayout) rootView, fullScreenImage, progressImage,
          txtPhotoCredit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
