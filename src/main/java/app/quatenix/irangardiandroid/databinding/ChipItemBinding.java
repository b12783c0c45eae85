/*
 * Gives typed access to the views of the chip_item layout. Both inflate overloads inflate the
 * layout and pass its root to bind, which finds the chip text view and the remove button below a
 * LinearLayout root. bind is the only caller of the private constructor.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import app.quatenix.irangardiandroid.AppResources;

public final class ChipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chip;

  @NonNull
  public final AppCompatButton removeBtn;

  private ChipItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chip,
      @NonNull AppCompatButton removeBtn) {
    this.rootView = rootView;
    this.chip = chip;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is the view bind needs. A given parent still lets the inflater build layout
    // params for that root.
    View root = inflater.inflate(AppResources.layout.chip_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; otherwise this call is made on null and
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = AppResources.id.chip;
      TextView chip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = AppResources.id.removeBtn;
      AppCompatButton removeBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a root that is not a
      // LinearLayout throws ClassCastException here and not earlier.
      return new ChipItemBinding((LinearLayout) rootView, chip, removeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
