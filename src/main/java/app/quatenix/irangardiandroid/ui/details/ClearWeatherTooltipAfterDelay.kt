package app.quatenix.irangardiandroid.ui.details

import androidx.appcompat.widget.TooltipCompat
import kotlinx.coroutines.delay

suspend fun PlacesDetailsActivity.clearWeatherTooltipAfterDelay(tooltipShowDelay: Long) {
    // If the coroutine is cancelled during delay, the call below never runs.
    delay(tooltipShowDelay)
    // Clears the tooltip once the delay has passed
    TooltipCompat.setTooltipText(binding.txtWeather, null)
}
