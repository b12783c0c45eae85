/*
 * Wraps the post lists under the JSON key original, like PlacesFavBookModel.
 */
package app.quatenix.irangardiandroid.ui.profile.favbook.models

import com.google.gson.annotations.SerializedName

data class PostsFavBookModel(
    @SerializedName("original")
    val original: PostsOriginal
)
