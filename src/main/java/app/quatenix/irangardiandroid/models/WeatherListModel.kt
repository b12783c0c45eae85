/*
 * One timed forecast entry parsed by Gson, with its temperature, weather types, wind and date-time
 * text.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class WeatherListModel (
	val main: WeatherListMainModel,
	@SerializedName("weather") val weather_type: List<WeatherTypeModel>?,
	@SerializedName("wind") val wind: WindModel,
	@SerializedName("dt_txt") val weatherDateTime: String

)
