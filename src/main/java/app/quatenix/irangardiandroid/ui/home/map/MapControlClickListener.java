/*
 * Routes clicks on the map screen's controls to one of four `MapFragment` handlers, chosen by the
 * action code stored with the fragment.
 */
package app.quatenix.irangardiandroid.ui.home.map;

import android.view.View;

public final class MapControlClickListener implements View.OnClickListener {
  public final int action;

  public final MapFragment fragment;

  public MapControlClickListener(MapFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Codes 0 to 2 are listed; 3 and any other value open the filter sheet.
    switch (action) {
      case 0:
        MapFragment.toggleBottomNav(fragment, view);
        break;
      case 1:
        MapFragment.onLocationButtonClick(fragment, view);
        break;
      case 2:
        MapFragment.toggleMapStylesPanel(fragment, view);
        break;
      default:
        MapFragment.openFilterSheet(fragment, view);
        break;
    }
  }
}
