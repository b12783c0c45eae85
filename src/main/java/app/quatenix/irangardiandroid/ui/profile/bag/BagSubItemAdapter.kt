/*
 * Shows one parent's sub-items as checkable rows and records which ids the user checked or
 * unchecked since the adapter was created or last cleared. Each checkbox change updates the
 * model's isChecked, moves the id between selectedIds and removedIds, and notifies the checkbox
 * listener. The remove button only reports the id to the remove listener and leaves the list
 * unchanged.
 */
package app.quatenix.irangardiandroid.ui.profile.bag

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.quatenix.irangardiandroid.databinding.RecyBagListSubItemBinding
import app.quatenix.irangardiandroid.ui.profile.bag.bagModels.BagSubItemModel

class BagSubItemAdapter(val is_custom_item: Boolean)
    : RecyclerView.Adapter<BagSubItemAdapter.BagSubItemAdapterViewHolder>() {
    private var checkboxListener: OnCheckboxChangedListener? = null
    private var onItemRemoveListener: OnItemRemovedListener? = null
    /**
     * An id is in at most one of these sets, because each toggle adds it to one and removes it
     * from the other. Example: checking and then unchecking item 7 leaves it only in removedIds.
     */
    private val selectedIds = mutableSetOf<Int>()
    private val removedIds = mutableSetOf<Int>()

    interface OnCheckboxChangedListener {
        fun onCheckboxChanged(isChecked: Boolean = false)
    }

    interface OnItemRemovedListener {
        fun onItemRemovedBtnClicked(id: Int)
    }

    /**
     * Declared before differ, whose initializer reads it.
     */
    private val differCallback = object : DiffUtil.ItemCallback<BagSubItemModel>() {
        override fun areItemsTheSame(oldItem: BagSubItemModel, newItem: BagSubItemModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BagSubItemModel, newItem: BagSubItemModel): Boolean {
            return oldItem == newItem
        }
    }

    val dataList get() = differ.currentList

    private val differ = AsyncListDiffer(this, differCallback)

    /**
     * Empties both sets, so only toggles made afterwards are reported.
     */
    fun clearSelectionSets(){
        selectedIds.clear()
        removedIds.clear()
    }

    /**
     * Returns copies, so later toggles do not change lists already handed out. The order follows
     * the set's iteration.
     */
    fun getRemovedIds(): List<Int> = removedIds.toList()

    fun getSelectedIds(): List<Int> = selectedIds.toList()

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: List<BagSubItemModel>) {
        differ.submitList(list)
        notifyDataSetChanged()
    }

    fun setOnCheckboxChangedListener(listener: OnCheckboxChangedListener) {
        checkboxListener = listener
    }

    fun setOnItemRemoveListener(listener: OnItemRemovedListener) {
        onItemRemoveListener = listener
    }

    override fun onBindViewHolder(holder: BagSubItemAdapterViewHolder, position: Int) {
        val model = differ.currentList[position]
        holder.setData(model, position)
        holder.setIsRecyclable(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BagSubItemAdapterViewHolder {
        val binding: RecyBagListSubItemBinding = RecyBagListSubItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BagSubItemAdapterViewHolder(binding)
    }

    inner class BagSubItemAdapterViewHolder(private val binding: RecyBagListSubItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun setData(model: BagSubItemModel, position: Int) {
            // The button is only ever shown here, never hidden, so for non-custom adapters it
            // keeps whatever visibility the layout gives it.
            if(is_custom_item) binding.btnRemoveItem.visibility = View.VISIBLE

            binding.btnRemoveItem.setOnClickListener {
                onItemRemoveListener?.onItemRemovedBtnClicked(model.id)
            }

            binding.txtSubListName.text = model.name

            // Detached before the bound state is set, so restoring isChecked on a recycled view
            // does not fire the previous row's handler and record a change the user never made.
            binding.checkBoxSubItem.setOnCheckedChangeListener(null)
            binding.checkBoxSubItem.isChecked = model.isChecked

            // Passes true to the listener for both states, and writes the new state into the model
            // so a later bind shows it.
            binding.checkBoxSubItem.setOnCheckedChangeListener { _, isChecked ->
                checkboxListener?.onCheckboxChanged(true)
                model.isChecked = isChecked
                if (isChecked) {
                    selectedIds.add(model.id)
                    removedIds.remove(model.id)
                } else {
                    selectedIds.remove(model.id)
                    removedIds.add(model.id)
                }
            }

            // Tapping the card flips the checkbox, which runs the same handler as a direct tap.
            binding.cardBagSubItem.setOnClickListener {
                binding.checkBoxSubItem.isChecked = !binding.checkBoxSubItem.isChecked
            }

        }

    }
}
