package app.quatenix.irangardiandroid.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.databinding.RecyActivitiesGridBigItemBinding
import app.quatenix.irangardiandroid.models.ActivitiesItemModel
import app.quatenix.irangardiandroid.ui.seeAll.DialogActInfo
import app.quatenix.irangardiandroid.ui.seeAll.FilteredActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Grid of activities. isSub tells what a card opens: false (top-level activities) opens the
 * sub-activity grid of FilteredActivity, true (sub-activities) opens its paged places.
 */
class ActivitiesGridAdapter(val isSub: Boolean, val fragmentManager: FragmentManager) :
    RecyclerView.Adapter<ActivitiesGridAdapter.ActivitiesGridAdapterViewHolder>() {

    private val SHIMMER_ITEM_COUNT = 6
    private var isLoading = true

    private val differCallback = object : DiffUtil.ItemCallback<ActivitiesItemModel>() {
        override fun areItemsTheSame(oldItem: ActivitiesItemModel, newItem: ActivitiesItemModel): Boolean {
            return oldItem.id == newItem.id
        }

        override
        fun areContentsTheSame(oldItem: ActivitiesItemModel, newItem: ActivitiesItemModel): Boolean {
            return oldItem == newItem
        }

    }
    private val differ = AsyncListDiffer(this, differCallback)

    class ActivitiesGridAdapterViewHolder(private val adapter: ActivitiesGridAdapter, private val binding: RecyActivitiesGridBigItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(item: ActivitiesItemModel) {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.hideShimmer()
            binding.txtActItem.text = item.name

            Glide.with(binding.imgActsItem.context)
                .load(ApiUrls.url(item.icon))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgActsItem)

            if (!item.description.isNullOrEmpty() && item.description != "null") {
                binding.btnInfo.visibility = View.VISIBLE
            }
            // Show the info dialog unless it is already shown
            binding.btnInfo.setOnClickListener {
                if (adapter.fragmentManager.findFragmentByTag("DialogActInfo") == null) {
                    DialogActInfo.newInstance(item.cover, item.description ?: "")
                        .show(adapter.fragmentManager, "DialogActInfo")
                }
            }

            binding.cardActsItem.setOnClickListener { v -> onCardClick(adapter, item, binding, v) }
        }

        companion object {
            fun onCardClick(adapter: ActivitiesGridAdapter, item: ActivitiesItemModel, binding: RecyActivitiesGridBigItemBinding, v: View) {
                val intent = Intent(v.context, FilteredActivity::class.java)
                intent.putExtra("act_id", item.id)
                intent.putExtra("act_name", item.name)
                intent.putExtra("act_icon", item.icon)
                intent.putExtra("act_cover", item.cover)
                intent.putExtra("is_sub_act", if (adapter.isSub) 1 else 0)
                v.context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivitiesGridAdapterViewHolder {
        val binding = RecyActivitiesGridBigItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActivitiesGridAdapterViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ActivitiesGridAdapterViewHolder, position: Int) {
        if (!isLoading) {
            holder.setData(differ.currentList[position])
            holder.setIsRecyclable(false)
        }
    }

    override fun getItemCount(): Int {
        return if (isLoading) SHIMMER_ITEM_COUNT else differ.currentList.size
    }

    fun setDataList(value: List<ActivitiesItemModel>) {
        isLoading = false
        differ.submitList(value)
        notifyDataSetChanged()
    }

    private var lastAnimatedPosition = -1
    override fun onViewAttachedToWindow(holder: ActivitiesGridAdapterViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        if (position > lastAnimatedPosition) {
            RecyclerViewItemAnimation.setSlideInRightAnim(holder.itemView, position, lastAnimatedPosition)
            lastAnimatedPosition = position
        }

    }
}
