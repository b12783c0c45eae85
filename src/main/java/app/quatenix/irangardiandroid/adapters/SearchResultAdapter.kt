/*
 * Shows search results as place cards and pages them in as the user scrolls. The caller registers
 * an OnLoadMoreListener, gives the first page to setDataList and each later page to appendData.
 * Binding the final row asks the listener for the next page until setIsLastPage(true) is called.
 * The list lives in an AsyncListDiffer matched by place id, and each card shows name, address,
 * rate, first type and image. A tap notifies the optional click listener, then opens the details
 * screen with the id.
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
import app.quatenix.irangardiandroid.databinding.RecySearchResultItemBinding
import app.quatenix.irangardiandroid.models.PlacesDetailsItemModel
import app.quatenix.irangardiandroid.ui.details.PlacesDetailsActivity

class SearchResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(placeId: Int)
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    private var onItemClickListener: OnItemClickListener? = null
    private var listener: OnLoadMoreListener? = null
    /**
     * Once true, binding the last row no longer requests more; setDataList does not clear it.
     */
    private var isLastPage = false

    private fun handleItemClick(context: Context, view: View, placeId: Int) {
        onItemClickListener?.onItemClick(placeId)

        val openDetailsActivityIntent =
            Intent(context, PlacesDetailsActivity::class.java).putExtra("place_id", placeId)
        context.startActivity(openDetailsActivityIntent)
    }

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
     * Highest position already animated; neither setDataList nor appendData resets it.
     */
    var lastAnimatedPosition = -1

    fun getDataList(): List<PlacesDetailsItemModel> = differ.currentList

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Appends to the current snapshot and submits a new list, so the differ reports only inserts
     * at the end: 20 rows plus a 20-row page gives 40, with rows 20 to 39 inserted.
     */
    fun appendData(data: List<PlacesDetailsItemModel>) {
        val currentList = differ.currentList
        val newList = currentList.plus(data)
        differ.submitList(newList)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        (holder as PlacesViewHolder).setData(item)

        // چک کردن نیاز به بارگذاری بیشتر - استفاده صحیح از آخرین آیتم
        if (position == differ.currentList.size - 1 && !isLastPage) {
            listener?.onLoadMore()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RecySearchResultItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PlacesViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Rows are recyclable only while attached; onViewDetachedFromWindow marks them
        // non-recyclable again.
        holder.setIsRecyclable(true)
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

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.setIsRecyclable(false)
    }

    inner class PlacesViewHolder(val binding: RecySearchResultItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(model: PlacesDetailsItemModel) {
            binding.apply {
                txtPlaceName.text = model.name
                txtPlaceAddress.text = model.address
                txtPlaceRate.text = formatRate(model.rate)
                txtPlaceRate.visibility = if (model.rate > 0.0) View.VISIBLE else View.GONE
                // A null or empty types list, a null name or a blank name all hide the type label;
                // only the first type is ever shown.
                val placeType = model.types?.firstOrNull()?.name
                txtPlaceType.text = placeType ?: ""
                txtPlaceType.visibility = if (placeType.isNullOrBlank()) View.GONE else View.VISIBLE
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
        // Replaces the whole list, for example with a new search's first page, and
        // notifyDataSetChanged then rebinds every visible row.
        differ.submitList(list)
        notifyDataSetChanged()
    }

    fun setIsLastPage(isLastPage: Boolean) {
        this.isLastPage = isLastPage
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        this.listener = listener
    }

}
