/*
 * Shows tool items as a name plus a remote icon. Five shimmer rows are shown until dataList is
 * first assigned, and the differ's current list is shown after that. Assigning dataList ends the
 * loading state, submits the list to an AsyncListDiffer and forces a full refresh. Each holder
 * plays a slide-in animation when it attaches, but only when its position is higher than any
 * position animated so far, so scrolling back up does not replay it.
 */
package app.quatenix.irangardiandroid.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.databinding.RecyActivitiesItemBinding
import app.quatenix.irangardiandroid.models.ToolsItemModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ToolsAdapter : RecyclerView.Adapter<ToolsAdapter.ToolsViewHolder>() {

    private var isLoading: Boolean = true
    /**
     * Number of placeholder rows shown while loading. They are never bound to data.
     */
    private val shimmerItemCount = 5
    /**
     * Tools are matched by id, and their contents are compared with ToolsItemModel's equals.
     */
    private val differCallback = object : DiffUtil.ItemCallback<ToolsItemModel>() {
        override fun areItemsTheSame(
            oldItem: ToolsItemModel,
            newItem: ToolsItemModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ToolsItemModel,
            newItem: ToolsItemModel
        ): Boolean {
            return oldItem == newItem
        }
    }
    private val differ = AsyncListDiffer(this, differCallback)
    /**
     * Highest position that has already played the slide-in animation. -1 means none yet. It is
     * not reset when dataList is replaced.
     */
    private var lastAnimatedPosition = -1

    var dataList: MutableList<ToolsItemModel>
        get() = differ.currentList
        set(value) {
            isLoading = false
            differ.submitList(value)
            // The shimmer rows were never in the differ's list, so a full refresh is needed to
            // remove them.
            notifyDataSetChanged()
        }


    override fun getItemCount(): Int {
        return if (isLoading) shimmerItemCount else differ.currentList.size
    }

    override fun onBindViewHolder(holder: ToolsViewHolder, position: Int) {
        if (isLoading) {
            // Nothing to bind while the shimmer placeholders show
            return
        } else {
            val data = differ.currentList[position]
            holder.setData(data)
            // Marks the holder non-recyclable, so it is not reused to show another position.
            holder.setIsRecyclable(false)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ToolsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyActivitiesItemBinding.inflate(inflater, parent, false)
        return ToolsViewHolder(binding)
    }

    inner class ToolsViewHolder(private val binding: RecyActivitiesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(item: ToolsItemModel) {
            // The shimmer stops on the first real bind.
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.hideShimmer()

            binding.txtActItem.text = item.name
            // The icon path is turned into a full URL, the original data is cached on disk, and
            // the icon cross-fades in.
            Glide.with(binding.imgActsItem.context)
                .load(ApiUrls.url(item.icon))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgActsItem)
        }
    }

    override fun onViewAttachedToWindow(holder: ToolsViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        // Shimmer rows pass this check too, and NO_POSITION (-1) never does. For example, after
        // rows 0 to 4 attach, lastAnimatedPosition is 4. Row 5 attaching animates, but row 2
        // attaching again after scrolling back does not.
        if (position > lastAnimatedPosition) {
            RecyclerViewItemAnimation.setSlideInRightAnim(
                holder.itemView,
                position,
                lastAnimatedPosition
            )
            lastAnimatedPosition = position
        }
    }
}
