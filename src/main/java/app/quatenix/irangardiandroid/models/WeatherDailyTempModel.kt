/*
 * Holds a day's min, max, day and night temperatures, each null when absent.
 */
package app.quatenix.irangardiandroid.models

data class WeatherDailyTempModel(
    val min: Float? = null,
    val max: Float? = null,
    val day: Float? = null,
    val night: Float? = null
)
