/*
 * Shares one click listener class between the places screen and the settings screen. Codes 0 to 3
 * cast `fragment` to `PlacesFragment` and call its handlers, while any other code casts it to
 * `a_2` for `SettingActivity.runRowAction`.
 */
package app.quatenix.irangardiandroid.ui.home;

import android.view.View;

import X4.a_2;

public final class PlacesClickListener implements View.OnClickListener {
  public final int action;

  public final Object fragment;

  public PlacesClickListener(int action, Object fragment) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // The field is an `Object`, so the code must match what was stored; a mismatch throws
    // `ClassCastException` on click.
    switch (action) {
      case 0:
        PlacesFragment$onViewCreated$4$2.invoke$lambda$0((PlacesFragment) fragment, view);
        break;
      case 1:
        PlacesFragment.onViewCreated$lambda$3((PlacesFragment) fragment, view);
        break;
      case 2:
        PlacesFragment.onViewCreated$lambda$2((PlacesFragment) fragment, view);
        break;
      case 3:
        PlacesFragment.onViewCreated$lambda$1((PlacesFragment) fragment, view);
        break;
      default:
        SettingActivity.runRowAction((a_2) fragment, view);
        break;
    }
  }
}
