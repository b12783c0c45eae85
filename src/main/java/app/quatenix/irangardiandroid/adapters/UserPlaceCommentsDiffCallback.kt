/*
 * Tells the differ that two comments are the same row when their ids match, and that the row is
 * left unchanged when the whole objects are equal.
 */
package app.quatenix.irangardiandroid.adapters

import androidx.recyclerview.widget.DiffUtil
import app.quatenix.irangardiandroid.ui.profile.comments.userCommentsModels.UserPlaceCommentsModel

class UserPlaceCommentsDiffCallback : DiffUtil.ItemCallback<UserPlaceCommentsModel>() {

    override fun areContentsTheSame(
        oldItem: UserPlaceCommentsModel,
        newItem: UserPlaceCommentsModel
    ): Boolean {
        return oldItem.equals(newItem)
    }

    override fun areItemsTheSame(
        oldItem: UserPlaceCommentsModel,
        newItem: UserPlaceCommentsModel
    ): Boolean {
        // Identity rests on the comment id alone, so a comment whose approval changes keeps its
        // row and is only rebound.
        return oldItem.id == newItem.id
    }
}
