/*
 * A video entry for a place; Gson maps the snake_case keys, and isPortrait arrives as a nullable
 * Int, not a Boolean.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class PlaceVideoModel(
    val id: Int,
    val path: String?,
    val videographer: String?,
    @SerializedName("videographer_link")
    val videographerLink: String?,
    @SerializedName("is_portrait")
    val isPortrait: Int?,
)
