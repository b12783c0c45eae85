/*
 * Shows blog post search results in the layout used for place results. The title goes into the
 * name field, the address field shows a fixed Persian label, rating and type are hidden, and the
 * location icon becomes a blog icon. Photos load through Glide from a base URL read from a system
 * property. Tapping a card opens BlogDetailsActivity for that post.
 */
package app.quatenix.irangardiandroid.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.databinding.RecySearchResultItemBinding
import app.quatenix.irangardiandroid.models.SearchPostModel
import app.quatenix.irangardiandroid.ui.details.BlogDetailsActivity
import com.bumptech.glide.Glide

class SearchPostAdapter : RecyclerView.Adapter<SearchPostAdapter.Holder>() {

    private val items = ArrayList<SearchPostModel>()

    /**
     * The getter exposes the backing list; assigning a new list copies the results in and redraws
     * the whole list.
     */
    var dataList: List<SearchPostModel>
        get() = items
        set(value) {
            items.clear()
            items.addAll(value)
            notifyDataSetChanged()
        }

    class Holder(val binding: RecySearchResultItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = RecySearchResultItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.txtPlaceName.text = item.title ?: ""
        holder.binding.txtPlaceAddress.text = "مقاله"
        holder.binding.txtPlaceRate.visibility = View.GONE
        holder.binding.txtPlaceType.visibility = View.GONE
        holder.binding.imgLocation.setImageResource(R.drawable.ic_blog_black_23)

        // An empty photo string is treated like null, so both fall back to the built-in logo.
        val imagePath = item.photo?.takeIf { it.isNotEmpty() }
        // Clears any pending load on the recycled image before a new one starts.
        Glide.with(holder.binding.imgPlaceBg.context).clear(holder.binding.imgPlaceBg)
        if (imagePath != null) {
            // Only the file name after the last slash is kept, so a photo of "uploads/posts/a.jpg"
            // becomes "a.jpg". A value with no slash is used whole.
            val fileName = imagePath.substringAfterLast('/')
            // If the quatenix.api.baseUrl property is unset, the built-in default base is used,
            // and the file name is appended to it directly.
            Glide.with(holder.binding.imgPlaceBg.context)
                .load(System.getProperty("quatenix.api.baseUrl", "https://api.app-host.example/") + fileName)
                .into(holder.binding.imgPlaceBg)
        } else {
            holder.binding.imgPlaceBg.setImageResource(R.drawable.ir_gardi_logo_test)
        }

        val binding = holder.binding
        // The post id is captured at bind time and passed as the "blog_id" extra.
        binding.cardPlacesItem.setOnClickListener {
            val ctx = binding.cardPlacesItem.context
            ctx.startActivity(
                Intent(ctx, BlogDetailsActivity::class.java)
                    .putExtra("blog_id", item.id)
            )
        }
    }
}
