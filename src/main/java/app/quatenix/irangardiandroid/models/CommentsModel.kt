/*
 * One comment with ids, Int approved and seen values, string timestamps and a nullable UserModel.
 */
package app.quatenix.irangardiandroid.models

data class CommentsModel(
    val id: Int,
    val user_id: Int,
    val comment: String,
    val approved: Int,
    val seen: Int,
    val place_id: Int,
    val created_at: String,
    val updated_at: String,

    val user: UserModel?
)
