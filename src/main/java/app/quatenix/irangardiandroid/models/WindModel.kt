/*
 * Holds the wind speed read from the wind object of one forecast entry.
 */
package app.quatenix.irangardiandroid.models

data class WindModel (
	val speed: Float
)
