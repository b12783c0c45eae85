/*
 * Shows a list of bag parent rows, each with an icon, a name, a ready count and a collapsible
 * nested list run by its own BagSubItemAdapter. setDataList feeds the rows through an
 * AsyncListDiffer and turns binding on. Each bind builds a fresh sub-adapter, hands it the stored
 * checkbox and remove listeners, and records it so getAllSelectedIds and getAllRemovedIds can
 * gather its ids. Listeners must be set before rows are bound, because they are copied into
 * sub-adapters only at bind time. When is_custom_list is true, the rename, add and remove buttons
 * and a long press on the name report to the custom-list listener with an action string.
 */
package app.quatenix.irangardiandroid.ui.profile.bag

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.adapters.RecyclerViewItemAnimation
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.databinding.RecyBagListParentItemBinding
import app.quatenix.irangardiandroid.ui.profile.bag.bagModels.BagParentItemModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BagMainAdapter(val is_custom_list: Boolean = false)
    : RecyclerView.Adapter<BagMainAdapter.BagMainAdapterViewHolder>() {
    /**
     * Kept here only to pass to each sub-adapter at bind, so changing it later does not reach
     * sub-adapters already built.
     */
    private var checkboxListener: BagSubItemAdapter.OnCheckboxChangedListener? = null
    private var onItemRemoveListener: BagSubItemAdapter.OnItemRemovedListener? = null
    private var customButtonListener: OnCustomListClickListener? = null

    interface OnCustomListClickListener {
        fun onCustomListButtonClicked(item: BagParentItemModel, action: String)
    }

    /**
     * Stays true until the first setDataList call, and while it is true onBindViewHolder leaves
     * rows unfilled.
     */
    private var isLoading = true
    /**
     * A new sub-adapter is appended on every bind, so the getAll methods read from every bind since
     * the list was last set; setDataList drops those of the replaced rows.
     */
    val subAdapters = mutableListOf<BagSubItemAdapter>()

    /**
     * Must be declared before differ, whose initializer reads it. Rows match by id and count as
     * unchanged only when the models are equal.
     */
    private val differCallback = object : DiffUtil.ItemCallback<BagParentItemModel>() {
        override fun areItemsTheSame(oldItem: BagParentItemModel, newItem: BagParentItemModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BagParentItemModel, newItem: BagParentItemModel): Boolean {
            return oldItem == newItem
        }
    }

    val dataList get() = differ.currentList

    private val differ = AsyncListDiffer(this, differCallback)

    /**
     * Highest position that has played the slide-in. It only grows and is never reset, so each
     * position animates once, the first time it is attached.
     */
    private var lastAnimatedPosition = -1

    /**
     * Joins every recorded sub-adapter's removed ids in recording order, without removing
     * duplicates.
     */
    fun getAllRemovedIds(): List<Int> {
        val allRemoved = mutableListOf<Int>()
        subAdapters.forEach { allRemoved += it.getRemovedIds() }
        return allRemoved
    }

    fun getAllSelectedIds(): List<Int> {
        val allChecked = mutableListOf<Int>()
        subAdapters.forEach { allChecked += it.getSelectedIds() }
        return allChecked
    }

    /**
     * The view stays visible while the animation runs and becomes GONE only when it ends, so
     * isShown still reports open until then.
     */
    private fun collapse(view: View) {
        val animation = AnimationUtils.loadAnimation(view.context, R.anim.collapse_slide_out)
        view.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) { view.visibility = View.GONE }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * Made visible first so the slide-in has a view to draw.
     */
    private fun expand(view: View) {
        view.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(view.context, R.anim.expand_slide_in)
        view.startAnimation(animation)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: List<BagParentItemModel>, onCommitted: Runnable? = null) {
        isLoading = false
        subAdapters.clear()
        differ.submitList(list, onCommitted)
        notifyDataSetChanged()
    }

    fun setOnCheckboxChangedListener(listener: BagSubItemAdapter.OnCheckboxChangedListener) {
        checkboxListener = listener
    }

    fun setOnCustomItemClickListener(listener: OnCustomListClickListener) {
        customButtonListener = listener
    }

    fun setOnItemRemoveListener(listener: BagSubItemAdapter.OnItemRemovedListener) {
        onItemRemoveListener = listener
    }

    override fun onBindViewHolder(holder: BagMainAdapterViewHolder, position: Int) {
        if(!isLoading){
            val model = differ.currentList[position]
            holder.setData(model, position)
            holder.setIsRecyclable(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BagMainAdapterViewHolder {
        val binding: RecyBagListParentItemBinding = RecyBagListParentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BagMainAdapterViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: BagMainAdapterViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A holder with no position reports -1, which never exceeds the starting value of -1, so
        // it is not animated. Example: attaching 5 when the last was 4 animates 5 and stores 5,
        // and scrolling back to 3 plays nothing.
        val position = holder.bindingAdapterPosition
        if (position > lastAnimatedPosition) {
            RecyclerViewItemAnimation.setSlideInRightAnim(holder.itemView, position, lastAnimatedPosition)
            lastAnimatedPosition = position
        }
    }

    inner class BagMainAdapterViewHolder(private val binding: RecyBagListParentItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun setData(model: BagParentItemModel, position: Int) {
            val isCustomViewVisibility: Int = if(is_custom_list) View.VISIBLE else View.GONE
            binding.btnAddCustomSubItem.visibility = isCustomViewVisibility
            binding.btnRemoveList.visibility = isCustomViewVisibility
            binding.btnRenameList.visibility = isCustomViewVisibility

            binding.btnRenameList.setOnClickListener {
                customButtonListener?.onCustomListButtonClicked(model, "rename_list")
            }

            binding.btnAddCustomSubItem.setOnClickListener {
                customButtonListener?.onCustomListButtonClicked(model, "add_sub_item")
            }

            binding.btnRemoveList.setOnClickListener {
                customButtonListener?.onCustomListButtonClicked(model, "remove_list")
            }

            if(is_custom_list){
                // Only attached for custom lists. Since is_custom_list is fixed per adapter, rows
                // of a non-custom adapter never get this handler.
                binding.txtBagParent.setOnLongClickListener {
                    customButtonListener?.onCustomListButtonClicked(model, "rename_list")
                    true
                }
            }

            // Clearing first cancels any request still loading into this recycled view, so the
            // previous row's icon cannot land here. DATA caches the downloaded source, and rows
            // without an icon get the checklist drawable directly.
            Glide.with(binding.imgBagParent.context).clear(binding.imgBagParent)
            if(!model.icon.isNullOrEmpty())
                Glide.with(binding.imgBagParent.context)
                    .load(ApiUrls.url(model.icon))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ic_bag_checklist)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgBagParent)
            else
                binding.imgBagParent.setImageResource(R.drawable.ic_bag_checklist)

            binding.txtBagParent.text = model.name

            // Null children count as zero. Example: three children with two checked shows 2 of 3
            // ready, and no children shows the no-items text. The text is set only here, so it
            // changes only when the row is bound again.
            val totalItems = model.children?.size ?: 0
            val readyItems = model.children?.count { it.isChecked } ?: 0
            binding.txtBagCount.text = if (totalItems == 0) "هنوز موردی ندارد"
            else "$readyItems از $totalItems آماده"

            // A new sub-adapter per bind, so its selected and removed sets start empty. The
            // listeners are copied in before the data so its first binds already have them.
            val subAdapter = BagSubItemAdapter(is_custom_list)
            subAdapters.add(subAdapter)
            checkboxListener?.let {
                subAdapter.setOnCheckboxChangedListener(it)
            }
            onItemRemoveListener?.let {
                subAdapter.setOnItemRemoveListener(it)
            }
            subAdapter.setDataList(model.children)
            binding.recyBagSubList.adapter = subAdapter

            // Set initial arrow state and no animation
            val isExpanded = binding.recyBagSubList.isShown
            // The open or closed state lives in the sub-list view, not the model, so a recycled
            // holder keeps its previous row's state and the arrow is matched to it.
            binding.imgExpand.rotation = if (isExpanded) 180f else 0f

            // Toggles on what isShown reports at click time, turning the arrow to 180 degrees when
            // opening and back to 0 when closing, over 200 ms.
            binding.cardBagParent.setOnClickListener {
                val isOpen = binding.recyBagSubList.isShown
                if (isOpen) {
                    collapse(binding.recyBagSubList)
                    binding.imgExpand.animate().rotation(0f).setDuration(200).start()
                } else {
                    expand(binding.recyBagSubList)
                    binding.imgExpand.animate().rotation(180f).setDuration(200).start()
                }
            }

        }

    }
}
