/*
 * Describes one weather condition, with the JSON key main read into typeName.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class WeatherTypeModel (
	@SerializedName("main") val typeName: String,
	@SerializedName("description") val description: String
)
