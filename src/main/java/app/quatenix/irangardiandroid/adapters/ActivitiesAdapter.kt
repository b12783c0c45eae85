package app.quatenix.irangardiandroid.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.databinding.RecyActivitiesItemBinding
import app.quatenix.irangardiandroid.models.ActivitiesItemModel
import app.quatenix.irangardiandroid.ui.seeAll.FilteredActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Activity chips (icon + name). A tap opens FilteredActivity: a top-level activity shows its
 * sub-activities (is_sub_act 0), a sub-activity (isSub, or a parent_id) its places (is_sub_act 1).
 */
class ActivitiesAdapter(private val isSub: Boolean = false) :
    RecyclerView.Adapter<ActivitiesAdapter.ActivitiesViewHolder>() {

    private var isLoading = true
    private val SHIMMER_ITEM_COUNT = 5

    private val differCallback = object : DiffUtil.ItemCallback<ActivitiesItemModel>() {
        override fun areItemsTheSame(oldItem: ActivitiesItemModel, newItem: ActivitiesItemModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ActivitiesItemModel, newItem: ActivitiesItemModel): Boolean {
            return oldItem == newItem
        }
    }
    private val differ = AsyncListDiffer(this, differCallback)
    private var lastAnimatedPosition = -1

    fun getDataList(): List<ActivitiesItemModel> = differ.currentList

    fun setDataList(list: List<ActivitiesItemModel>) {
        isLoading = false
        differ.submitList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (isLoading) SHIMMER_ITEM_COUNT else differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivitiesViewHolder {
        val binding = RecyActivitiesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActivitiesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ActivitiesViewHolder, position: Int) {
        if (!isLoading) {
            holder.setData(differ.currentList[position])
            holder.setIsRecyclable(false)
        }
    }

    inner class ActivitiesViewHolder(private val binding: RecyActivitiesItemBinding) :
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

            binding.cardActsItem.setOnClickListener {
                val context = binding.cardActsItem.context
                val intent = Intent(context, FilteredActivity::class.java)
                intent.putExtra("act_id", item.id)
                intent.putExtra("act_name", item.name)
                intent.putExtra("act_icon", item.icon)
                intent.putExtra("act_cover", item.cover)
                intent.putExtra("is_sub_act", if (isSub || item.parent_id != 0) 1 else 0)
                context.startActivity(intent)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: ActivitiesViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        if (position > lastAnimatedPosition) {
            RecyclerViewItemAnimation.setSlideInRightAnim(holder.itemView, position, lastAnimatedPosition)
            lastAnimatedPosition = position
        }
    }
}
