/*
 * Forwards a checked-state change to one of three handlers in different screens, chosen by `kind`.
 * `target` and `extra` are untyped and are cast only when a change arrives, so their types must
 * match the kind given at construction.
 */
package app.quatenix.irangardiandroid.ui.details;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import app.quatenix.irangardiandroid.ui.home.search.SearchFiltersFragment;
import app.quatenix.irangardiandroid.ui.profile.bag.BagSubItemAdapter;
import app.quatenix.irangardiandroid.ui.profile.bag.bagModels.BagSubItemModel;

import com.google.android.material.chip.Chip;

public final class CompoundButtonCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;

  public final Object target;

  public final Object extra;

  public CompoundButtonCheckListener(int kind, Object target, Object extra) {
    this.kind = kind;
    this.target = target;
    this.extra = extra;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // For example, kind 1 needs a `SearchFiltersFragment` target and a `ToggleButton` extra; a
    // mismatch throws `ClassCastException` on the first change, not at construction. Any kind
    // other than 0 or 1 goes to the bag adapter handler.
    switch (kind) {
      case 0:
        PlaceReportSheet.onChipChecked((Chip) target, (Context) extra, buttonView, isChecked);
        break;
      case 1:
        SearchFiltersFragment.onFilterToggleChanged((SearchFiltersFragment) target, (ToggleButton) extra, buttonView, isChecked);
        break;
      default:
        BagSubItemAdapter.BagSubItemAdapterViewHolder.onCheckedChanged((BagSubItemAdapter) target, (BagSubItemModel) extra, buttonView, isChecked);
        break;
    }
  }
}
