/*
 * Lists the user's place comments as cards showing the place, the comment text and its approval
 * state, with a delete callback and a tap that opens the place's details screen. Lists are
 * submitted to an AsyncListDiffer, and each bind reads from its current list. As cards attach, a
 * slide-in animation runs only for positions past the highest one already animated.
 */
package app.quatenix.irangardiandroid.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.PlaceImages
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.databinding.RecyUserCommentsItemBinding
import app.quatenix.irangardiandroid.ui.details.PlacesDetailsActivity
import app.quatenix.irangardiandroid.ui.profile.comments.userCommentsModels.UserPlaceCommentsModel

class UserPlaceCommentsAdapter : RecyclerView.Adapter<UserPlaceCommentsAdapter.UserCommentsAdapterViewHolder>() {

    private val differCallback = UserPlaceCommentsDiffCallback()
    private val differ = AsyncListDiffer(this, differCallback)


    /**
     * Receives the model whose delete button was tapped; the adapter does not remove the row
     * itself, so the caller must submit a new list.
     */
    var onDelete: ((UserPlaceCommentsModel) -> Unit)? = null

    var dataList: List<UserPlaceCommentsModel>
        get() = differ.currentList
        set(value) = setDataList(value, null)

    /** The setter of [dataList]; [onCommitted] runs once the new list is in the adapter. */
    fun setDataList(value: List<UserPlaceCommentsModel>, onCommitted: Runnable?) {
        differ.submitList(value, onCommitted)
        // Rebinds every row right away with whatever list is current, on top of the updates the
        // differ dispatches once its diff finishes.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): UserCommentsAdapterViewHolder {
        val binding = RecyUserCommentsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserCommentsAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserCommentsAdapterViewHolder, position: Int) {
        holder.setData(differ.currentList[position])
    }

    /* ---- انیمیشن ورود ---- */
    private var lastAnimatedPosition = -1

    override fun onViewAttachedToWindow(holder: UserCommentsAdapterViewHolder) {
        super.onViewAttachedToWindow(holder)
        val pos = holder.bindingAdapterPosition
        // Only rows past the highest position animated so far get the animation. For example,
        // after rows 0 to 5 are shown, scrolling back to row 3 does not replay it, but row 6 is
        // animated.
        if (pos > lastAnimatedPosition) {
            RecyclerViewItemAnimation.setSlideInRightAnim(
                holder.itemView, pos, lastAnimatedPosition
            )
            lastAnimatedPosition = pos
        }
    }

    /* ---- ViewHolder ---- */
    inner class UserCommentsAdapterViewHolder(
        private val binding: RecyUserCommentsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setData(model: UserPlaceCommentsModel) = with(binding) {
            txtTitle.text = model.place?.name
            txtCommentText.text = model.comment
            // When the place or its id is null, the comment's own id is passed instead.
            PlaceImages.load(imgPhoto, model.place?.photo?.path, model.place?.id ?: model.id)

            // Only approved == 1 counts as approved; null or any other value shows the pending
            // label in orange.
            if (model.approved == 1) {
                txtApproved.text = "تایید شده"
                txtApproved.setTextColor(txtApproved.context.getColor(R.color.accent))
            } else {
                txtApproved.text = "در انتظار تایید"
                txtApproved.setTextColor(0xFFFF9800.toInt()) // نارنجی فقط برای pending
            }

            // دکمه حذف
            btnDeleteComment.setOnClickListener { onDelete?.invoke(model) }

            // باز‌کردن صفحه‌ی مکان
            cardComment.setOnClickListener { openPlaceDetails(model) }
        }

        private fun openPlaceDetails(model: UserPlaceCommentsModel) {
            Intent(
                binding.cardComment.context,
                PlacesDetailsActivity::class.java
            ).apply {
                // Sends the comment's place_id field, not place?.id, so the details screen gets
                // that value even when the nested place is null.
                putExtra("place_id", model.place_id)
                binding.cardComment.context.startActivity(this)
            }
        }
    }
}
