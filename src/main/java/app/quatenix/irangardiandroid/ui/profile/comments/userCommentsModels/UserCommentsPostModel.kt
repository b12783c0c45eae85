/*
 * Describes the post a comment belongs to, nested in each post comment. Gson fills fields by name,
 * so user_id must match its JSON key.
 */
package app.quatenix.irangardiandroid.ui.profile.comments.userCommentsModels

import app.quatenix.irangardiandroid.models.CollectionModel

data class UserCommentsPostModel (
        val collection: CollectionModel,
        val id: Int,
        val user_id: Int,
        val photo: String,
        val post: String,
        val slug: String,
        val summary: String,
        val title: String
)
