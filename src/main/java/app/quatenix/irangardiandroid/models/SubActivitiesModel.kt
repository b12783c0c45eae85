/*
 * Carries one activity record: its id and parent_id, two names, a slug, a description, media
 * strings and timestamps.
 */
package app.quatenix.irangardiandroid.models

data class SubActivitiesModel(
    val cover: String,
    val created_at: String,
    val description: String,
    val en_name: String,
    val icon: String,
    val id: Int,
    val name: String,
    val parent_id: Int,
    val slug: String,
    val updated_at: String
)
