/*
 * Shows a grid of sub-activities where the user can pick several at once, and keeps the picked ids
 * in a set inside the adapter. Until setDataList first runs, the adapter reports six placeholder
 * rows and binds none of them, so each inflated layout keeps its shimmer. After that,
 * AsyncListDiffer holds the list and each row is bound through setData. Tapping a card toggles its
 * id and redraws every row.
 */
package app.quatenix.irangardiandroid.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.databinding.RecyActivitiesGridItemBinding
import app.quatenix.irangardiandroid.models.SubActivitiesModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ActivitiesMultiSelectAdapter : RecyclerView.Adapter<ActivitiesMultiSelectAdapter.ActivitiesViewHolder>() {

    /**
     * Row count reported while isLoading is true.
     */
    private val SHIMMER_ITEM_COUNT = 6
    /**
     * Stays true until setDataList runs, and nothing sets it back.
     */
    private var isLoading = true

    /**
     * Holds item ids rather than positions, so a selection follows its item when a later submit
     * reorders the list.
     */
    private val selectedItems = mutableSetOf<Int>()






    /**
     * Items match by id, and contents compare with equals, so any changed field under the same id
     * counts as a content change.
     */
    private val differCallback = object : DiffUtil.ItemCallback<SubActivitiesModel>() {
        override fun areItemsTheSame(oldItem: SubActivitiesModel, newItem: SubActivitiesModel): Boolean {
            return oldItem.id == newItem.id
        }

        override
        fun areContentsTheSame(oldItem: SubActivitiesModel, newItem: SubActivitiesModel): Boolean {
            return oldItem == newItem
        }

    }
    private val differ = AsyncListDiffer(this, differCallback)
    fun getDataList() = differ.currentList



    /**
     * Keeps only ids still in the current list, in list order. For example, selected {3, 9} with a
     * list holding 9 then 5 gives [9].
     */
    fun getSelectedItems(): List<Int> {
        return differ.currentList.filter { selectedItems.contains(it.id) }.map { it.id }
    }






    inner class ActivitiesViewHolder(private val binding: RecyActivitiesGridItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setData(item: SubActivitiesModel) {
            // Binding real data ends the placeholder animation the layout starts with.
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.hideShimmer()
            binding.txtActItem.text = item.name

            Glide.with(binding.imgActsItem.context)
                .load(ApiUrls.url(item.icon))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgActsItem)

            // A selected card tints its background, text and icon with the accent colors.
            if (selectedItems.contains(item.id)) {
                binding.cardActsItem.setCardBackgroundColor(binding.cardActsItem.context.getColor(R.color.accent_ultra_light))
                binding.txtActItem.setTextColor(binding.cardActsItem.context.getColor(R.color.accent))
                binding.imgActsItem.setColorFilter(binding.cardActsItem.context.getColor(R.color.accent))
            }

            // Toggle the selection of this item
            binding.cardActsItem.setOnClickListener {
                if (selectedItems.contains(item.id)) {
                    selectedItems.remove(item.id)
                } else {
                    selectedItems.add(item.id)
                }
                // Rebinds every row so each visible card repaints from the updated set.
                notifyDataSetChanged()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivitiesViewHolder {
        val binding = RecyActivitiesGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActivitiesViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ActivitiesViewHolder, position: Int) {
        // While loading, the list is empty, so reading currentList[position] here would be out of
        // range.
        if (!isLoading) {
            val model = differ.currentList[position]
            holder.setData(model)
            holder.setIsRecyclable(false)
        }
    }

    override fun getItemCount(): Int {
        return if (isLoading) SHIMMER_ITEM_COUNT else differ.currentList.size
    }

    fun setDataList(value: List<SubActivitiesModel>) {
        isLoading = false
        // The list is handed to the differ, and the full refresh then redraws all rows because the
        // count switches from six placeholders to the list size.
        differ.submitList(value)
        notifyDataSetChanged()
    }

    private var lastAnimatedPosition = -1
    override fun onViewAttachedToWindow(holder: ActivitiesViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        // Each position animates once, in rising order. Starting at -1, attaching 0, 1 and 2
        // animates each and raises the mark to 2, so scrolling back to 1 does not animate it
        // again.
        if (position > lastAnimatedPosition) {
            RecyclerViewItemAnimation.setSlideInRightAnim(holder.itemView, position, lastAnimatedPosition)
            lastAnimatedPosition = position
        }

    }

}
