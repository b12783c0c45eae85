/*
 * Forwards each page view and its position value to `HomeFragment.applyBannerPageScale`, keeping
 * no state of its own.
 */
package app.quatenix.irangardiandroid.ui.home;

import android.view.View;

import J1.l_2;

public final class HomePageTransformer implements l_2 {
  public HomePageTransformer() {
  }

  @Override
  public final void a(View view, float position) {
    HomeFragment.applyBannerPageScale(view, position);
  }
}
