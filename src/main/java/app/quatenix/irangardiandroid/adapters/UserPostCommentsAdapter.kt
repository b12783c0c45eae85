/*
 * Shows the user's own post comments in a RecyclerView. Each row has the post title, the comment
 * text, the post image, an approval label, a delete button and a tap target that opens the post's
 * details. New lists go in through dataList or setDataList and are diffed by AsyncListDiffer.
 * Every item read comes from differ.currentList, so rows show only the committed list. Deleting is
 * left to the owner through onDelete, and rows slide in only when they appear below every row
 * shown so far.
 */
package app.quatenix.irangardiandroid.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.databinding.RecyUserCommentsItemBinding
import app.quatenix.irangardiandroid.ui.details.BlogDetailsActivity
import app.quatenix.irangardiandroid.ui.profile.comments.userCommentsModels.UserPostCommentsModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class UserPostCommentsAdapter() :
    RecyclerView.Adapter<UserPostCommentsAdapter.UserCommentsAdapterViewHolder>() {

    /** Called when user wants to delete comment */
    var onDelete: ((UserPostCommentsModel) -> Unit)? = null

    /**
     * Rows are matched by id, so a changed comment with the same id updates in place; contents are
     * compared with equals to decide whether the row is rebound.
     */
    private val differCallback = object : DiffUtil.ItemCallback<UserPostCommentsModel>() {
        override fun areItemsTheSame(
            oldItem: UserPostCommentsModel,
            newItem: UserPostCommentsModel
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: UserPostCommentsModel,
            newItem: UserPostCommentsModel
        ) = oldItem == newItem
    }

    /**
     * The differ is bound to this adapter, so it sends change notifications to it once a diff
     * finishes on its background thread.
     */
    private val differ = AsyncListDiffer(this, differCallback)

    /**
     * Reading gives the list the differ last committed, which can lag behind a list just assigned
     * until its diff completes.
     */
    var dataList: List<UserPostCommentsModel>
        get() = differ.currentList
        set(value) = setDataList(value, null)

    /**
     * Highest adapter position animated so far; -1 means no row has animated yet.
     */
    private var lastAnimatedPosition = -1

    /** The setter of [dataList]; [onCommitted] runs once the new list is in the adapter. */
    fun setDataList(value: List<UserPostCommentsModel>, onCommitted: Runnable?) {
        // onCommitted is handed to submitList, which runs it once the new list is committed.
        differ.submitList(value, onCommitted)
        notifyDataSetChanged()
    }

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: UserCommentsAdapterViewHolder, position: Int) {
        holder.setData(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCommentsAdapterViewHolder {
        val binding = RecyUserCommentsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserCommentsAdapterViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: UserCommentsAdapterViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A holder with no position reports -1, which can never exceed a mark that starts at -1.
        // Example: rows 0 to 4 attach and the mark becomes 4; scrolling back to row 2 does not
        // animate it, but row 5 does.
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

    inner class UserCommentsAdapterViewHolder(private val binding: RecyUserCommentsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(model: UserPostCommentsModel) {
            // ---------------- TITLE ----------------
            binding.txtTitle.text = model.post.title

            // ---------------- COMMENT MESSAGE ----------------
            binding.txtCommentText.text = model.comment

            // ---------------- POST IMAGE ----------------
            val imageUrl = model.post.photo?.takeIf { it.isNotEmpty() }?.let {
                // A null or empty photo falls back to a bundled drawable id, so Glide is given
                // either the string from ApiUrls.url or an Int resource.
                ApiUrls.url(it)
            } ?: R.drawable.ir_gardi_logo_test

            // DATA caches the fetched source data on disk.
            Glide.with(binding.imgPhoto.context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgPhoto)

            // ---------------- APPROVED FLAG ----------------
            // approved == 1 → accent-colored text  Approved
            // otherwise     → orange text          Pending approval

            if (model.approved == 1) {
                binding.txtApproved.text = "تایید شده"
                binding.txtApproved.setTextColor(
                    binding.txtApproved.context.getColor(R.color.accent)
                )
            } else {
                binding.txtApproved.text = "در انتظار تایید"
                binding.txtApproved.setTextColor("#FF9800".toColorInt())
            }

            // ---------------- DELETE BUTTON ----------------
            binding.btnDeleteComment.setOnClickListener {
                // The model captured at bind time is passed, so the callback gets this row's item
                // even if positions shift later.
                onDelete?.invoke(model)
            }

            // ---------------- CARD CLICK → BLOG DETAILS ----------------
            binding.cardComment.setOnClickListener { view ->
                val context = view.context
                val intent = Intent(context, BlogDetailsActivity::class.java)
                // The extra carries the post's id, not the comment's id.
                intent.putExtra("blog_id", model.post_id)
                context.startActivity(intent)
            }
        }
    }
}
