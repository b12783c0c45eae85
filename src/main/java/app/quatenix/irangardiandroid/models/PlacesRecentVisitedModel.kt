/*
 * Recently visited places arrive under the generic data key, renamed placesDetailsList.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class PlacesRecentVisitedModel(

    @SerializedName("data")
    val placesDetailsList: List<PlacesDetailsItemModel>

)
