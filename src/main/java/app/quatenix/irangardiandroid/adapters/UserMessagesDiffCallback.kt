/*
 * Tells the differ that two messages are the same row when their ids match, and that the row needs
 * no rebind when the whole objects are equal.
 */
package app.quatenix.irangardiandroid.adapters

import androidx.recyclerview.widget.DiffUtil
import app.quatenix.irangardiandroid.ui.profile.messages.UserMessagesItemModel

class UserMessagesDiffCallback : DiffUtil.ItemCallback<UserMessagesItemModel>() {

    override fun areContentsTheSame(
        oldItem: UserMessagesItemModel,
        newItem: UserMessagesItemModel
    ): Boolean {
        return oldItem.equals(newItem)
    }

    override fun areItemsTheSame(
        oldItem: UserMessagesItemModel,
        newItem: UserMessagesItemModel
    ): Boolean {
        // Only the id decides identity, so an edited message with the same id is animated as a
        // change rather than a removal plus an insertion.
        return oldItem.id == newItem.id
    }
}
