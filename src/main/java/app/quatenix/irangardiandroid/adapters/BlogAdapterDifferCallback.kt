/*
 * Lets the blog differ match posts by id across pages, and treats a post as changed only when
 * equals reports a difference.
 */
package app.quatenix.irangardiandroid.adapters

import androidx.recyclerview.widget.DiffUtil
import app.quatenix.irangardiandroid.models.BlogDataItemModel

class BlogAdapterDifferCallback : DiffUtil.ItemCallback<BlogDataItemModel>()
{
    override fun areItemsTheSame(oldItem: BlogDataItemModel, newItem: BlogDataItemModel): Boolean
    {
        return oldItem.id == newItem.id
    }
    override fun areContentsTheSame(oldItem: BlogDataItemModel, newItem: BlogDataItemModel): Boolean
    {
        return oldItem == newItem
    }
}
