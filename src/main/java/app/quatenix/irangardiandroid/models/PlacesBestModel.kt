/*
 * Reads the bestPlaces JSON array into a list of place details.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class PlacesBestModel(
    @SerializedName("bestPlaces")
    val placesDetailsList: List<PlacesDetailsItemModel>
)
