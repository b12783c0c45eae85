package app.quatenix.irangardiandroid.ui.details

import kotlinx.coroutines.delay

suspend fun PlacesDetailsActivity.showDistanceTooltip(tooltipShowDelay: Long) {
    // If the coroutine is cancelled during delay, the call below never runs.
    delay(tooltipShowDelay)
    // Clears the tooltip once the delay has passed
    G1.a_2.t(binding.txtDistance, null)
}
