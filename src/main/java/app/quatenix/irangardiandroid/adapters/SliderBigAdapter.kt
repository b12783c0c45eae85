/*
 * Feeds a RecyclerView with banner images, showing one shimmer row until dataList is first
 * assigned and the differ's current list after that. Assigning dataList clears the loading flag,
 * submits the list to an AsyncListDiffer and forces a full refresh. Each bound holder stops its
 * shimmer. A banner with a blank path shows a local placeholder drawable and cannot be clicked.
 * Any other banner is loaded from the API URL with Glide, and the progress indicator is hidden
 * when that load succeeds or fails. Taps report the holder's current adapter position through
 * onItemClick.
 */
package app.quatenix.irangardiandroid.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.quatenix.irangardiandroid.PhotoCredit
import app.quatenix.irangardiandroid.PlaceImages
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.databinding.ViewpagerSliderBigItemBinding
import app.quatenix.irangardiandroid.models.BannerHomeModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * onItemClick receives the adapter position of the tapped banner. The default does nothing.
 */
class SliderBigAdapter(
    var onItemClick: (position: Int) -> Unit = {},
) : RecyclerView.Adapter<SliderBigAdapter.SliderBigAdapterViewHolder>() {

    // Passed as typeId to PlaceImages.placeholder, and only used for banners with a blank
    // image path.
    var placeholderTypeId: Int? = null

    // Starts true and is cleared only by the dataList setter. Nothing shown here sets it back to
    // true.
    private var isLoading: Boolean = true
    // While loading, the list shows exactly one placeholder row, and that row is never bound to
    // data.
    private val shimmerItemCount = 1

    // Banners count as the same item when their ids match. Their contents are compared with ==,
    // which calls BannerHomeModel.equals.
    private val differCallback = object : DiffUtil.ItemCallback<BannerHomeModel>() {
        override fun areItemsTheSame(
            oldItem: BannerHomeModel,
            newItem: BannerHomeModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BannerHomeModel,
            newItem: BannerHomeModel
        ): Boolean {
            return oldItem == newItem
        }
    }
    // The differ owns the displayed list and dispatches its change notifications to this adapter.
    private val differ = AsyncListDiffer(this, differCallback)

    var dataList: MutableList<BannerHomeModel>
        get() = differ.currentList
        set(value) {
            isLoading = false
            // The differ decides what changed between the old and new banner lists.
            differ.submitList(value)
            // The shimmer row was never part of the differ's list, so a full refresh is needed to
            // drop it and re-query getItemCount.
            notifyDataSetChanged()
        }


    override fun getItemCount(): Int {
        // For example, this returns 1 while loading, then 3 after a three-banner list is assigned.
        // An empty list gives 0 rows.
        return if (isLoading) shimmerItemCount else differ.currentList.size
    }

    override fun onBindViewHolder(holder: SliderBigAdapterViewHolder, position: Int) {
        if (isLoading) {
            // Nothing to bind while the shimmer placeholders show
            return
        } else {
            val data = differ.currentList[position]
            holder.setData(data, position)
            // Marks the holder non-recyclable, so RecyclerView will not reuse it to show another
            // position.
            holder.setIsRecyclable(false)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SliderBigAdapterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewpagerSliderBigItemBinding.inflate(inflater, parent, false)
        return SliderBigAdapterViewHolder(binding)
    }

    inner class SliderBigAdapterViewHolder(private val binding: ViewpagerSliderBigItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(item: BannerHomeModel, position: Int) {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.hideShimmer()

            // A blank path means there is no remote image, so the progress bar and photo credit
            // are hidden.
            if (item.path.isBlank()) {
                binding.progressImage.visibility = View.GONE
                // The placeholder drawable is chosen from the banner id together with
                // placeholderTypeId.
                binding.imgSliderBig.setImageResource(PlaceImages.placeholder(id = item.id, typeId = placeholderTypeId))
                // Clearing the listener also drops a tap listener left by an earlier bind of this
                // holder.
                binding.imgSliderBig.setOnClickListener(null) //should not be clicked by user
                binding.txtPhotoCredit.visibility = View.GONE
            } else {
                // The progress bar stays visible until one of the listener callbacks below hides
                // it.
                binding.progressImage.visibility = View.VISIBLE

                // DATA caching keeps the original downloaded bytes on disk, and the image
                // cross-fades in once loaded.
                Glide.with(binding.imgSliderBig.context)
                    .load(ApiUrls.url(item.path))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressImage.visibility = View.GONE
                            // Returning false lets Glide go on with its normal failure handling on
                            // the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressImage.visibility = View.GONE
                            // Returning false lets Glide set the drawable into imgSliderBig
                            // itself.
                            return false
                        }
                    })
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imgSliderBig)

                // The credit text is bound only for banners with an image. The blank-path branch
                // hides it.
                PhotoCredit.bind(binding.txtPhotoCredit, item)

                // The position is read when the banner is tapped.
                binding.imgSliderBig.setOnClickListener {
                    val currentPosition = adapterPosition
                    // NO_POSITION is returned while the holder is detached or an adapter update is
                    // pending, and such taps are ignored.
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        onItemClick(currentPosition)
                    }
                }
            }
        }
    }
}
