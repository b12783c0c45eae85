/*
 * Maps each of fifteen action codes to one static click handler on `PlacesDetailsActivity`. Each
 * handler gets the activity held at construction and the clicked view, so a single listener class
 * serves the hint, favorite, save-to-list, comment, share, report, map and rating buttons.
 */
package app.quatenix.irangardiandroid.ui.details;

import android.view.View;

public final class PlacesDetailsClickListener implements View.OnClickListener {
  public final int action;

  public final PlacesDetailsActivity activity;

  public PlacesDetailsClickListener(PlacesDetailsActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Codes 0 to 13 each have their own case; code 14, or any value outside that range, runs the
    // rating submit handler, so an unlisted code submits a rating rather than doing nothing.
    switch (action) {
      case 0:
        PlacesDetailsActivity.clickElevationHint(activity, view);
        break;
      case 1:
        PlacesDetailsActivity.clickFavoriteSlider(activity, view);
        break;
      case 2:
        PlacesDetailsActivity.clickSaveToList(activity, view);
        break;
      case 3:
        PlacesDetailsActivity.clickSaveToListSlider(activity, view);
        break;
      case 4:
        PlacesDetailsActivity.clickSendComment(activity, view);
        break;
      case 5:
        PlacesDetailsActivity.clickShare(activity, view);
        break;
      case 6:
        PlacesDetailsActivity.clickDifficultyHint(activity, view);
        break;
      case 7:
        PlacesDetailsActivity.clickReport(activity, view);
        break;
      case 8:
        PlacesDetailsActivity.clickDistanceHint(activity, view);
        break;
      case 9:
        PlacesDetailsActivity.clickWeatherHint(activity, view);
        break;
      case 10:
        PlacesDetailsActivity.clickSeenCountHint(activity, view);
        break;
      case 11:
        PlacesDetailsActivity.clickWindSpeedHint(activity, view);
        break;
      case 12:
        PlacesDetailsActivity.clickFavorite(activity, view);
        break;
      case 13:
        PlacesDetailsActivity.clickGotoMap(activity, view);
        break;
      default:
        PlacesDetailsActivity.clickSubmitRating(activity, view);
        break;
    }
  }
}
