/*
 * Keeps an in-memory list of search history entries and shows each one through a view binding with
 * a text and a delete button. Tapping the row or its delete button only forwards the entry to the
 * constructor callbacks. The list itself changes only through submit, remove and clear.
 */
package app.quatenix.irangardiandroid.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.databinding.RecySearchHistoryItemBinding
import app.quatenix.irangardiandroid.models.SearchHistoryItemModel

class SearchHistoryAdapter(
    val onClick: (SearchHistoryItemModel) -> Unit,
    val onDelete: (SearchHistoryItemModel) -> Unit
) : RecyclerView.Adapter<SearchHistoryAdapter.Holder>() {

    private val items = ArrayList<SearchHistoryItemModel>()

    fun submit(list: List<SearchHistoryItemModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Matches by id, not by object equality, and removes only the first match; an unknown id
     * changes nothing. notifyItemRemoved lets the row animate out instead of redrawing the whole
     * list.
     */
    fun remove(item: SearchHistoryItemModel) {
        val index = items.indexOfFirst { it.id == item.id }
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Returns a copy, so later changes to the adapter do not alter it.
     */
    fun snapshot(): List<SearchHistoryItemModel> = items.toList()

    fun isEmpty(): Boolean = items.isEmpty()

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A null text shows as an empty row.
        holder.binding.txtHistoryText.text = item.text ?: ""
        holder.binding.root.setOnClickListener { onClick(item) }
        holder.binding.btnHistoryDelete.setOnClickListener { onDelete(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = RecySearchHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return Holder(binding)
    }

    inner class Holder(val binding: RecySearchHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
