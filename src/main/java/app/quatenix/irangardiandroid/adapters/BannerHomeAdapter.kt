/*
 * Shows one shimmer placeholder page until setDataList supplies banners, then one image page per
 * banner. isLoading decides both the item count and whether onBindViewHolder fills a holder. The
 * banner list itself lives in an AsyncListDiffer driven by BannerHomeDifferCallback. Each bound
 * holder stops its shimmer and loads the banner image with Glide, caching the decoded resource on
 * disk.
 */
package app.quatenix.irangardiandroid.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.databinding.ViewpagerBannerHomeItemBinding
import app.quatenix.irangardiandroid.models.BannerHomeModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BannerHomeAdapter : RecyclerView.Adapter<BannerHomeAdapter.BannerHomeAdapterViewHolder>() {
    /**
     * True until the first setDataList call, and no method sets it back, so the placeholder
     * appears only before the first data arrives.
     */
    private var isLoading: Boolean = true

    private val SHIMMER_ITEM_COUNT = 1

    // differ
    private val differCallback: BannerHomeDifferCallback = BannerHomeDifferCallback()
    private val differ: AsyncListDiffer<BannerHomeModel> = AsyncListDiffer<BannerHomeModel>(this, differCallback)

    fun getDataList(): List<BannerHomeModel>
    {
        return differ.currentList
    }

    override fun getItemCount(): Int {
        // While loading this reports 1 even though the differ list is empty, so a single
        // placeholder page is laid out.
        return if (isLoading) SHIMMER_ITEM_COUNT else differ.currentList.size
    }

    fun setDataList(list: List<BannerHomeModel>) {
        isLoading = false

        differ.submitList(list)
        // Full refresh so the switch from the placeholder count to the real count is redrawn at
        // once, on top of whatever the differ dispatches.
        notifyDataSetChanged()
    }

    inner class BannerHomeAdapterViewHolder(private val binding: ViewpagerBannerHomeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(model: BannerHomeModel) {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.hideShimmer()

            // Banner image
            Glide.with(binding.imgHomeBanner.context)
                .load(ApiUrls.url(model.path))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgHomeBanner)
        }
    }

    override fun onBindViewHolder(holder: BannerHomeAdapterViewHolder, position: Int) {
        // Skipped during loading, which leaves the placeholder's shimmer running.
        if (!isLoading) {
            val model: BannerHomeModel = differ.currentList[position]
            holder.setData(model)
            holder.setIsRecyclable(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHomeAdapterViewHolder {
        val binding = ViewpagerBannerHomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerHomeAdapterViewHolder(binding)
    }
}
