/*
 * Suspends for tooltipShowDelay milliseconds, then removes the wind-speed text view's tooltip by
 * setting its text to null.
 */
package app.quatenix.irangardiandroid.ui.details

import androidx.appcompat.widget.TooltipCompat
import kotlinx.coroutines.delay

internal suspend fun clearWindSpeedTooltipAfterDelay(
    activity: PlacesDetailsActivity,
    tooltipShowDelay: Long
) {
    delay(tooltipShowDelay)
    TooltipCompat.setTooltipText(activity.binding.txtWindSpeed, null)
}
