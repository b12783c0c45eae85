/*
 * Lists sub-activities as cards with a name and an icon. Four shimmer rows are shown until data
 * arrives. When type is "user_fav" the add icon is hidden, and for any other value the remove icon
 * is hidden. Besides replacing the whole dataList, callers can add an item unless its id is
 * already present, or delete an item by id. Both build a new list and submit it to the
 * AsyncListDiffer. Card taps go to a listener registered through setOnClickListener, with the item
 * looked up at tap time. The same one-time slide-in animation as in the tools list plays for
 * rising positions.
 */
package app.quatenix.irangardiandroid.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.databinding.RecyUserInfoFavActivitiesItemBinding
import app.quatenix.irangardiandroid.models.SubActivitiesModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * type is compared only with "user_fav", which selects which of the two card icons stays visible.
 */
class UserFavActivitiesAdapter(
  val type:String,
) : RecyclerView.Adapter<UserFavActivitiesAdapter.ActivitiesViewHolder>() {

    private var isLoading: Boolean = true
    private val shimmerItemCount = 4
    /**
     * Sub-activities are matched by id, and their contents are compared with SubActivitiesModel's
     * equals.
     */
    private val differCallback = object : DiffUtil.ItemCallback<SubActivitiesModel>() {
        override fun areItemsTheSame(
            oldItem: SubActivitiesModel,
            newItem: SubActivitiesModel,
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SubActivitiesModel,
            newItem: SubActivitiesModel,
        ): Boolean {
            return oldItem == newItem
        }
    }
    private val differ = AsyncListDiffer(this, differCallback)
    /**
     * Highest position animated so far. It starts at -1 and is not reset by new data.
     */
    private var lastAnimatedPosition = -1

    var dataList: MutableList<SubActivitiesModel>
        get() = differ.currentList
        set(value) {
            isLoading = false
            differ.submitList(value)
            // The shimmer rows were never in the differ's list, so a full refresh is needed to
            // remove them.
            notifyDataSetChanged()
        }

    /**
     * Replaces any earlier listener. Until one is set, card taps do nothing.
     */
    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    private var listener: OnClickListener? = null

    interface OnClickListener {
        fun onItemClick(data: SubActivitiesModel, position: Int)
    }

    /**
     * Adds item to the end if not exists and returns true, false otherwise
     * */
    fun addItemWithCheck(item: SubActivitiesModel): Boolean {
        val current = differ.currentList
        // For example, with current ids [3, 7], adding an item with id 7 returns false and leaves
        // the list unchanged.
        if(current.any { it.id == item.id}) {
            return false //prevent duplicate
        }
        // A new list instance is needed, because AsyncListDiffer ignores a resubmission of the
        // list it already holds.
        val newList = current.toMutableList()
        newList.add(item)
        // Before dataList is assigned, this ends the shimmer loading state the same way the
        // setter does.
        if (isLoading) {
            dataList = newList
        } else {
            // Once loaded, the differ computes and dispatches just the insertion, with no full
            // refresh.
            differ.submitList(newList)
        }

        return true
    }

    /**
     * An id that is not present leaves the contents unchanged. This does not clear isLoading, so
     * while still loading the shimmer rows remain.
     */
    fun deleteItem(id: Int){
        val newList = differ.currentList.filter {
            it.id != id
        }
        differ.submitList(newList)
    }

    override fun getItemCount(): Int {
        return if (isLoading) shimmerItemCount else differ.currentList.size
    }

    override fun onBindViewHolder(holder: ActivitiesViewHolder, position: Int) {
        if (isLoading) {
            // Nothing to bind while the shimmer placeholders show
            return
        } else {
            val data = differ.currentList[position]
            holder.setData(data, position)
            // Unlike the other adapters, these holders may be recycled, so each bind resets the
            // text, the icon and the click listener.
            holder.setIsRecyclable(true)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ActivitiesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyUserInfoFavActivitiesItemBinding.inflate(inflater, parent, false)
        return ActivitiesViewHolder(binding)
    }

    inner class ActivitiesViewHolder(private val binding: RecyUserInfoFavActivitiesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(item: SubActivitiesModel, position: Int) {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.hideShimmer()
            // type is fixed for the adapter, so every holder hides the same icon. Nothing here
            // sets either icon back to visible.
            if(type == "user_fav") {
                binding.icAdd.visibility = View.GONE
            } else {
                binding.icRemove.visibility = View.GONE
            }
            binding.txtActItem.text = item.name
            Glide.with(binding.imgActsItem.context)
                .load(ApiUrls.url(item.icon))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgActsItem)

            binding.cardActsItem.setOnClickListener {
                // The item and position are read at click time.
                val current = bindingAdapterPosition
                if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                // The item is read from the differ's current list at the tapped position, not from
                // the item captured at bind time.
                listener?.onItemClick(differ.currentList[current], current)
            }

        }
    }

    override fun onViewAttachedToWindow(holder: ActivitiesViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        // Shimmer rows pass this check too, while NO_POSITION (-1) never does. A position animates
        // only the first time it exceeds every earlier one.
        if (position > lastAnimatedPosition) {
            RecyclerViewItemAnimation.setSlideInRightAnim(
                holder.itemView,
                position,
                lastAnimatedPosition,
            )
            lastAnimatedPosition = position
        }
    }

}
