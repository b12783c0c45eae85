/*
 * Shows places in a paged RecyclerView list, starting with five shimmer placeholders and switching
 * to real rows once setDataList clears the loading flag. Later pages come through appendData,
 * which concatenates onto the differ's current list. Binding the last real row asks the
 * OnLoadMoreListener for more until setIsLastPage(true) is called. Tapping a row reports its id to
 * the click listener and opens PlacesDetailsActivity, while a long press goes to onItemLongClick.
 * Rows slide in as they first attach, tracked by the highest position animated so far.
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
import app.quatenix.irangardiandroid.databinding.RecyFilteredPlaceItemBinding
import app.quatenix.irangardiandroid.databinding.RecyFilteredPlaceItemShimmerBinding
import app.quatenix.irangardiandroid.models.PlacesDetailsItemModel
import app.quatenix.irangardiandroid.ui.details.PlacesDetailsActivity

class FilteredPlaceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnLoadMoreListener? = null
    /**
     * Starts true so placeholders show before any data arrives; only setDataList sets it to false.
     */
    private var isLoading = true
    private var isLastPage = false
    /**
     * The highest adapter position already animated; -1 means none yet.
     */
    private var lastAnimatedPosition: Int = -1
    private val SHIMMER_ITEM_VIEW_TYPE = 1
    private val ITEM_VIEW_TYPE = 2
    private val SHIMMER_ITEM_COUNT = 5

    private val differCallback = object : DiffUtil.ItemCallback<PlacesDetailsItemModel>(){
        override fun areItemsTheSame(
            oldItem: PlacesDetailsItemModel,
            newItem: PlacesDetailsItemModel
        ): Boolean {
            return oldItem.id==newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PlacesDetailsItemModel,
            newItem: PlacesDetailsItemModel
        ): Boolean {
            return oldItem == newItem
        }

    }
    private val differ = AsyncListDiffer(this, differCallback)
    var onItemLongClick: ((PlacesDetailsItemModel) -> Unit)? = null
    private var onItemClickListener: OnItemClickListener? = null

    fun setDataList(data:List<PlacesDetailsItemModel>){
        // The flag is cleared before submitting, so getItemCount and getItemViewType switch from
        // placeholders to real rows in the same full refresh.
        isLoading = false
        differ.submitList(data)
        notifyDataSetChanged()
    }

    fun appendData(data: List<PlacesDetailsItemModel>){
        // Builds a new list instead of changing currentList; the differ then diffs the old list
        // against the new one and dispatches the inserted rows. Ids repeated across pages stay in
        // the list.
        val newData = differ.currentList + data
        differ.submitList(newData)
    }

    fun getDataList():List<PlacesDetailsItemModel>{
        return differ.currentList
    }

    interface OnItemClickListener{
        fun onItemClick(placeId:Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout follows the current flag rather than viewType; the two agree because
        // getItemViewType also reads isLoading.
        if (isLoading){
            val binding = RecyFilteredPlaceItemShimmerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return PlacesShimmerViewHolder(binding)
        }else{
            val binding = RecyFilteredPlaceItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return PlacesViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders have nothing to bind.
        if (holder is PlacesViewHolder){
            holder.apply {
                setData(differ.currentList[position])
                setIsRecyclable(true)
            }
        }

        // While placeholders show, the list is empty, so size - 1 is -1 and no position matches.
        // Each bind of the last row fires the listener again, so callers can see repeated calls
        // until new data lands or the last page is set.
        if (position == differ.currentList.size - 1 && !isLastPage){
            listener?.onLoadMore()
        }
    }


    override fun getItemCount(): Int {
        if (isLoading)
            return SHIMMER_ITEM_COUNT
        else
            return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type in a given state, and flipping isLoading changes all
        // of them, so placeholder holders are not reused for real rows.
        return if (isLoading){
            SHIMMER_ITEM_VIEW_TYPE
        }else
            ITEM_VIEW_TYPE
    }

    inner class PlacesViewHolder(
        val binding: RecyFilteredPlaceItemBinding
    ): RecyclerView.ViewHolder(binding.root){
        fun setData(model: PlacesDetailsItemModel){
            binding.apply {
                txtPlaceName.text = model.name
                txtPlaceRate.text = formatRate(model.rate)
                // A rate of zero or less hides the rating view.
                txtPlaceRate.visibility =
                    if (model.rate > 0f) View.VISIBLE else View.GONE
                txtPlaceAddress.text = model.address
                txtPlaceSeenCount.text = model.view_count.toString()
                PlaceImages.load(imgPlaceBg, model)
                cardPlacesItem.setOnLongClickListener { view ->
                    onItemLongClick?.invoke(model)
                    // Returns true, consuming the long press, only when a callback is set;
                    // otherwise the event passes on to normal handling.
                    onItemLongClick != null
                }
                cardPlacesItem.setOnClickListener {
                    val context = cardPlacesItem.context
                    handleItemClick(context, cardPlacesItem, model.id)
                }
            }
        }
    }

    inner class PlacesShimmerViewHolder(
        private val binding: RecyFilteredPlaceItemShimmerBinding
    ): RecyclerView.ViewHolder(binding.root)

    private fun handleItemClick(context: Context, view: View, placeId: Int) {
        /**
         * The listener is told first, and then the detail screen opens whether or not a listener
         * is set.
         */
        onItemClickListener?.onItemClick(placeId)

        val intent = Intent(context, PlacesDetailsActivity::class.java)
        intent.putExtra("place_id", placeId)

        // Navigate to PlacesDetailsActivity
        context.startActivity(intent)
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener){
        this.listener = listener
    }

    fun setIsLastPage(isLastPage: Boolean){
        this.isLastPage = isLastPage
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        val position = holder.bindingAdapterPosition
        // Rows at or below the highest animated position attach without animation, so scrolling
        // back up does not replay the slide-in.
        if (position > lastAnimatedPosition) {
            val viewToAnimate = holder.itemView
            RecyclerViewItemAnimation.setSlideInRightAnim(viewToAnimate, position, lastAnimatedPosition)
            lastAnimatedPosition = position
        }
    }
}
