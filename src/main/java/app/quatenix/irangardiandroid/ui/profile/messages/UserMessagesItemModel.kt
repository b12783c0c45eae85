/*
 * Plain data record for one user message, with status and timestamps.
 */
package app.quatenix.irangardiandroid.ui.profile.messages

data class UserMessagesItemModel(
    val id: Int,
    val title: String,
    val text: String,
    val status: String,
    val created_at: String,
    val updated_at: String
)
