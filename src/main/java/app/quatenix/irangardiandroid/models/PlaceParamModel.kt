/*
 * Holds a place parameter; getValue prefers the place_param value, falls back to the pivot value
 * only when that is null, then trims it.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class PlaceParamModel(
    val id: Int,
    val name: String?,
    @SerializedName("place_param")
    val placeParam: PlaceParamValueModel?,
    val pivot: PlaceParamValueModel?
) {
    fun getValue(): String? {
        val value = placeParam?.value ?: pivot?.value
        return value?.trim()
    }
}
