/*
 * Serves three kinds of click target from one class: a filter sheet section, an `a_2` object for
 * the sheet's button, and an `AlertDialog` to dismiss, with `target` cast according to `action`.
 */
package app.quatenix.irangardiandroid.ui.home.map;

import X4.a_2;

import android.app.AlertDialog;
import android.view.View;

public final class MapFilterClickListener implements View.OnClickListener {
  public final int action;

  public final Object target;

  public MapFilterClickListener(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Any action other than 0 or 1 treats `target` as an `AlertDialog`.
    switch (action) {
      case 0:
        MapFilterBottomSheet.toggleSection((MapFilterBottomSheet.Section) target, view);
        break;
      case 1:
        MapFilterBottomSheet.onButtonClick((a_2) target, view);
        break;
      default:
        MapFragment.dismissDialog((AlertDialog) target, view);
        break;
    }
  }
}
