/*
 * Shows places as cards, starting with five shimmer placeholder rows and switching to real rows
 * when setDataList is first called. The isLoading flag sets the item count, the view type and the
 * layout that onCreateViewHolder inflates, so all three change together, and only setDataList
 * flips it. Data sits in an AsyncListDiffer matched by place id. Each real card shows name, rate,
 * address and image, and a tap notifies the optional click listener before opening the details
 * screen with the id. Rows slide in the first time a new highest position is attached.
 */
package app.quatenix.irangardiandroid.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.PlaceImages
import app.quatenix.irangardiandroid.databinding.RecyPlacesItemBinding
import app.quatenix.irangardiandroid.databinding.RecyPlacesItemShimmerBinding
import app.quatenix.irangardiandroid.models.PlacesDetailsItemModel
import app.quatenix.irangardiandroid.ui.details.PlacesDetailsActivity

class PlacesAdapter(
    private val viewShape: PlacesViewShape = PlacesViewShape.SIMPLE,
    private val showVisited: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(placeId: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Starts true so the list first shows placeholder rows; setDataList sets it to false and
     * nothing sets it back.
     */
    private var isLoading = true // متغیر برای تشخیص وضعیت بارگذاری
    private val SHIMMER_ITEM_VIEW_TYPE = 1
    private val ITEM_VIEW_TYPE = 2
    private val SHIMMER_ITEM_COUNT = 5
    private var tagEnabled = false
    private var moodEnabled = false

    fun setTagEnabled(enabled: Boolean) { tagEnabled = enabled }
    fun setMoodEnabled(enabled: Boolean) { moodEnabled = enabled }

    /**
     * Calls the listener first if one is set, then starts PlacesDetailsActivity from the card's
     * context with the id under the "place_id" extra; with no listener, only the activity opens.
     */
    private fun handleItemClick(context: Context, view: View, placeId: Int) {
        onItemClickListener?.onItemClick(placeId)

        val openDetailsActivityIntent =
            Intent(context, PlacesDetailsActivity::class.java).putExtra("place_id", placeId)
        context.startActivity(openDetailsActivityIntent)
    }

    /**
     * Rows count as the same place when ids match and as unchanged when the models are equal, so a
     * place whose fields change but whose id stays the same is rebound in place rather than
     * removed and reinserted.
     */
    private val differCallback = object : DiffUtil.ItemCallback<PlacesDetailsItemModel>() {
        override fun areItemsTheSame(
            oldItem: PlacesDetailsItemModel,
            newItem: PlacesDetailsItemModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PlacesDetailsItemModel,
            newItem: PlacesDetailsItemModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    private val differ = AsyncListDiffer(this, differCallback)
    /**
     * Highest position that has run the slide-in animation; -1 means none yet, and setDataList
     * does not reset it.
     */
    private var lastAnimatedPosition = -1

    fun getDataList(): List<PlacesDetailsItemModel> = differ.currentList

    override fun getItemCount(): Int {
        return if (isLoading) {
            SHIMMER_ITEM_COUNT
        } else {
            differ.currentList.size
        }
    }

    /**
     * Every row has the same type in a given state, so after isLoading flips, RecyclerView will
     * not reuse shimmer holders for real rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoading) {
            SHIMMER_ITEM_VIEW_TYPE
        } else {
            ITEM_VIEW_TYPE
        }
    }

    inner class PlacesShimmerViewHolder(private val binding: RecyPlacesItemShimmerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlacesViewHolder) {
            val item = differ.currentList[position]
            holder.setData(item)
            holder.setIsRecyclable(false)
        }
    }

    /**
     * Chooses the layout from isLoading rather than viewType; the two agree because
     * getItemViewType is derived from the same flag.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (isLoading) {
            val shimmerBinding = RecyPlacesItemShimmerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PlacesShimmerViewHolder(shimmerBinding)
        } else {
            val binding = RecyPlacesItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PlacesViewHolder(binding)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Example: rows 0 to 4 attach in order and each animates, leaving the mark at 4; scrolling
        // back to row 2 does not animate it again.
        val position = holder.bindingAdapterPosition
        if (position > lastAnimatedPosition) {
            RecyclerViewItemAnimation.setSlideInRightAnim(
                holder.itemView,
                position,
                lastAnimatedPosition
            )
            lastAnimatedPosition = position
        }
    }

    inner class PlacesViewHolder(val binding: RecyPlacesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(model: PlacesDetailsItemModel) {
            binding.apply {
                txtPlaceName.text = model.name
                txtPlaceRate.text = formatRate(model.rate)
                txtPlaceRate.visibility = if (model.rate > 0.0) View.VISIBLE else View.GONE
                txtPlaceAddress.text = model.address
                PlaceImages.load(imgPlaceBg, model)
                binding.cardPlacesItem.setOnClickListener { view ->
                    handleItemClick(
                        binding.cardPlacesItem.context,
                        binding.cardPlacesItem,
                        model.id
                    )
                }
            }
        }
    }

    fun setDataList(list: List<PlacesDetailsItemModel>) {
        isLoading = false // لیست پر شده، حالت لودینگ را خاموش کن

        differ.submitList(list)
        // Needed because leaving the five shimmer rows changes both the count and the view type,
        // and the differ only reports the difference between the old and new data lists.
        notifyDataSetChanged() // تمام لیست را رفرش کنید
    }

}
