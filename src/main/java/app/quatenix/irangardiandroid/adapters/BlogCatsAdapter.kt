/*
 * Shows blog categories as selectable cards, with five shimmer placeholders until setDataList
 * arrives. selectedItemPosition, shared by all holders, picks the one highlighted card. A tap
 * reports the category id to the OnItemClickListener, moves the selection and redraws the affected
 * rows.
 */
package app.quatenix.irangardiandroid.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.databinding.RecyBlogCatsItemBinding
import app.quatenix.irangardiandroid.models.BlogCatsModel

class BlogCatsAdapter : RecyclerView.Adapter<BlogCatsAdapter.BlogCatsAdapterViewHolder>()
{
    private var isLoading: Boolean = true

    private val SHIMMER_ITEM_COUNT = 5

    // differ
    private val differCallback: BlogCatsDifferCallback = BlogCatsDifferCallback()
    private val differ: AsyncListDiffer<BlogCatsModel> = AsyncListDiffer<BlogCatsModel>(this, differCallback)

    private var onItemClickListener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClick(categoryId: Int)
    }
    /**
     * Starts at 0, so the first category is highlighted before any tap. It is an index into the
     * list, not a category id, and setDataList does not reset it.
     */
    var selectedItemPosition: Int = 0

    fun getDataList(): List<BlogCatsModel>
    {
        return differ.currentList
    }

    override fun getItemCount(): Int {
        return if (isLoading) SHIMMER_ITEM_COUNT else differ.currentList.size
    }

    fun setDataList(list: List<BlogCatsModel>) {
        isLoading = false

        differ.submitList(list)
        notifyDataSetChanged()
    }

    inner class BlogCatsAdapterViewHolder(private val binding: RecyBlogCatsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(model: BlogCatsModel, position: Int) {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.hideShimmer()

            // Highlight the selected category
            val context = binding.cardBlogCats.context
            if (position == selectedItemPosition) {
                binding.cardBlogCats.setCardBackgroundColor(context.getColor(R.color.accent))
                binding.txtBlogCatsName.setTextColor(Color.WHITE)
                // Only the selected card gets the fade animation, and the animation plays again on
                // every rebind of that row.
                RecyclerViewItemAnimation.fadeInHalfAnime(binding.cardBlogCats)
            } else {
                binding.cardBlogCats.setCardBackgroundColor(context.getColor(R.color.card_bg))
                binding.txtBlogCatsName.setTextColor(context.getColor(R.color.text_primary))
            }

            // Titles
            binding.txtBlogCatsName.text = model.name

            binding.cardBlogCats.setOnClickListener {
                val oldPosition: Int = selectedItemPosition
                // Read at click time rather than captured in setData, because the row may have
                // moved since it was bound.
                val clickedPosition: Int = adapterPosition
                // NO_POSITION means the holder currently has no adapter position, so the tap is
                // ignored.
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                handleItemClick(model.id)
                selectedItemPosition = clickedPosition

                // Redraws the previous and the new selection so their colours swap; a tap on the
                // already selected card skips this.
                if (oldPosition != clickedPosition) {
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(clickedPosition)
                }
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener)
    {
        this.onItemClickListener = listener
    }

    override fun onBindViewHolder(holder: BlogCatsAdapterViewHolder, position: Int) {
        if (!isLoading) {
            val model: BlogCatsModel = differ.currentList[position]
            holder.setData(model, position)
            holder.setIsRecyclable(false)
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun handleItemClick(id: Int) {
        onItemClickListener?.onItemClick(id)
        // Rebinding happens on the next layout pass, after the click handler has already stored
        // the new selectedItemPosition, so every row is redrawn with the updated highlight.
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogCatsAdapterViewHolder {
        val binding = RecyBlogCatsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlogCatsAdapterViewHolder(binding)
    }
}
