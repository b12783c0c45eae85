/*
 * Wraps the TownModel entries held in the property city.
 */
package app.quatenix.irangardiandroid.models

data class CityModel (
    val city: List<TownModel>
)
