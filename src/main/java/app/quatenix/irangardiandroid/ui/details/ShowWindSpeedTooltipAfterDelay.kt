package app.quatenix.irangardiandroid.ui.details

import G1.a_2
import kotlinx.coroutines.delay

internal suspend fun showWindSpeedTooltipAfterDelay(
    activity: PlacesDetailsActivity,
    tooltipShowDelay: Long
) {
    // Suspends without blocking; if the coroutine is cancelled during the wait, the call below
    // never runs.
    delay(tooltipShowDelay)
    a_2.t(activity.binding.txtWindSpeed, null)
}
