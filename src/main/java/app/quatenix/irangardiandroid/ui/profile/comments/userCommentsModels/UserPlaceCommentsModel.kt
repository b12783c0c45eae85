/*
 * Holds one place comment. The place field is nullable, so readers must handle a comment that
 * arrives without its place.
 */
package app.quatenix.irangardiandroid.ui.profile.comments.userCommentsModels

data class UserPlaceCommentsModel (
        val approved: Int,
        val comment: String,
        val created_at: String,
        val id: Int,
        val place_id: Int,
        val seen: Int,
        val updated_at: String,
        val place: UserCommentsPlaceModel?,
        val user_id: Int
)
