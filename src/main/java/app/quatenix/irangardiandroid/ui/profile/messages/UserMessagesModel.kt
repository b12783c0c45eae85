/*
 * Groups a user's messages into unseen and already-seen lists of items.
 */
package app.quatenix.irangardiandroid.ui.profile.messages

data class UserMessagesModel(
    val notSeen: List<UserMessagesItemModel>,
    val seen: List<UserMessagesItemModel>
)
