/*
 * Lists attraction categories as circle or square cards, with the shape fixed once by the
 * viewShape passed in. While isLoading is true, the adapter reports six rows and creates shimmer
 * holders that are never bound. setDataList hands the list to AsyncListDiffer, clears the flag and
 * redraws, and from then on onCreateViewHolder inflates the real card layouts. Tapping a card
 * opens FilteredActivity with the category's id, name, icon, cover and a count label. Square cards
 * can also open a DialogActInfo through the given FragmentManager. Rows slide in the first time
 * each higher position is attached to the window.
 */
package app.quatenix.irangardiandroid.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.databinding.RecyAttractionsCatsCircleItemBinding
import app.quatenix.irangardiandroid.databinding.RecyAttractionsCatsCircleItemShimmerBinding
import app.quatenix.irangardiandroid.databinding.RecyAttractionsCatsSquareItemBinding
import app.quatenix.irangardiandroid.databinding.RecyAttractionsCatsSquareItemShimmerBinding
import app.quatenix.irangardiandroid.models.AttractionCatsItemModel
import app.quatenix.irangardiandroid.ui.seeAll.DialogActInfo
import app.quatenix.irangardiandroid.ui.seeAll.FilteredActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * viewShape decides which card layout every row uses. fragmentManager is used only by square
 * cards, to show the info dialog.
 */
