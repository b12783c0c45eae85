/*
 * Lists blog posts either as simple cards or as detailed cards with a summary and a Persian date,
 * chosen once through viewShape. While isLoading is true the adapter reports two shimmer items.
 * setDataList ends loading, appendData adds further pages, and clearAndShowShimmer returns to the
 * placeholder state. In the detailed shape, binding the last item asks the OnLoadMoreListener for
 * another page unless setIsLastPage(true) was called. Tapping any card opens BlogDetailsActivity
 * with the post id.
 */
package app.quatenix.irangardiandroid.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.databinding.RecyBlogDetailedItemBinding
import app.quatenix.irangardiandroid.databinding.RecyBlogDetailedItemShimmerBinding
import app.quatenix.irangardiandroid.databinding.RecyBlogSimpleItemBinding
import app.quatenix.irangardiandroid.models.BlogDataItemModel
import app.quatenix.irangardiandroid.ui.details.BlogDetailsActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

class BlogAdapter(private val viewShape: BlogViewShape = BlogViewShape.SIMPLE) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    private var listener: OnLoadMoreListener? = null
    fun setOnLoadMoreListener(listener: OnLoadMoreListener)
    {
        this.listener = listener
    }
    /**
     * Set by the caller when no further pages exist; it is checked only in the detailed branch of
     * onBindViewHolder.
     */
    private var isLastPage = false
    fun setIsLastPage(isLastPage: Boolean)
    {
        this.isLastPage = isLastPage
    }

    private var isLoading: Boolean = true

    private val SHIMMER_ITEM_VIEW_TYPE = 1
    private val BLOG_ITEM_VIEW_TYPE = 2
    private val SHIMMER_ITEM_COUNT = 2

    // differ
    private val differCallback = BlogAdapterDifferCallback()
    private val differ: AsyncListDiffer<BlogDataItemModel> = AsyncListDiffer<BlogDataItemModel>(this, differCallback)
    fun appendData(list: List<BlogDataItemModel>)
    {
        // Concatenation builds a new list instance, which AsyncListDiffer needs before it will
        // diff; items repeated across pages are not removed.
        differ.submitList(differ.currentList + list)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAndShowShimmer()
    {
        // isLoading becomes true only after the empty list is committed, so the two shimmer items
        // replace the old rows in one full refresh.
        differ.submitList(emptyList()) {
            isLoading = true
            notifyDataSetChanged()
        }
    }

    private var onItemClickListener: OnItemClickListener? = null
    interface OnLoadMoreListener {
        fun onLoadMore()
    }
    interface OnItemClickListener {
        fun onItemClick(blogId: Int)
    }

    /**
     * Notifies the optional listener and then always opens BlogDetailsActivity, passing the id as
     * the "blog_id" extra.
     */
    private fun handleItemClick(id: Int, context: Context) {
        onItemClickListener?.onItemClick(id)
        // Navigate
        val intent = Intent(context, BlogDetailsActivity::class.java)
        intent.putExtra("blog_id", id)
        context.startActivity(intent)
    }

    fun getDataList(): List<BlogDataItemModel>
    {
        return differ.currentList
    }

    override fun getItemCount(): Int {
        return if (isLoading) SHIMMER_ITEM_COUNT else differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Both shapes share one view type for real rows. The loading type differs so that holders
        // built for placeholders are not reused for real rows once loading ends.
        return if (isLoading) SHIMMER_ITEM_VIEW_TYPE else
            when (viewShape) {
                BlogViewShape.SIMPLE -> BLOG_ITEM_VIEW_TYPE
                BlogViewShape.DETAILED -> BLOG_ITEM_VIEW_TYPE
            }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: List<BlogDataItemModel>) {
        isLoading = false

        differ.submitList(list)
        // Called right after submitList so the count change from the shimmer items to the real
        // list is redrawn immediately.
        notifyDataSetChanged()
    }



    inner class BlogSimpleViewHolder(private val binding: RecyBlogSimpleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(model: BlogDataItemModel) {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.hideShimmer()

            // Title
            binding.txtBlogTitle.text = model.title
            binding.txtBlogTitle.isSelected = true

            // Banner image
            Glide.with(binding.imgBlogBg.context)
                .load(ApiUrls.url(model.photo))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgBlogBg)

            // click
            binding.cardBlogSimpleItem.setOnClickListener {
                handleItemClick(model.id, binding.txtBlogTitle.context)
            }
        }
    }

    inner class BlogDetailedViewHolder(private val binding: RecyBlogDetailedItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(model: BlogDataItemModel) {
            // Title
            binding.txtBlogTitle.text = model.title

            // Summary
            binding.txtBlogSummary.text = model.summary

            // Date
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            // The server timestamp is read as UTC. parse stops after the seconds, so any trailing
            // characters in the string are ignored.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            var gregorianDate: Date? = null
            try {
                // A null created_at becomes an empty string, which fails to parse; the exception
                // is swallowed and gregorianDate stays null.
                gregorianDate = dateFormat.parse(model.created_at ?: "")
            } catch (e: Exception) {
            }

            // Calendar uses the device time zone, so the day shown is the local day of the UTC
            // instant. If parsing failed, the calendar keeps the current time and today's date is
            // shown.
            val calendar: Calendar = Calendar.getInstance()
            gregorianDate?.let {
                calendar.time = it
            }

            var year = calendar.get(Calendar.YEAR)
            // Calendar months are zero-based, so 0 (January) becomes 1 for initGrgDate.
            var month = calendar.get(Calendar.MONTH) + 1
            var day = calendar.get(Calendar.DAY_OF_MONTH)

            val persianDate = PersianDate()
            persianDate.initGrgDate(year, month, day)

            val monthNameStr = persianDate.monthName()
            val dayOfWeekStr: String = persianDate.dayName()

            // The day and month names are inserted as literal text, and the rest of the pattern is
            // left for PersianDateFormat.format to fill from persianDate.
            val output = "$dayOfWeekStr d $monthNameStr Y"

            binding.txtBlogDate.text = PersianDateFormat.format(persianDate, output)

            // Banner image
            Glide.with(binding.imgBlogBig.context)
                .load(ApiUrls.url(model.photo))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.imgBlogBig)

            // click
            binding.cardBlogDetailedItem.setOnClickListener {
                handleItemClick(model.id, binding.txtBlogTitle.context)
            }
        }
    }
    inner class BlogDetailedShimmerViewHolder(binding: RecyBlogDetailedItemShimmerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * While loading, the detailed shape gets a dedicated shimmer layout. The simple shape
         * instead reuses its normal card, whose built-in shimmer stays visible because nothing is
         * bound.
         */
        return if (isLoading &&  viewShape == BlogViewShape.DETAILED) {
            val binding = RecyBlogDetailedItemShimmerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BlogDetailedShimmerViewHolder(binding)
        } else
            when (viewShape) {
                        BlogViewShape.SIMPLE -> {
                            val binding = RecyBlogSimpleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                            BlogSimpleViewHolder(binding)
                        }
                        BlogViewShape.DETAILED -> {
                            val binding = RecyBlogDetailedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                            BlogDetailedViewHolder(binding)
                        }
            }
    }

    /**
     * Holds the highest position animated so far, so rows slide in only when a new, further
     * position appears while scrolling down, not when the list is scrolled back.
     */
    var lastAnimatedPosition = -1
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // bindingAdapterPosition can be NO_POSITION (-1), which never exceeds the starting value
        // of -1, so such holders are not animated.
        val position = holder.bindingAdapterPosition
        if (position > lastAnimatedPosition){
            RecyclerViewItemAnimation.setSlideInRightAnim(
                holder.itemView,
                position,
                lastAnimatedPosition
            )
            lastAnimatedPosition = position
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is BlogDetailedViewHolder -> {
                holder.setIsRecyclable(false)
            }
        }
        super.onViewRecycled(holder)
    }

    // bind - set data
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BlogSimpleViewHolder -> {
                // During loading the list is empty, so this range check skips binding for the
                // shimmer rows of the simple shape.
                if (position >= 0 && position < getDataList().size) {
                    val model = getDataList()[position]
                    holder.setData(model)
                    holder.setIsRecyclable(false)
                }
            }
            is BlogDetailedViewHolder -> {
                holder.setData(getDataList()[position])
                holder.setIsRecyclable(true)
                // For example, with 10 loaded posts, binding position 9 requests the next page.
                // The request fires again whenever that last row is re-bound, until appendData
                // grows the list.
                if (position == differ.currentList.size - 1 && !isLastPage) {
                    listener?.onLoadMore()
                }
            }
        }
    }
}
