/*
 * Supplies the pages of a full-screen image pager from a list that is fixed when the adapter is
 * built. Each page's binding is inflated in onCreateViewHolder, and onBindViewHolder hands the
 * item at that position to bind. bind loads the image with Glide from the URL that ApiUrls.url
 * builds from the model's path, shows a progress indicator until the load succeeds or fails, and
 * fills in the photo credit text.
 */
package app.quatenix.irangardiandroid.ui.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.quatenix.irangardiandroid.PhotoCredit
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.databinding.ItemFullScreenSliderBinding
import app.quatenix.irangardiandroid.models.BannerHomeModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import android.graphics.drawable.Drawable

class FullScreenSliderAdapter(
    private val images: List<BannerHomeModel>
) : RecyclerView.Adapter<FullScreenSliderAdapter.FullScreenSliderViewHolder>() {

    inner class FullScreenSliderViewHolder(private val binding: ItemFullScreenSliderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The progress indicator is shown again on every bind because view holders are reused, and
         * a recycled holder may still have it hidden from its earlier image.
         */
        fun bind(model: BannerHomeModel) {
            // Show progress bar
            binding.progressImage.visibility = View.VISIBLE

            Glide.with(binding.fullScreenImage.context)
                .load(ApiUrls.url(model.path))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The indicator is hidden on failure too, so it does not spin forever.
                        // Returning false lets Glide carry on with its default failure handling.
                        binding.progressImage.visibility = View.GONE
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
                        // Returning false leaves Glide to put the drawable into the target itself.
                        return false
                    }
                })
                .into(binding.fullScreenImage)

            // The credit is bound whatever the outcome of the image load.
            PhotoCredit.bind(binding.txtPhotoCredit, model)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FullScreenSliderAdapter.FullScreenSliderViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemFullScreenSliderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FullScreenSliderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: FullScreenSliderViewHolder, position: Int) {
        holder.bind(images[position])
    }
}