class AttractionCatsAdapter(private val viewShape: AttractionCatsViewShape, val fragmentManager: FragmentManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * True until setDataList first runs. getItemViewType, onCreateViewHolder and getItemCount all
     * branch on it.
     */
    private var isLoading = true
    private val SHIMMER_ITEM_VIEW_TYPE = 1
    private val ATTRACTION_ITEM_VIEW_TYPE = 2
    private val SHIMMER_ITEM_COUNT = 6


    private val differCallback = object : DiffUtil.ItemCallback<AttractionCatsItemModel>() {
        override fun areItemsTheSame(oldItem: AttractionCatsItemModel, newItem: AttractionCatsItemModel): Boolean {
            return oldItem.id == newItem.id
        }

        override
        fun areContentsTheSame(oldItem: AttractionCatsItemModel, newItem: AttractionCatsItemModel): Boolean {
            return oldItem == newItem
        }

    }
    private val differ = AsyncListDiffer(this, differCallback)



    /**
     * Both shapes return the same type, so the type only separates shimmer rows from data rows.
     * When isLoading flips, RecyclerView therefore stops reusing shimmer holders for data
     * positions.
     */
    override fun getItemViewType(position: Int): Int {
        return if(isLoading) SHIMMER_ITEM_VIEW_TYPE
        else when(viewShape) {
            AttractionCatsViewShape.CIRCLE -> ATTRACTION_ITEM_VIEW_TYPE
            AttractionCatsViewShape.SQUARE -> ATTRACTION_ITEM_VIEW_TYPE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Chooses the layout from isLoading and viewShape rather than from viewType, so the
        // inflated layout reflects the adapter state at the moment the holder is created.
        if(isLoading) {
            return when(viewShape) {
                AttractionCatsViewShape.CIRCLE -> {
                    val binding = RecyAttractionsCatsCircleItemShimmerBinding.inflate(LayoutInflater.from(parent.context), parent , false)
                    AttractionCatsCircleShimmerViewHolder(binding)
                }
                AttractionCatsViewShape.SQUARE -> {
                    val binding = RecyAttractionsCatsSquareItemShimmerBinding.inflate(LayoutInflater.from(parent.context), parent , false)
                    AttractionCatsSquareShimmerViewHolder(binding)
                }
            }
        }
        else {
            return when(viewShape) {
                AttractionCatsViewShape.CIRCLE -> {
                    val binding = RecyAttractionsCatsCircleItemBinding.inflate(LayoutInflater.from(parent.context), parent , false)
                    AttractionCatsCircleViewHolder(binding)
                }
                AttractionCatsViewShape.SQUARE -> {
                    val binding = RecyAttractionsCatsSquareItemBinding.inflate(LayoutInflater.from(parent.context), parent , false)
                    AttractionCatsSquareViewHolder(binding)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Shimmer holders match neither check and stay unbound. Data holders read the item at the
        // same position from dataList.
        if (holder is AttractionCatsCircleViewHolder) {
            holder.setData(dataList[position])
            holder.setIsRecyclable(false)

        }
        else if (holder is AttractionCatsSquareViewHolder) {
            holder.setData(dataList[position])
            holder.setIsRecyclable(false)
        }

    }

    override fun getItemCount(): Int {
        return if (isLoading) SHIMMER_ITEM_COUNT else dataList.size
    }

    /**
     * Read-only view of the differ's current list, which is empty until the first submit.
     */
    val dataList : List<AttractionCatsItemModel>
        get() {
            return differ.currentList
        }

    interface OnItemClickListener {
        fun onItemClick(attractionTypeId: Int)
    }
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Notifies the listener first, if one is set, then starts FilteredActivity with the item's
     * fields under the attr_ keys. Name, icon, cover and the count label may arrive as null.
     */
    private fun handleItemClick(id:Int,
                                context: Context ,
                                name: String?,
                                icon: String?,
                                cover: String?,
                                placeCount: String?) {
        onItemClickListener?.onItemClick(id)
        val intent = Intent(context, FilteredActivity::class.java)
        intent.putExtra("attr_id",id)
        intent.putExtra("attr_name",name)
        intent.putExtra("attr_icon",icon)
        intent.putExtra("attr_cover",cover)
        intent.putExtra("attr_place_count",placeCount)
        context.startActivity(intent)
    }

    inner class AttractionCatsCircleViewHolder(private val binding: RecyAttractionsCatsCircleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(item: AttractionCatsItemModel) {
            binding.txtAttrCatsTitle.text = item.name
            Glide.with(binding.imgAttrCatsBg.context)
                .load(ApiUrls.url(item.cover))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgAttrCatsBg)
            Glide.with(binding.imgAttrCatsIc.context)
                .load(ApiUrls.url(item.icon))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgAttrCatsIc)



            // The count label is built here. For example, a place_count of 12 gives 12, a space
            // and the count string, even though the circle card itself shows no count.
            binding.cardAttrCatsItem.setOnClickListener {
                handleItemClick(item.id,
                    binding.cardAttrCatsItem.context,
                    item.name,
                    item.icon,
                    item.cover,
                    "${item.place_count} ${itemView.context.getString(R.string.txt_attracionCats_count)}")
            }

        }
    }
    inner class AttractionCatsCircleShimmerViewHolder(binding: RecyAttractionsCatsCircleItemShimmerBinding) : RecyclerView.ViewHolder(binding.root)


    inner class AttractionCatsSquareViewHolder(private val binding: RecyAttractionsCatsSquareItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(item: AttractionCatsItemModel) {
            binding.txtAttrCatsTitle.text = item.name
            // Square cards display the same count label that a click passes on.
            binding.txtAttrCatsCount.text = "${item.place_count} ${itemView.context.getString(R.string.txt_attracionCats_count)}"
            Glide.with(binding.imgAttrCatsBg.context)
                .load(ApiUrls.url(item.cover))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgAttrCatsBg)

            Glide.with(binding.imgAttrCatsIc.context)
                .load(ApiUrls.url(item.icon))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgAttrCatsIc)

            // The info button appears only for a real description. An empty value, null, or the
            // literal text null all count as missing.
            if (!item.description.isNullOrEmpty() && item.description != "null") {
                binding.btnInfo.visibility = View.VISIBLE
            }
            // Show the info dialog unless it is already shown
            binding.btnInfo.setOnClickListener {
                // Shows the dialog only when no fragment with this tag is already present in
                // fragmentManager. The same tag is used when showing it, so the check finds an
                // open dialog.
                val existingDialog = fragmentManager.findFragmentByTag("DialogActInfo")
                if (existingDialog == null) {
                    val dialogActInfo = DialogActInfo.newInstance(
                        item.cover,
                        item.description ?: ""
                    )

                    dialogActInfo.show(fragmentManager, "DialogActInfo")
                }
            }

            binding.cardAttrCatsItem.setOnClickListener {
                handleItemClick(item.id,
                    binding.cardAttrCatsItem.context,
                    item.name,
                    item.icon,
                    item.cover,
                    "${item.place_count} ${itemView.context.getString(R.string.txt_attracionCats_count)}")
            }
        }


    }

    inner class AttractionCatsSquareShimmerViewHolder(binding: RecyAttractionsCatsSquareItemShimmerBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * The full refresh is used because every position's view type changes from shimmer to data, so
     * no holder can be reused across the switch. The lint warning about it is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(value: List<AttractionCatsItemModel>) {
        isLoading = false
        differ.submitList(value)
        notifyDataSetChanged()
    }
    private var lastAnimatedPosition = -1
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        // Same one-time rule as in the other adapter. Because the mark starts at -1, position 0
        // animates on first attach, and only positions above the highest one animated so far
        // animate after that.
        if (position > lastAnimatedPosition) {
            RecyclerViewItemAnimation.setSlideInRightAnim(holder.itemView, position, lastAnimatedPosition)
            lastAnimatedPosition = position
        }

    }
}
