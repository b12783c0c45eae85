/*
 * Gson target that holds a user's place comments and post comments as two lists under their JSON
 * keys.
 */
package app.quatenix.irangardiandroid.ui.profile.comments.userCommentsModels

import com.google.gson.annotations.SerializedName

data class UserCommentsModel (
        @SerializedName("placeComments") val placeComments: List<UserPlaceCommentsModel>,
        @SerializedName("postComments") val postComments: List<UserPostCommentsModel>
)
