/*
 * Holds an optional aqi integer, which is null when not supplied.
 */
package app.quatenix.irangardiandroid.models

data class WeatherAirModel(
    val aqi: Int? = null
)
