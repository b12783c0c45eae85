/*
 * Top-level forecast response holding timed entries and daily entries, either of which may be
 * null.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class WeatherModel (
	@SerializedName("list") val list: List<WeatherListModel>?,
	val daily: List<WeatherDailyModel>? = null
)
