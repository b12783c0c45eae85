/*
 * Wraps a filtered page, read from the JSON key places, with a count.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class FilterPlacesModel(
    @SerializedName("places")
    val filteredPlaces: FilterPlacesItemModel,
    val count: Int
)
