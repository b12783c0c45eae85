/*
 * Wraps the temperature read from the main object of one forecast list entry.
 */
package app.quatenix.irangardiandroid.models

data class WeatherListMainModel (
	val temp: Float
)
