/*
 * Lets the category differ treat categories with the same id as one row, updated in place when
 * equals shows their fields changed.
 */
package app.quatenix.irangardiandroid.adapters

import androidx.recyclerview.widget.DiffUtil
import app.quatenix.irangardiandroid.models.BlogCatsModel

class BlogCatsDifferCallback : DiffUtil.ItemCallback<BlogCatsModel>() {
    override fun areItemsTheSame(oldItem: BlogCatsModel, newItem: BlogCatsModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BlogCatsModel, newItem: BlogCatsModel): Boolean {
        return oldItem == newItem
    }
}
