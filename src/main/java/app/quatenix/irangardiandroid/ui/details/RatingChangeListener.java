/*
 * Passes a rating change, with its value and whether the user made it, to either the places
 * details screen or the search filters, chosen by `kind`.
 */
package app.quatenix.irangardiandroid.ui.details;

import android.widget.RatingBar;

import app.quatenix.irangardiandroid.ui.home.search.SearchFiltersFragment;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
  public final int kind;

  public final Object target;

  public RatingChangeListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    // Kind 0 casts `target` to `PlacesDetailsActivity`; any other kind casts it to
    // `SearchFiltersFragment`, so `target` must match.
    switch (kind) {
      case 0:
        PlacesDetailsActivity.onRatingChanged((PlacesDetailsActivity) target, ratingBar, rating, fromUser);
        break;
      default:
        SearchFiltersFragment.onFilterRatingChanged((SearchFiltersFragment) target, ratingBar, rating, fromUser);
        break;
    }
  }
}
