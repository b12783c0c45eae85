/*
 * A facility with an id, an optional name and an optional pivot value.
 */
package app.quatenix.irangardiandroid.models

data class PlaceFacilityModel(
    val id: Int,
    val name: String?,
    val pivot: PlaceParamValueModel?
)
