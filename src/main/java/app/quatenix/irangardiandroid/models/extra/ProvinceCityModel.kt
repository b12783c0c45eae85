/*
 * One city with an id, a nullable name and a nullable list of PlacesDetailsItemModel entries.
 */
package app.quatenix.irangardiandroid.models.extra

import app.quatenix.irangardiandroid.models.PlacesDetailsItemModel

data class ProvinceCityModel(
    val id: Int,
    val name: String?,
    val places: List<PlacesDetailsItemModel>?
)
