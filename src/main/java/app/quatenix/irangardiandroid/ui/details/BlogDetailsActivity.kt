/*
 * Shows one blog post: it fetches the post by the id passed in the intent, fills the banner, text,
 * date, categories, related extras and approved comments, and lets the user favorite, bookmark,
 * share and comment. Each network call runs in lifecycleScope on Dispatchers.IO and switches to
 * Dispatchers.Main before touching views. The favorite and bookmark flags are first set from the
 * loaded post, then flipped by the toggle requests when they succeed. The post title is stored
 * once the details arrive, and the share text and sticky header both read it.
 */
package app.quatenix.irangardiandroid.ui.details

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.quatenix.irangardiandroid.BaseActivity
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.adapters.CommentsAdapter
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.databinding.ActivityBlogDetailsBinding
import app.quatenix.irangardiandroid.models.BlogCategoryModel
import app.quatenix.irangardiandroid.models.BlogModel
import app.quatenix.irangardiandroid.ui.more.SuccessDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class BlogDetailsActivity : BaseActivity() {
    lateinit var binding: ActivityBlogDetailsBinding
    var postId: Int = 0
    /**
     * Holds the details response so the load callback can read the related list from the same
     * body; it is null until the first request returns.
     */
    private var responseBlogDetails: Response<BlogModel>? = null
    /**
     * Local mirror of the bookmark state: set from the loaded post and flipped only after a
     * bookmark request returns HTTP 200.
     */
    var is_book = false
    /**
     * Local mirror of the favorite state, kept the same way as is_book but through the favorite
     * request.
     */
    var is_fav = false
    private val commentsAdapter: CommentsAdapter by lazy { CommentsAdapter() }
    /**
     * Stays empty until the details load, so a share before then sends only the link text with an
     * empty subject.
     */
    private var postTitle = ""
    private val extras by lazy { BlogDetailsExtras(this) }

    /**
     * Turning clicks off while the spinner shows stops a second tap from starting another bookmark
     * request before the first one has finished.
     */
    fun book_progress_visibility(inProgress: Boolean) {
        if (inProgress) {
            binding.progressMakeBook.visibility = View.VISIBLE
            binding.cardBlogBook.isClickable = false
        } else {
            binding.progressMakeBook.visibility = View.GONE
            binding.cardBlogBook.isClickable = true
        }
    }

    /**
     * Same guard as book_progress_visibility, for the favorite button and its spinner.
     */
    fun fav_progress_visibility(inProgress: Boolean) {
        if (inProgress) {
            binding.progressMakeFav.visibility = View.VISIBLE
            binding.cardBlogFavorite.isClickable = false
        } else {
            binding.progressMakeFav.visibility = View.GONE
            binding.cardBlogFavorite.isClickable = true
        }
    }

    /**
     * Runs on the IO dispatcher from onBookClick and posts its UI work to Main. On HTTP 200 it
     * flips is_book and the icon tint (accent when bookmarked, white when not). Any other code, or
     * an exception, leaves the state as it is and shows an error toast. Every path hides the
     * spinner again.
     */
    private suspend fun send_blog_book() {
        try {
            val token = "Bearer ${TokenManager.getToken(this@BlogDetailsActivity)}"
            val responseMakePlacesFav = RetrofitInstance.api.blog_book(postId, token)
            withContext(Dispatchers.Main) {
                if (responseMakePlacesFav.code() == 200) {
                    if (is_book) {
                        is_book = false
                        binding.imgBlogBook.setColorFilter(getColor(R.color.white))
                    } else {
                        is_book = true
                        binding.imgBlogBook.setColorFilter(getColor(R.color.accent))
                    }
                    book_progress_visibility(false)
                } else {
                    Toast.makeText(this@BlogDetailsActivity, "خطا در انجام عملیات", Toast.LENGTH_SHORT).show()
                    book_progress_visibility(false)
                }
            }
        } catch (ex: Exception) {
            Log.i("place_make_fav", ex.toString())
            withContext(Dispatchers.Main) {
                book_progress_visibility(false)
                Toast.makeText(this@BlogDetailsActivity, "خطا در انجام عملیات", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Mirrors send_blog_book for favorites: a 200 flips is_fav and switches the tint between
     * error_color and white. Failures only show a toast, and the spinner is always cleared.
     */
    private suspend fun send_blog_fav() {
        try {
            val token = "Bearer ${TokenManager.getToken(this@BlogDetailsActivity)}"
            val responseMakePlacesFav = RetrofitInstance.api.blog_fav(postId, token)
            withContext(Dispatchers.Main) {
                if (responseMakePlacesFav.code() == 200) {
                    if (is_fav) {
                        is_fav = false
                        binding.imgBlogFavorite.setColorFilter(getColor(R.color.white))
                    } else {
                        is_fav = true
                        binding.imgBlogFavorite.setColorFilter(getColor(R.color.error_color))
                    }
                    fav_progress_visibility(false)
                } else {
                    Toast.makeText(this@BlogDetailsActivity, "خطا در انجام عملیات", Toast.LENGTH_SHORT).show()
                    fav_progress_visibility(false)
                }
            }
        } catch (ex: Exception) {
            Log.i("place_make_fav", ex.toString())
            withContext(Dispatchers.Main) {
                fav_progress_visibility(false)
                Toast.makeText(this@BlogDetailsActivity, "خطا در انجام عملیات", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Density turns the 4 elevation units into pixels, so the shadow has the same physical size on
     * any screen.
     */
    private fun setupStickyHeader() {
        val density = resources.displayMetrics.density
        // Fades the sticky header in over the last 40% of the banner's scroll range
        binding.scrollBlogDetails.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val bannerHeight = binding.cardImgBannerBlogDetails.height
            val headerHeight = binding.lyBlogStickyHeader.height
            // Floors the range at 1 so the division below never divides by zero or a negative
            // value. Example: banner 500 and header 100 give a range of 400, fadeStart 240, and
            // alpha (320 − 240) / 160 = 0.5 at scrollY 320. Before layout both heights are 0, the
            // range falls back to 1, and alpha reaches 1 once scrollY is 1.
            val availableRange = (bannerHeight - headerHeight).takeIf { it >= 1 }?.toFloat() ?: 1f
            val fadeStart = availableRange * 0.6f
            val alpha = ((scrollY - fadeStart) / (availableRange - fadeStart))
                .coerceIn(0f, 1f)

            binding.viewStickyHeaderBg.alpha = alpha
            binding.txtStickyTitle.alpha = alpha
            // The header casts a shadow only once it is fully opaque; while it is still fading in,
            // the elevation stays at zero.
            binding.lyBlogStickyHeader.elevation = if (alpha >= 1f) 4f * density else 0f
        }
    }

    private fun shareArticle() {
        val url = "https://travel-blog.example/blog/$postId"
        // The emoji title line is added only when a title has loaded; otherwise the text starts
        // straight with the fixed message and link.
        val titleLine = if (postTitle.isNotBlank()) "📖 $postTitle\n\n" else ""
        val text = titleLine + "این مقاله را در اپ نمونه بخوانید:\n" + url
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, postTitle)
                putExtra(Intent.EXTRA_TEXT, text)
            }
            // The chooser lets the user pick the target app. The catch turns any failure to start
            // it into a short toast.
            startActivity(Intent.createChooser(intent, "اشتراک گذاری مقاله"))
        } catch (ex: Exception) {
            Toast.makeText(this, "اشتراک گذاری ممکن نشد", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called after the comment endpoint returns 201, telling the user the comment will appear once
     * it has been reviewed.
     */
    fun show_comment_success_dialog() {
        SuccessDialog.show(
            this,
            "نظر شما ثبت شد",
            "ممنون از همراهی شما 🌿\n" +
                    "نظر شما پس از بررسی، زیر این مقاله نمایش داده می\u200cشود.",
        )
    }

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlogDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyCommentsBlogDetails.adapter = commentsAdapter
        // The comments list is filled only once per load, through setDataList after the details
        // arrive.
        binding.recyCommentsBlogDetails.setHasFixedSize(true)

        // Falls back to 0 when the extra is missing, and that 0 is then sent as the post id in
        // every request.
        postId = intent.getIntExtra("blog_id", 0)

        // With no network, the details are not requested and the shimmer is left running. The
        // click listeners below are still set up in both cases.
        if (NetworkUtil.isNetworkAvailable(this@BlogDetailsActivity)) {
            if (responseBlogDetails == null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    try {

                        val token = "Bearer ${TokenManager.getToken(this@BlogDetailsActivity)}"
                        responseBlogDetails =
                            RetrofitInstance.api.getBlogDetails(postId, token)

                        // Only the first entry of the returned list is shown. A missing body, a
                        // null list or an empty list all give null and take the error branch.
                        val blogItem = responseBlogDetails?.body()?.blogs_list_data?.firstOrNull()

                        withContext(Dispatchers.Main) {
                            when (blogItem) {
                                null -> {
                                    binding.shimmerLayout.stopShimmer()
                                    Toast.makeText(this@BlogDetailsActivity, "خطا در دریافت اطلاعات مقاله",
                                        Toast.LENGTH_SHORT).show()
                                }

                                else -> {
                                    binding.shimmerLayout.stopShimmer()
                                    binding.shimmerLayout.hideShimmer()

                                    // The server sends favorite and bookmark as text, so only the
                                    // exact string "true" counts as set; anything else keeps the
                                    // default false and white tint.
                                    if (blogItem.collection.favorite == "true") {
                                        is_fav = true
                                        binding.imgBlogFavorite.setColorFilter(
                                            getColor(R.color.error_color)
                                        )
                                    }

                                    if (blogItem.collection.bookmark == "true") {
                                        is_book = true
                                        binding.imgBlogBook.setColorFilter(getColor(R.color.accent))
                                    }

                                    binding.txtBlogDetailsCommentsTitle.visibility = View.VISIBLE
                                    binding.cardUserSendComment.visibility = View.VISIBLE

                                    // DiskCacheStrategy.RESOURCE caches the decoded banner, so
                                    // returning to the post does not decode it again. The
                                    // cross-fade softens the switch from the shimmer placeholder.
                                    Glide.with(this@BlogDetailsActivity)
                                        .load(ApiUrls.url(blogItem.photo))
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(binding.imgBannerBlogDetails)


                                    binding.txtBlogDetailsTitle.text = blogItem.title
                                    binding.txtBlogDetailsDescTitle.text = blogItem.title

                                    // Renders the post body's HTML markup as styled text. COMPACT
                                    // mode keeps blocks separated by single line breaks.
                                    binding.txtBlogDetailsDesc.text =
                                        Html.fromHtml(blogItem.post, Html.FROM_HTML_MODE_COMPACT)

                                    // The pattern expects seconds and no fraction or zone suffix.
                                    // It is read as UTC, so the server value is treated as UTC
                                    // time.
                                    val simpleDateFormat =
                                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
                                            timeZone = TimeZone.getTimeZone("UTC")
                                        }
                                    // A timestamp in any other form fails to parse and gives null,
                                    // leaving the calendar at the current moment, so the shown
                                    // date becomes today.
                                    val date: Date? = try {
                                        simpleDateFormat.parse(blogItem.created_at)
                                    } catch (ex: Exception) {
                                        null
                                    }

                                    // Calendar.getInstance uses the device time zone, so the day
                                    // read back is local. For example, 22:30 UTC on a device 3h30
                                    // ahead shows as the next day.
                                    val calendar = Calendar.getInstance()
                                    date?.let { calendar.time = it }

                                    val year = calendar[Calendar.YEAR]
                                    // Calendar.MONTH counts from 0, while initGrgDate takes months
                                    // from 1, hence the + 1.
                                    val month = calendar[Calendar.MONTH] + 1
                                    val day = calendar[Calendar.DAY_OF_MONTH]

                                    val cal = PersianDate()
                                    cal.initGrgDate(year, month, day)

                                    // The month name is put straight into the pattern, so only the
                                    // day and year come from the format codes.
                                    binding.txtBlogDate.text =
                                        PersianDateFormat.format(cal, "d " + cal.monthName() + " Y")

                                    postTitle = blogItem.title
                                    binding.txtStickyTitle.text = postTitle

                                    // A null category list counts as empty, and null or blank
                                    // names are dropped. If no names remain, the whole line is
                                    // hidden.
                                    val categoryNames = (blogItem.categories ?: emptyList<BlogCategoryModel>())
                                        .mapNotNull { it.name?.takeIf { n -> n.isNotBlank() } }
                                    binding.txtBlogCategories.visibility =
                                        if (categoryNames.isEmpty()) View.GONE else View.VISIBLE
                                    binding.txtBlogCategories.text =
                                        "دسته بندی: " + categoryNames.joinToString("، ")

                                    // BlogDetailsExtras fills the podcast and extras containers
                                    // from this post plus the related list in the same response
                                    // body. It is released in onDestroy.
                                    extras.bind(
                                        binding.lyBlogPodcasts,
                                        binding.lyBlogExtras,
                                        blogItem,
                                        this@BlogDetailsActivity.responseBlogDetails!!.body()?.related
                                    )


                                    // Only comments whose approved value is not 0 are shown. If
                                    // the post has no comments at all, setDataList is not called.
                                    if (blogItem.comments.isNotEmpty()) {
                                        commentsAdapter.setDataList(
                                            blogItem.comments.filter {
                                                it.approved != 0
                                            }
                                        )
                                        // Asks for a new layout after the data changes, since the
                                        // list was marked as having a fixed size.
                                        binding.recyCommentsBlogDetails.requestLayout()
                                    }

                                }
                            }
                        }
                    } catch (ex: Exception) {
                        Log.i("blog_details_exc", ex.toString())
                        withContext(Dispatchers.Main) {
                            binding.shimmerLayout.stopShimmer()
                            Toast.makeText(this@BlogDetailsActivity, "خطا در برقراری ارتباط با سرور",
                                Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        } else {
            Toast.makeText(this@BlogDetailsActivity, "No Network", Toast.LENGTH_SHORT).show()
        }

        binding.cardBlogFavorite.setOnClickListener(::onFavoriteClick)
        binding.cardBlogShare.setOnClickListener(::onShareClick)

        setupStickyHeader()

        binding.cardBlogBook.setOnClickListener(::onBookClick)

        binding.imgSendComment.setOnClickListener(::onSendCommentClick)

    }

    /**
     * Shows the spinner and blocks clicks before the request starts, and send_blog_fav clears both
     * in every outcome.
     */
    private fun onFavoriteClick(view: View) {
        fav_progress_visibility(true)
        lifecycleScope.launch(Dispatchers.IO) { send_blog_fav() }
    }

    private fun onBookClick(view: View) {
        book_progress_visibility(true)
        lifecycleScope.launch(Dispatchers.IO) { send_blog_book() }
    }

    private fun onShareClick(view: View) {
        shareArticle()
    }

    /**
     * Does nothing when the field is empty or there is no network. Otherwise it disables the field
     * while the request runs, so the text sent is the text that was typed. Only HTTP 201 counts as
     * success: it clears the field and shows the success dialog. Every other outcome re-enables
     * the field with its text kept and shows an error toast.
     */
    private fun onSendCommentClick(view: View) {
        val comment = binding.edtUserComment.editableText
        if (comment.isEmpty() || !NetworkUtil.isNetworkAvailable(this)) return
        binding.progressSendComment.visibility = View.VISIBLE
        binding.edtUserComment.isEnabled = false
        lifecycleScope.launch(Dispatchers.IO) {
            try {

                val token = "Bearer ${TokenManager.getToken(this@BlogDetailsActivity)}"
                val responseSendComment = RetrofitInstance.api.send_blog_user_comment(
                    postId,
                    binding.edtUserComment.editableText.toString(),
                    token
                )
                withContext(Dispatchers.Main) {
                    binding.progressSendComment.visibility = View.INVISIBLE
                    if (responseSendComment.code() == 201) {
                        binding.edtUserComment.text.clear()
                        binding.edtUserComment.isEnabled = true
                        show_comment_success_dialog()
                    } else {
                        binding.edtUserComment.isEnabled = true
                        Toast.makeText(this@BlogDetailsActivity, "خطا در ارسال نظر", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                withContext(Dispatchers.Main) {
                    binding.progressSendComment.visibility = View.INVISIBLE
                    binding.edtUserComment.isEnabled = true
                    Toast.makeText(this@BlogDetailsActivity, "خطا در ارسال نظر", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Extras are released before super.onDestroy so they let go of their resources while the
     * activity is still alive.
     */
    override fun onDestroy() {
        extras.release()
        super.onDestroy()
    }

}
