/*
 * Binds the fragment_bag layout, giving typed fields for fifteen views beneath its
 * ConstraintLayout root. These are two floating action buttons, a Lottie animation view, two
 * recycler views, a ScrollView, two progress bars, a LinearLayout, four TextViews, an
 * EmptyStateView and one plain View. inflate builds the tree and hands it to bind. bind finds the
 * fifteen children in field order and constructs the binding only after all are found, throwing
 * NullPointerException for the first one missing.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.quatenix.irangardiandroid.AppResources;
import app.quatenix.irangardiandroid.ui.more.EmptyStateView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddCustomList;

  @NonNull
  public final FloatingActionButton btnSubmit;

  /**
   * Its class comes from the Lottie library; the layout and this field must agree on that type, or
   * bind's cast fails.
   */
  @NonNull
  public final LottieAnimationView imgTop;

  @NonNull
  public final LinearLayout lyBagSegment;

  @NonNull
  public final ProgressBar progressBagDialog;

  @NonNull
  public final ProgressBar progressSendData;

  @NonNull
  public final RecyclerView recyBag;

  @NonNull
  public final RecyclerView recyCustomBag;

  @NonNull
  public final ScrollView scrollBag;

  @NonNull
  public final TextView segBagCustom;

  @NonNull
  public final TextView segBagDefault;

  /**
   * The only field of plain View type: bind does no cast for it, so any view carrying this id is
   * accepted.
   */
  @NonNull
  public final View sepRecyCustom;

  @NonNull
  public final EmptyStateView txtBagCustomEmpty;

  @NonNull
  public final TextView txtBagHint;

  @NonNull
  public final TextView txtBagTitle;

  /**
   * Parameters follow field order, and bind passes its arguments in the same order. Several
   * parameters share a type, such as the two RecyclerViews or the TextViews, so swapped arguments
   * would still compile while binding the wrong views.
   */
  private FragmentBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAddCustomList, @NonNull FloatingActionButton btnSubmit,
      @NonNull LottieAnimationView imgTop, @NonNull LinearLayout lyBagSegment,
      @NonNull ProgressBar progressBagDialog, @NonNull ProgressBar progressSendData,
      @NonNull RecyclerView recyBag, @NonNull RecyclerView recyCustomBag,
      @NonNull ScrollView scrollBag, @NonNull TextView segBagCustom,
      @NonNull TextView segBagDefault, @NonNull View sepRecyCustom,
      @NonNull EmptyStateView txtBagCustomEmpty, @NonNull TextView txtBagHint,
      @NonNull TextView txtBagTitle) {
    this.rootView = rootView;
    this.btnAddCustomList = btnAddCustomList;
    this.btnSubmit = btnSubmit;
    this.imgTop = imgTop;
    this.lyBagSegment = lyBagSegment;
    this.progressBagDialog = progressBagDialog;
    this.progressSendData = progressSendData;
    this.recyBag = recyBag;
    this.recyCustomBag = recyCustomBag;
    this.scrollBag = scrollBag;
    this.segBagCustom = segBagCustom;
    this.segBagDefault = segBagDefault;
    this.sepRecyCustom = sepRecyCustom;
    this.txtBagCustomEmpty = txtBagCustomEmpty;
    this.txtBagHint = txtBagHint;
    this.txtBagTitle = txtBagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, and the caller must add
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root; when a parent is
    // given, the inflater can still build layout params for it.
    View root = inflater.inflate(AppResources.layout.fragment_bag, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBagBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = AppResources.id.btn_add_custom_list;
      // findChildViewById searches each child's subtree, not rootView itself, and returns null
      // when rootView is not a ViewGroup.
      FloatingActionButton btnAddCustomList = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomList == null) {
        break missingId;
      }

      id = AppResources.id.btn_submit;
      FloatingActionButton btnSubmit = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.img_top;
      LottieAnimationView imgTop = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = AppResources.id.ly_bag_segment;
      LinearLayout lyBagSegment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBagSegment == null) {
        break missingId;
      }

      id = AppResources.id.progress_bag_dialog;
      ProgressBar progressBagDialog = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBagDialog == null) {
        break missingId;
      }

      id = AppResources.id.progress_send_data;
      ProgressBar progressSendData = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressSendData == null) {
        break missingId;
      }

      id = AppResources.id.recy_bag;
      RecyclerView recyBag = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyBag == null) {
        break missingId;
      }

      id = AppResources.id.recy_custom_bag;
      RecyclerView recyCustomBag = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyCustomBag == null) {
        break missingId;
      }

      id = AppResources.id.scroll_bag;
      ScrollView scrollBag = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollBag == null) {
        break missingId;
      }

      id = AppResources.id.seg_bag_custom;
      TextView segBagCustom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (segBagCustom == null) {
        break missingId;
      }

      id = AppResources.id.seg_bag_default;
      TextView segBagDefault = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (segBagDefault == null) {
        break missingId;
      }

      id = AppResources.id.sep_recy_custom;
      // With no cast, this lookup can fail only by returning null.
      View sepRecyCustom = ViewBindings.findChildViewById(rootView, id);
      if (sepRecyCustom == null) {
        break missingId;
      }

      id = AppResources.id.txt_bag_custom_empty;
      // The app's own EmptyStateView is cast like the library types; a view of another class under
      // this id throws ClassCastException here.
      EmptyStateView txtBagCustomEmpty = (EmptyStateView) ViewBindings.findChildViewById(rootView, id);
      if (txtBagCustomEmpty == null) {
        break missingId;
      }

      id = AppResources.id.txt_bag_hint;
      TextView txtBagHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBagHint == null) {
        break missingId;
      }

      id = AppResources.id.txt_bag_title;
      TextView txtBagTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBagTitle == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups. A root of another class then throws
      // ClassCastException.
      return new FragmentBagBinding((ConstraintLayout) rootView, btnAddCustomList, btnSubmit,
          imgTop, lyBagSegment, progressBagDialog, progressSendData, recyBag, recyCustomBag,
          scrollBag, segBagCustom, segBagDefault, sepRecyCustom, txtBagCustomEmpty, txtBagHint,
          txtBagTitle);
    }
    // With several views missing, only the first in lookup order is named. For example, if
    // recy_bag and scroll_bag are both absent, the message names recy_bag's id.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message carries the id's entry
    // name. An id the resources do not know makes that call throw Resources.NotFoundException
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
