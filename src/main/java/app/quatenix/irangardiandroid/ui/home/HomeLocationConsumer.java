/*
 * Passes each object it accepts to `HomeFragment` as an Android `Location`; an object of another
 * type fails the cast with `ClassCastException`.
 */
package app.quatenix.irangardiandroid.ui.home;

import android.location.Location;

public final class HomeLocationConsumer implements Q.a_2 {
  public final HomeFragment fragment;

  public HomeLocationConsumer(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object obj) {
    HomeFragment.onLocationReceived(fragment, (Location) obj);
  }
}
