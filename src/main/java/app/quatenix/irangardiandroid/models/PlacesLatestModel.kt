/*
 * Wraps the latest places that Gson reads from the latestPlace key.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class PlacesLatestModel(

    @SerializedName("latestPlace")
    val placesDetailsList: List<PlacesDetailsItemModel>

)
