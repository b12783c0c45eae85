/*
 * Binds one search history row, a LinearLayout with a delete button and a text view. inflate
 * delegates to bind, which finds the two children by ID and throws a NullPointerException naming
 * the first one missing.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.quatenix.irangardiandroid.AppResources;

public final class RecySearchHistoryItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnHistoryDelete;

  @NonNull
  public final TextView txtHistoryText;

  private RecySearchHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnHistoryDelete, @NonNull TextView txtHistoryText) {
    this.rootView = rootView;
    this.btnHistoryDelete = btnHistoryDelete;
    this.txtHistoryText = txtHistoryText;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RecySearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecySearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since the view is added to it
    // directly after inflation.
    View root = inflater.inflate(AppResources.layout.recy_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecySearchHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button first, then text; breaking out leaves id on the missing one for the error
    // message below.
    missingId: {
      id = AppResources.id.btn_history_delete;
      ImageButton btnHistoryDelete = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryDelete == null) {
        break missingId;
      }

      id = AppResources.id.txt_history_text;
      TextView txtHistoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeed, so a different
      // root type throws ClassCastException at this point.
      return new RecySearchHistoryItemBinding((LinearLayout) rootView, btnHistoryDelete,
          txtHistoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
