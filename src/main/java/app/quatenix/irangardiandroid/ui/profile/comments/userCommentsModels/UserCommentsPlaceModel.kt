/*
 * Describes the place a comment refers to. It has no @SerializedName, so Gson maps JSON keys by
 * field name, which is why names such as en_title are underscored.
 */
package app.quatenix.irangardiandroid.ui.profile.comments.userCommentsModels

import app.quatenix.irangardiandroid.models.BannerHomeModel
import app.quatenix.irangardiandroid.models.CollectionModel

data class UserCommentsPlaceModel (
        val id: Int,
        val name: String,
        val en_title: String,
        val fa_title: String,
        val description: String,
        val photo: BannerHomeModel,
        val collection: CollectionModel
)
