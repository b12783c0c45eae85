/*
 * Holds an optional icon string and description, both null by default.
 */
package app.quatenix.irangardiandroid.models

data class WeatherDailyConditionModel(
    val icon: String? = null,
    val description: String? = null
)
