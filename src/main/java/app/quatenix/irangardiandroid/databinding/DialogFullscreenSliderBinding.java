/*
 * Binds the dialog_fullscreen_slider layout, exposing a FrameLayout, a ViewPager2 and a pagination
 * text view found under a ConstraintLayout root. Callers either inflate the layout, which then
 * goes through bind, or call bind on a view they already hold. Either way the result holds all
 * three children, or bind throws.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.quatenix.irangardiandroid.AppResources;

public final class DialogFullscreenSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnFullscreenSliderDismiss;

  @NonNull
  public final ViewPager2 fullScreenViewPager;

  @NonNull
  public final TextView txtPagination;

  /**
   * Private, so that bind, after its null checks, is the only way a binding is made.
   */
  private DialogFullscreenSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnFullscreenSliderDismiss, @NonNull ViewPager2 fullScreenViewPager,
      @NonNull TextView txtPagination) {
    this.rootView = rootView;
    this.btnFullscreenSliderDismiss = btnFullscreenSliderDismiss;
    this.fullScreenViewPager = fullScreenViewPager;
    this.txtPagination = txtPagination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so it hands back the layout root that bind expects.
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(AppResources.layout.dialog_fullscreen_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenSliderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = AppResources.id.btn_fullscreen_slider_dismiss;
      FrameLayout btnFullscreenSliderDismiss = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreenSliderDismiss == null) {
        break missingId;
      }

      // Unlike the other ids this one is camel case. The field name follows the id either way, so
      // renaming it in the layout breaks this reference until the lookup and the field are renamed
      // too.
      id = AppResources.id.fullScreenViewPager;
      ViewPager2 fullScreenViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (fullScreenViewPager == null) {
        break missingId;
      }

      id = AppResources.id.txt_pagination;
      TextView txtPagination = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPagination == null) {
        break missingId;
      }

      return new DialogFullscreenSliderBinding((ConstraintLayout) rootView,
          btnFullscreenSliderDismiss, fullScreenViewPager, txtPagination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so a caller that does not catch it fails at bind
    // time with the missing view's full resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
