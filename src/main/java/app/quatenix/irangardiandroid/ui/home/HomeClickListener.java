/*
 * Dispatches clicks on the home screen's controls, such as settings, the profile card, search and
 * the section "more" links, to static `HomeFragment` handlers chosen by the action code given at
 * construction.
 */
package app.quatenix.irangardiandroid.ui.home;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
  public final int action;

  public final HomeFragment fragment;

  public HomeClickListener(HomeFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Codes 0 to 7 have their own cases; for example, 3 runs the nearby permission handler. Code 8
    // and any other value run the search handler.
    switch (action) {
      case 0:
        HomeFragment.onSettingClick(fragment, view);
        break;
      case 1:
        HomeFragment.onMostViewMoreClick(fragment, view);
        break;
      case 2:
        HomeFragment.onProvincesMoreClick(fragment, view);
        break;
      case 3:
        HomeFragment.onNearbyPermissionClick(fragment, view);
        break;
      case 4:
        HomeFragment.onProfileCardClick(fragment, view);
        break;
      case 5:
        HomeFragment.onAttractionsMoreClick(fragment, view);
        break;
      case 6:
        HomeFragment.onActsMoreClick(fragment, view);
        break;
      case 7:
        HomeFragment.onBlogMoreClick(fragment, view);
        break;
      default:
        HomeFragment.onSearchClick(fragment, view);
        break;
    }
  }
}
