/*
 * Binds a banner page whose root is a ShimmerFrameLayout containing one banner image. inflate
 * delegates to bind, which requires the image by ID and stores the root under both rootView and
 * shimmerLayout.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.quatenix.irangardiandroid.AppResources;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ViewpagerBannerHomeItemBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView imgHomeBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ViewpagerBannerHomeItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView imgHomeBanner, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.imgHomeBanner = imgHomeBanner;
    this.shimmerLayout = shimmerLayout;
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
  public static ViewpagerBannerHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerBannerHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added to it after
    // inflation.
    View root = inflater.inflate(AppResources.layout.viewpager_banner_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerBannerHomeItemBinding bind(@NonNull View rootView) {
    // With only one required child, bind checks it directly instead of using a labeled block. A
    // missing image throws a NullPointerException naming its resource.
    int id = AppResources.id.img_home_banner;
    ImageView imgHomeBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (imgHomeBanner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The shimmer layout is the root, cast here, so a root of another type throws
    // ClassCastException after the image was found.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

    return new ViewpagerBannerHomeItemBinding((ShimmerFrameLayout) rootView, imgHomeBanner,
        shimmerLayout);
  }
}
