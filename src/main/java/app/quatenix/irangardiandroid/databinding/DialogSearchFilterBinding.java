/*
 * Binds the dialog_search_filter layout, whose ConstraintLayout root contains ten required views:
 * a search view, a chip group, a recycler view, a floating action button, a progress bar, a header
 * LinearLayout and four text views. inflate builds the tree and calls bind. bind looks the ten up
 * in alphabetical order of their field names, casts each to its declared type, and returns a
 * binding only if every one was found. A missing view makes bind throw NullPointerException naming
 * that view's id, so no binding ever exposes a null child.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.quatenix.irangardiandroid.AppResources;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DialogSearchFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFilterClear;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView, so code reading this field
   * uses the androidx API.
   */
  @NonNull
  public final SearchView dialogSearchFilterSearchView;

  @NonNull
  public final LinearLayout lyFilterHeader;

  @NonNull
  public final ProgressBar progressFilterDialog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton submitBtn;

  @NonNull
  public final TextView txtFilterCount;

  @NonNull
  public final TextView txtFilterEmpty;

  @NonNull
  public final TextView txtFilterTitle;

  /**
   * Takes the root and the ten children in field order, and bind passes them in the same order.
   * Adding a view means changing both this parameter list and that call.
   */
  private DialogSearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFilterClear, @NonNull ChipGroup chipGroup,
      @NonNull SearchView dialogSearchFilterSearchView, @NonNull LinearLayout lyFilterHeader,
      @NonNull ProgressBar progressFilterDialog, @NonNull RecyclerView recyclerView,
      @NonNull FloatingActionButton submitBtn, @NonNull TextView txtFilterCount,
      @NonNull TextView txtFilterEmpty, @NonNull TextView txtFilterTitle) {
    this.rootView = rootView;
    this.btnFilterClear = btnFilterClear;
    this.chipGroup = chipGroup;
    this.dialogSearchFilterSearchView = dialogSearchFilterSearchView;
    this.lyFilterHeader = lyFilterHeader;
    this.progressFilterDialog = progressFilterDialog;
    this.recyclerView = recyclerView;
    this.submitBtn = submitBtn;
    this.txtFilterCount = txtFilterCount;
    this.txtFilterEmpty = txtFilterEmpty;
    this.txtFilterTitle = txtFilterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no container layout params are applied to the root; the caller
    // decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so the returned view is this layout's
    // root, which is what bind expects.
    View root = inflater.inflate(AppResources.layout.dialog_search_filter, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; otherwise addView is called on null and
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = AppResources.id.btn_filter_clear;
      TextView btnFilterClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFilterClear == null) {
        break missingId;
      }

      id = AppResources.id.chipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = AppResources.id.dialog_search_filter_searchView;
      // A view with this id but of class android.widget.SearchView would fail this cast with
      // ClassCastException.
      SearchView dialogSearchFilterSearchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchFilterSearchView == null) {
        break missingId;
      }

      id = AppResources.id.ly_filter_header;
      LinearLayout lyFilterHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyFilterHeader == null) {
        break missingId;
      }

      id = AppResources.id.progress_filter_dialog;
      ProgressBar progressFilterDialog = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressFilterDialog == null) {
        break missingId;
      }

      id = AppResources.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.submitBtn;
      FloatingActionButton submitBtn = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = AppResources.id.txt_filter_count;
      TextView txtFilterCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFilterCount == null) {
        break missingId;
      }

      id = AppResources.id.txt_filter_empty;
      TextView txtFilterEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFilterEmpty == null) {
        break missingId;
      }

      id = AppResources.id.txt_filter_title;
      TextView txtFilterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast can still throw
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogSearchFilterBinding((ConstraintLayout) rootView, btnFilterClear, chipGroup,
          dialogSearchFilterSearchView, lyFilterHeader, progressFilterDialog, recyclerView,
          submitBtn, txtFilterCount, txtFilterEmpty, txtFilterTitle);
    }
    // If several views are missing, only the first in lookup order is named. For example, with
    // both chipGroup and recyclerView absent, the message names chipGroup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
