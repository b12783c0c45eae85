/*
 * Holds one forecast day parsed by Gson, with nested temperature, condition and air models
 * alongside sunrise, sunset and weather readings.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class WeatherDailyModel(
    val dt: Long? = null,
    val date: String? = null,
    val sunrise: Long? = null,
    val sunset: Long? = null,
    val temp: WeatherDailyTempModel? = null,
    val humidity: Float? = null,
    val pressure: Float? = null,
    @SerializedName("wind_speed") val windSpeed: Float? = null,
    @SerializedName("wind_gust") val windGust: Float? = null,
    val clouds: Float? = null,
    val pop: Float? = null,
    val rain: Float? = null,
    val snow: Float? = null,
    val uvi: Float? = null,
    val weather: WeatherDailyConditionModel? = null,
    val air: WeatherAirModel? = null
)
