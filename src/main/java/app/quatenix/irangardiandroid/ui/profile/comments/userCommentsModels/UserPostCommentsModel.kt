/*
 * Holds one post comment, pairing post_id with the nested post object. Unlike the place in a place
 * comment, post is declared non-null.
 */
package app.quatenix.irangardiandroid.ui.profile.comments.userCommentsModels

data class UserPostCommentsModel(
        val id: Int,
        val comment: String,
        val approved: Int,
        val created_at: String,
        val post: UserCommentsPostModel,
        val post_id: Int,
        val seen: Int,
        val updated_at: String,
        val user_id: Int
)
