/*
 * Shows user comments in a RecyclerView, each row with the author's display name and initial, an
 * optional profile photo, a Persian-calendar date and the comment text. Lists enter through
 * setDataList into an AsyncListDiffer, and its currentList drives both the item count and row
 * binding. The view holder fills one row from a model and calls persianDate to turn the Gregorian
 * prefix of created_at into Persian-calendar text.
 */
package app.quatenix.irangardiandroid.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.databinding.RecyCommentsItemBinding
import app.quatenix.irangardiandroid.models.CommentsModel

import com.bumptech.glide.Glide
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.CommentsAdapterViewHolder>() {

    private val differCallback = object : DiffUtil.ItemCallback<CommentsModel>(){
        override fun areItemsTheSame(
            oldItem: CommentsModel,
            newItem: CommentsModel
        ): Boolean {
            // Rows match by id, so a changed comment with the same id counts as an update of an
            // existing row rather than a removal plus an insertion.
            return oldItem.id==newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CommentsModel,
            newItem: CommentsModel
        ): Boolean {
            return oldItem == newItem
        }

    }
    private val differ = AsyncListDiffer(this, differCallback)

    fun setDataList(data:List<CommentsModel>){
        differ.submitList(data)
        // Forces an immediate rebind of every row, on top of the updates the differ dispatches
        // once its diff completes.
        notifyDataSetChanged()
    }

    fun getDataList():List<CommentsModel>{
        return differ.currentList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentsAdapterViewHolder {
        val binding = RecyCommentsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return CommentsAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentsAdapterViewHolder, position: Int) {
        holder.apply{
            setData(differ.currentList[position])
            // Marks the holder as not recyclable, so RecyclerView will not reuse this row's view
            // for another position while the flag is set.
            setIsRecyclable(false)
        }
    }


    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class CommentsAdapterViewHolder(private val binding: RecyCommentsItemBinding): RecyclerView.ViewHolder(binding.root){
        fun setData(model: CommentsModel){

            val commentText = model.comment

            val userPhoto = model.user?.photo
            // Names fall back in order: first and last name joined by a space, then username, then
            // a fixed label. For example, a null first name and the last name "Ahmadi" give
            // "Ahmadi".
            var userName: String = listOfNotNull(model.user?.first_name, model.user?.last_name)
                .joinToString(" ").trim()
            if (userName.isEmpty()) userName = model.user?.username ?: ""
            if (userName.isEmpty()) userName = "کاربر ایران‌گردی"

            binding.apply {
                txtCommentUserName.text = userName
                // The initial is the first character of whichever name was chosen, so it is never
                // empty.
                txtUserInitial.text = userName.take(1)

                // A missing or empty photo path hides the image, so no picture from an earlier
                // bind stays visible.
                if (!userPhoto.isNullOrEmpty()){
                    imgUserProfile.visibility = View.VISIBLE

                    val url = ApiUrls.url(userPhoto)

                    // DiskCacheStrategy.RESOURCE keeps the decoded image on disk, so a rebound row
                    // can redraw without fetching it again.
                    Glide.with(imgUserProfile.context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imgUserProfile)
                }else
                    imgUserProfile.visibility = View.GONE
                txtCommentDate.text = persianDate(model.created_at)
                // An empty result from persianDate, from a missing or invalid date, hides the date
                // view.
                txtCommentDate.visibility = if (txtCommentDate.text.isNullOrEmpty()) View.GONE else View.VISIBLE

                txtCommentText.text = commentText ?: ""

            }
        }
    }

    // Formats the yyyy-MM-dd prefix of the given date; returns "" for missing or invalid input
    private fun persianDate(date: String?): String{
        if (date.isNullOrEmpty()) return ""
        // Anything shorter than ten characters cannot hold a yyyy-MM-dd prefix.
        if (date.length < 10) return ""

        return try {
            val dateStr = date.substring(0, 10)

            // For example, "2024-03-05T12:00:00" becomes [2024, 3, 5]. A non-numeric part throws
            // NumberFormatException and fewer than three parts fail on indexing; the catch below
            // turns both into "".
            val dateVal: List<Int> = dateStr
                .split("-")
                .map { it.toInt() }
            val persianCalendar = PersianDate()
            persianCalendar.initGrgDate(dateVal[0], dateVal[1], dateVal[2])
            // The pattern yields the day, the Persian month name and the year.
            val str = "d ${persianCalendar.monthName()} Y"

            PersianDateFormat.format(persianCalendar, str)
        }catch (e: Exception){
            ""
        }
    }

}
