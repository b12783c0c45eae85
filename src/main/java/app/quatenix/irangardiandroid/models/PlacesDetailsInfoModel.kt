/*
 * The detail response for one place: the place itself, similar places, a count read from
 * place_user, and optional weather.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class PlacesDetailsInfoModel(
    @SerializedName("place")
    val placeDetailsInfo: PlacesDetailsItemModel,
    @SerializedName("similar_place")
    val placeDetailsSimilarPlaces: List<PlacesDetailsItemModel>,
    @SerializedName("place_user")
    val ratingCount: Int? = null,
    @SerializedName("weather")
    val weather: WeatherModel?
)
