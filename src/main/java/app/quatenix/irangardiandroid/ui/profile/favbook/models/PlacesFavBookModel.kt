/*
 * Wraps the place lists under the JSON key original for Gson.
 */
package app.quatenix.irangardiandroid.ui.profile.favbook.models

import com.google.gson.annotations.SerializedName

data class PlacesFavBookModel(
    @SerializedName("original")
    val original: PlacesOriginal
)
