/*
 * Gson fills placesDetailsList from the mostViewPlaces key of a response.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class PlacesMostViewModel(

    @SerializedName("mostViewPlaces")
    val placesDetailsList: List<PlacesDetailsItemModel>

)
