/*
 * Splits search results into places and posts, which Gson maps from the JSON keys place and post.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class SearchResultModel(
    @SerializedName("place")
    val searchedPlaces: List<PlacesDetailsItemModel>,
    @SerializedName("post")
    val searchedPosts: List<SearchPostModel>? = null
)
