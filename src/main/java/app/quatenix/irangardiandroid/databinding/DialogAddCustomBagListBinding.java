/*
 * Binds the dialog_add_custom_bag_list layout: a ConstraintLayout root holding a Button, two
 * TextViews, a TextInputEditText, a TextInputLayout and a ProgressBar. inflate produces the view
 * tree and passes it to bind. bind collects the six children in a fixed order and builds the
 * binding through the private constructor. If any child is absent, bind throws instead of
 * returning a partial binding.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.quatenix.irangardiandroid.AppResources;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogAddCustomBagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final TextInputEditText edtListName;

  @NonNull
  public final TextInputLayout edtListNameLy;

  @NonNull
  public final ProgressBar progressAdd;

  @NonNull
  public final TextView txtTitle;

  private DialogAddCustomBagListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull TextView btnDismiss, @NonNull TextInputEditText edtListName,
      @NonNull TextInputLayout edtListNameLy, @NonNull ProgressBar progressAdd,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDismiss = btnDismiss;
    this.edtListName = edtListName;
    this.edtListNameLy = edtListNameLy;
    this.progressAdd = progressAdd;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCustomBagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCustomBagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout params. Attaching is left to
    // addView below, which keeps the returned view the layout's own root for bind.
    View root = inflater.inflate(AppResources.layout.dialog_add_custom_bag_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCustomBagListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = AppResources.id.btn_add;
      Button btnAdd = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = AppResources.id.btn_dismiss;
      TextView btnDismiss = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = AppResources.id.edt_list_name;
      // If a view is found under this id but has another class, the cast throws ClassCastException
      // before the null check is reached.
      TextInputEditText edtListName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtListName == null) {
        break missingId;
      }

      id = AppResources.id.edt_list_name_ly;
      TextInputLayout edtListNameLy = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (edtListNameLy == null) {
        break missingId;
      }

      id = AppResources.id.progress_add;
      ProgressBar progressAdd = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressAdd == null) {
        break missingId;
      }

      id = AppResources.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a missing child is reported before a wrong
      // root type would be.
      return new DialogAddCustomBagListBinding((ConstraintLayout) rootView, btnAdd, btnDismiss,
          edtListName, edtListNameLy, progressAdd, txtTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/edt_list_name_ly. An id unknown to the resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
