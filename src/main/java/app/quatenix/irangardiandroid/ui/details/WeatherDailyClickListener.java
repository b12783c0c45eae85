/*
 * Handles a click on a daily weather entry by passing the context and that day's model to one of
 * two `PlaceDetailsExtras` handlers, chosen by `action`.
 */
package app.quatenix.irangardiandroid.ui.details;

import android.content.Context;
import android.view.View;

import app.quatenix.irangardiandroid.models.WeatherDailyModel;

public final class WeatherDailyClickListener implements View.OnClickListener {
  public final int action;

  public final Context context;

  public final WeatherDailyModel model;

  public WeatherDailyClickListener(Context context, WeatherDailyModel model,
      int action) {
    this.action = action;
    this.context = context;
    this.model = model;
  }

  @Override
  public final void onClick(View view) {
    // Action 0 goes to the day card handler; every other value goes to the day info handler.
    switch (action) {
      case 0:
        PlaceDetailsExtras.onDayCardClick(context, model, view);
        break;
      default:
        PlaceDetailsExtras.onDayInfoClick(context, model, view);
        break;
    }
  }
}
