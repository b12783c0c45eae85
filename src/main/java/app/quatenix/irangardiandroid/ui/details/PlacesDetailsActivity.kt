package app.quatenix.irangardiandroid.ui.details

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.quatenix.irangardiandroid.BaseActivity
import app.quatenix.irangardiandroid.MainActivity
import app.quatenix.irangardiandroid.PlaceImages
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.adapters.ActivitiesAdapter
import app.quatenix.irangardiandroid.adapters.BlogAdapter
import app.quatenix.irangardiandroid.adapters.CommentsAdapter
import app.quatenix.irangardiandroid.adapters.PlacesAdapter
import app.quatenix.irangardiandroid.adapters.SliderBigAdapter
import app.quatenix.irangardiandroid.adapters.ToolsAdapter
import app.quatenix.irangardiandroid.adapters.formatRate
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.databinding.ActivityPlacesDetailsBinding
import app.quatenix.irangardiandroid.models.PlacesDetailsInfoModel
import app.quatenix.irangardiandroid.models.PlacesDetailsItemModel
import app.quatenix.irangardiandroid.ui.more.SuccessDialog
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.math.abs

/**
 * Shows one place loaded by the place_id extra. Saving, favorites, rating, comments, sharing and
 * the map hand-off all act on that id.
 */
class PlacesDetailsActivity : BaseActivity(), AddToListSheet.Listener {
    /**
     * Tracks whether the collapsed-bar favorite and bookmark strip is shown, so each slide
     * animation runs once.
     */
    private var is_ly_book_fav_visible = false
    private var is_user_rate = false

    internal var placeId = 0

    /**
     * Written on an IO coroutine and then read on the main thread, both for display and for
     * sharing.
     */
    var responsePlacesDetails: Response<PlacesDetailsInfoModel>? = null

    lateinit var binding: ActivityPlacesDetailsBinding

    /**
     * 0.0 means no known location. The map button refuses to open when either value is 0.0.
     */
    var lat_place = 0.0
    var long_place = 0.0

    /**
     * مکان کاملی که سرور برگردونده — برای ارسال در Intent به MainActivity.
     */
    var loadedPlace: PlacesDetailsItemModel? = null

    /**
     * Kept in sync by the initial load and by onSaveStateChanged. It is also the state handed to
     * AddToListSheet.
     */
    internal var is_book = false
    var is_fav = false

    internal val sliderBigAdapter: SliderBigAdapter by lazy { SliderBigAdapter() }

    internal val activitiesAdapter: ActivitiesAdapter by lazy { ActivitiesAdapter() }
    internal val toolsAdapter: ToolsAdapter by lazy { ToolsAdapter() }
    internal val blogSimpleAdapter: BlogAdapter by lazy { BlogAdapter() }
    internal val placesAdapter: PlacesAdapter by lazy { PlacesAdapter() }
    internal val commentsAdapter: CommentsAdapter by lazy { CommentsAdapter() }


    // favorite ####################################################################################
    internal fun fav_progress_visibility(inProgress: Boolean) {
        if (inProgress) {
            binding.progressMakeFavTop.visibility = View.VISIBLE
            binding.progressMakeFavSlider.visibility = View.VISIBLE
            binding.cardPlaceFavoriteTop.isClickable = false
            binding.cardPlaceFavoriteSlider.isClickable = false
        } else {
            binding.progressMakeFavTop.visibility = View.GONE
            binding.progressMakeFavSlider.visibility = View.GONE
            binding.cardPlaceFavoriteTop.isClickable = true
            binding.cardPlaceFavoriteSlider.isClickable = true
        }
    }

    /**
     * Runs on IO from the click listeners. On a 200 reply handlePlaceFavResponse flips the
     * favorite state; on failure the icons keep their previous state.
     */
    internal suspend fun send_place_fav() {
        try {
            // دریافت توکن در پس‌زمینه
            val token = TokenManager.getToken(this)

            // ارسال درخواست از طریق Retrofit
            val response = RetrofitInstance.api.place_make_place_fav(placeId, "Bearer $token")

            withContext(Dispatchers.Main) {
                handlePlaceFavResponse(response)
            }
        } catch (e: Exception) {
            Log.i("place_make_fav", e.toString())
            withContext(Dispatchers.Main) {
                handlePlaceFavError()
            }
        }
    }

    private suspend fun send_place_book() {
        try {
            val token = TokenManager.getToken(this)

            val response = RetrofitInstance.api.place_make_place_book(placeId, "Bearer $token")

            withContext(Dispatchers.Main) {
                handlePlaceBookResponse(response)
            }

        } catch (e: Exception) {
            Log.i("place_make_fav", e.toString())
            withContext(Dispatchers.Main) {
                handlePlaceBookError()
            }
        }
    }

    /**
     * This follows the same in-flight pattern as fav_progress_visibility, applied to the bookmark
     * cards.
     */
    internal fun book_progress_visibility(inProgress: Boolean) {
        if (inProgress) {
            binding.progressMakeBookTop.visibility = View.VISIBLE
            binding.progressMakeBookSlider.visibility = View.VISIBLE
            binding.cardPlaceBookTop.isClickable = false
            binding.cardPlaceBookSlider.isClickable = false
        } else {
            binding.progressMakeBookTop.visibility = View.GONE
            binding.progressMakeBookSlider.visibility = View.GONE
            binding.cardPlaceBookTop.isClickable = true
            binding.cardPlaceBookSlider.isClickable = true
        }
    }
    // end : favorite ###############################################################################

    private fun openSaveSheet() {
        // Saving requires a stored token. Without one, only a toast is shown and no sheet is
        // opened.
        if (TokenManager.getToken(this).isNullOrEmpty()) {
            Toast.makeText(this, "برای ذخیره کردن، وارد حساب کاربری خود شوید", Toast.LENGTH_SHORT).show()
            return
        }
        val tag = "AddToListSheet"
        // The tag lookup stops a second sheet from opening on rapid double taps. The full-screen
        // slider and the report sheet use the same guard.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            // is_book is passed so the sheet opens with the current bookmark state.
            AddToListSheet.newInstance(placeId, is_book)
                .show(supportFragmentManager, tag)
        }
    }

    /**
     * Only the tint is updated here; the bookmark icon image set at load stays as it was. Active
     * means bookmarked or favorite, matching the tint rule used at load.
     */
    override fun onSaveStateChanged(isBook: Boolean, isFav: Boolean) {
        is_book = isBook
        val active = isBook || isFav
        val color = getColor(if (active) R.color.accent else R.color.white_alpha70)
        binding.imgPlaceBookTop.setColorFilter(color)
        binding.imgPlaceBookSlider.setColorFilter(color)
    }

    /**
     * Builds the shared text: name, then the optional address, rating, difficulty and short
     * description, then the link and hashtags. Empty fields are skipped, not printed blank.
     */
    private fun shareText(): String {
        val item = responsePlacesDetails?.body()?.placeDetailsInfo
        val link = "https://travelguide.example/place-details/$placeId"

        // Used before the details response arrives or when it had no place info; only the generic
        // line and the link are shared.
        if (item == null) {
            return "این جاذبه را در ایران‌گردی ببین 👇\n$link"
        }

        // ──────────────────────────────────────────────
        // 1) خلاصهٔ توضیحات (پاک‌سازی HTML و میان‌بر ساده)
        // ──────────────────────────────────────────────
        val plainDesc = Html.fromHtml(item.description ?: "", Html.FROM_HTML_MODE_LEGACY)
            .toString()
            .replace(Regex("\\s+"), " ")
            .trim()

        // Descriptions longer than 180 characters are cut back to the last space within the first
        // 180, so no word is split, and then get an ellipsis. For example, a 300-character text
        // whose last space before position 180 is at 172 becomes 172 characters plus "…". If there
        // is no space at all, the hard 180-character cut is kept.
        val descMax = 180
        val shortDesc = if (plainDesc.length > descMax) {
            var cut = plainDesc.take(descMax)
            // برش در آخرین فاصله تا کلمه نصفه نماند
            val lastSpace = cut.lastIndexOf(' ')
            if (lastSpace != -1) {
                cut = cut.substring(0, lastSpace)
            }
            "$cut…"
        } else plainDesc

        // ──────────────────────────────────────────────
        // 2) ساخت متن با ایموجی + خط جدید
        // ──────────────────────────────────────────────
        return buildString {
            appendLine("🏞️ ${item.name}")

            if (!item.address.isNullOrBlank()) {
                appendLine("📍 ${item.address}")
            }

            // A rate of 0.0 is treated as not rated, and the rating line is left out.
            if (item.rate > 0.0) {
                appendLine("⭐ امتیاز ${formatRate(item.rate)} از ۵")
            }

            if (!item.difficulty.isNullOrBlank()) {
                appendLine("🥾 درجه سختی: ${item.difficulty}")
            }

            if (shortDesc.isNotEmpty()) {
                appendLine()                    // یک خط فاصله
                appendLine(shortDesc)
            }

            appendLine()
            append("عکس‌ها، مسیر، آب‌وهوا و نظرات مسافران را در ایران‌گردی ببین:\n$link")

            // Only spaces in the name are replaced, after trimming, so the hashtag stays one
            // token. For example, " Lake Gahar " becomes "#Lake_Gahar". Other characters pass
            // through unchanged.
            append("\n\n#ایران_گردی #${item.name.trim().replace(' ', '_')}")
        }
    }

    private fun shareTitle(): String {
        val item = responsePlacesDetails?.body()?.placeDetailsInfo
        // A blank or missing name falls back to a generic title. The report sheet also receives
        // this title.
        return item?.name?.takeIf { it.isNotBlank() } ?: "یک جاذبه دیدنی در ایران‌گردی"
    }

    /** توضیحات کوتاه (۵ خط) با دکمهٔ «توضیحات بیشتر / بستن توضیحات» */
    internal fun setupDescriptionToggle() {
        val tvDesc = binding.txtPlaceDetailsDesc
        val tvMore = binding.txtPlaceDetailsDescMore

        val collapsedLines = 5
        tvDesc.maxLines = collapsedLines
        // بعد از اول چیدمان، بررسی کن: اگر متن کوتاه‌تر از ۵ خط است، کلاً دکمه را پنهان کن
        tvDesc.post {
            // The view has no layout until its first layout pass, so the check is posted. If the
            // layout is still null, the button keeps whatever visibility it already had.
            val layout = tvDesc.layout ?: return@post
            // The button is hidden only when the text fits in at most 5 lines and the last visible
            // line has no ellipsis. Five full lines with an ellipsis on the fifth still show the
            // button, because text was cut.
            tvMore.visibility = if (layout.lineCount <= collapsedLines &&
                (layout.lineCount <= 0 || layout.getEllipsisCount(layout.lineCount - 1) <= 0)
            ) View.GONE else View.VISIBLE
        }

        // state: آیا توضیحات باز است یا نه
        var isExpanded = false

        tvMore.setOnClickListener {
            isExpanded = !isExpanded
            tvDesc.maxLines = if (isExpanded) Int.MAX_VALUE else collapsedLines
            tvMore.text = if (isExpanded) "بستن توضیحات" else "توضیحات بیشتر"
            tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (isExpanded) R.drawable.ic_arrow_up_24 else R.drawable.ic_arrow_down_24,
                0, 0, 0
            )
        }
    }

// ─────────────────────────────────────────────────────────────────────────────
// Lifecycle
// ─────────────────────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlacesDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.appBarPlaceDetail.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            val absOffset = abs(verticalOffset)
            when {
                // Two thresholds give a dead zone: the bar hides once the app bar is more than 40
                // px short of full collapse, but shows again only at exact full collapse. Offsets
                // in between change nothing, so small scroll jitter near the top cannot flip the
                // bar back and forth.
                absOffset < totalScrollRange - 40 -> {
                    // The flag makes each slide animation start once per transition, not on every
                    // offset callback while the bar stays in the same zone.
                    if (is_ly_book_fav_visible) {
                        is_ly_book_fav_visible = false
                        binding.lyBookFav.startAnimation(
                            AnimationUtils.loadAnimation(
                                this@PlacesDetailsActivity,
                                R.anim.slide_up
                            )
                        )
                        binding.lyBookFav.visibility = View.GONE
                    }
                }

                absOffset == totalScrollRange -> {
                    if (!is_ly_book_fav_visible) {
                        is_ly_book_fav_visible = true
                        binding.lyBookFav.visibility = View.VISIBLE
                        binding.lyBookFav.startAnimation(
                            AnimationUtils.loadAnimation(
                                this@PlacesDetailsActivity,
                                R.anim.slide_down
                            )
                        )
                    }
                }

                else -> {}
            }
        })

        // Starts hidden while the details are loading.
        binding.lyPlaceDetailsInfo.visibility = View.GONE

        sliderBigAdapter.onItemClick = { clickedPosition ->

            val manager = supportFragmentManager
            val tag = "FullScreenSlider"

            // Guarded by tag, so quick repeated taps open only one full-screen dialog.
            if (manager.findFragmentByTag(tag) == null) {
                FullScreenSliderDialog
                    .newInstance(sliderBigAdapter.dataList, clickedPosition)
                    .show(manager, tag)
            }
        }
        binding.sliderPlaceDetails.adapter = sliderBigAdapter

        // Bound here while the slider is still empty. It is bound again once the photos are
        // loaded.
        binding.sliderPlaceDetailsIndicator.attachToPager(binding.sliderPlaceDetails)

        binding.recyActivitiesPlaceDetails.adapter = activitiesAdapter
        binding.recyActivitiesPlaceDetails.setHasFixedSize(true)

        binding.recyToolsPlaceDetails.adapter = toolsAdapter
        binding.recyToolsPlaceDetails.setHasFixedSize(true)

        binding.recyPlaceDetailsSimilarPlaces.adapter = placesAdapter
        binding.recyPlaceDatailsRelatedBlogs.adapter = blogSimpleAdapter
        binding.recyCommentsPlaceDetails.adapter = commentsAdapter

        // get place details ###########################################################################
        placeId = intent.getIntExtra("place_id", 0)

        // When there is no network, only a toast is shown and no request is made.
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The token lookup and the request run on IO. Every view update below is switched to
            // Main.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // دریافت توکن در پس‌زمینه
                    val token = TokenManager.getToken(this@PlacesDetailsActivity)

                    // ارسال درخواست از طریق Retrofit
                    val response = RetrofitInstance.api.getPlaceDetails(placeId, "Bearer $token")

                    // The whole response is stored before switching to Main, even when its body is
                    // null. shareText and shareTitle read it later from the main thread.
                    this@PlacesDetailsActivity.responsePlacesDetails = response

                    withContext(Dispatchers.Main) {
                        // This inner try covers errors while filling the views. The outer catch
                        // covers the token and network call. Both end in the same error display.
                        try {
                            showPlaceDetails()
                            /* Old display, superseded by showPlaceDetails(): it reads fields that no model has.
                            val data = responsePlacesDetails
                            val placebody = data?.b

                            if (placebody != null) {
                                val placeinfo = placebody.placeDetailsInfo

                                if (placeinfo != null) {

                                    // keep for the Intent sent to MainActivity
                                    loadedPlace = placeinfo

                                    // place name --------------------------------
                                    binding.txtNamePlacesDetails.text = placeinfo.name
                                    // -------------------------------------------

                                    // start slider images ---------------------------------------------
                                    val photos = sliderBigAdapter.build_images(placeinfo)
                                    binding.sliderPlaceDetails.adapter = sliderBigAdapter
                                    // The indicator is hidden when there are zero or one photos,
                                    // since there is nothing to page between.
                                    if (photos.size <= 1) {
                                        binding.sliderPlaceDetailsIndicator.visibility = View.GONE
                                    } else {
                                        binding.sliderPlaceDetailsIndicator.visibility = View.VISIBLE
                                        binding.sliderPlaceDetailsIndicator.b(
                                            binding.sliderPlaceDetails,
                                            j()
                                        )
                                    }
                                    // end _ slider images ---------------------------------------------

                                    // score and score count ---------------------------------------
                                    if (placeinfo.rate_count == 0) {
                                        binding.floatViewPlaceDetail.text =
                                            "${formatRate(placeinfo.rate)}     (${getString(R.string.update_rate_text)})"
                                        binding.txtRateUserPdt.text = getString(R.string.update_rate_text)
                                        binding.txtRatePlaceDetails.text = "0"
                                        val ratetext = "(${getString(R.string.update_rate_text)})"
                                        binding.txtRateCountPlaceDetails.text = ratetext
                                    } else {
                                        binding.floatViewPlaceDetail.text = "${formatRate(placeinfo.rate)}     ${placeinfo.fa_rate_count}"
                                        binding.txtRateUserPdt.text = "${placeinfo.fa_rate_persent} درصد کاربران این مکان را پیشنهاد کرده‌اند."
                                        binding.txtRatePlaceDetails.text = formatRate(placeinfo.rate)
                                        val ratetext = "(${placeinfo.fa_rate_count})"
                                        binding.txtRateCountPlaceDetails.text = ratetext
                                    }

                                    // end ___ score and score count ----------------------------------
                                    if (placeinfo.difficulty.isNullOrBlank()) {
                                        binding.imgDifficulty.visibility = View.GONE
                                        binding.txtDifficulty.visibility = View.GONE
                                    }
                                    else {
                                        binding.imgDifficulty.visibility = View.VISIBLE
                                        binding.txtDifficulty.visibility = View.VISIBLE

                                        // toColorInt throws IllegalArgumentException for a string
                                        // it cannot parse. Both a bad value and a blank value fall
                                        // back to the same amber tint.
                                        if (placeinfo.difficulty_color?.isNotBlank() == true) {
                                            try {

                                                binding.imgDifficulty.setColorFilter(
                                                    placeinfo.difficulty_color.toColorInt()
                                                )

                                            } catch (e: IllegalArgumentException) {
                                                binding.imgDifficulty.setColorFilter(
                                                    "#ffc107".toColorInt()
                                                )
                                            }
                                        }
                                        else {
                                            binding.imgDifficulty.setColorFilter(
                                                "#ffc107".toColorInt()
                                            )
                                        }
                                        binding.txtDifficulty.text = placeinfo.difficulty
                                    }

                                    // distance ---------------------------
                                    if (placeinfo.distance?.isNotBlank() == true) {
                                        binding.txtDistance.text = placeinfo.fa_distance
                                    } else {
                                        binding.imgDistance.visibility = View.GONE
                                        binding.txtDistance.visibility = View.GONE
                                    }
                                    // end distance ______________________

                                    // elevation --------------------------
                                    if (placeinfo.elevation?.isNotBlank() == true) {
                                        binding.txtElevation.text = placeinfo.fa_elevation
                                    } else {
                                        binding.imgElevation.visibility = View.GONE
                                        binding.txtElevation.visibility = View.GONE
                                    }
                                    // end elevation ______________________

                                    // map location -----------------------
                                    if (placeinfo.lat != null) {
                                        lat_place = placeinfo.lat
                                    } else lat_place = 0.0
                                    if (placeinfo.lng != null) {
                                        long_place = placeinfo.lng
                                    } else long_place = 0.0
                                    // end location map _______________________

                                    // weather ----------------------------
                                    if (placeinfo.temperature?.isNotBlank() == true) {
                                        binding.txtWeather.text = placeinfo.fa_temperature
                                    } else {
                                        binding.imgWeather.visibility = View.GONE
                                        binding.txtWeather.visibility = View.GONE
                                    }
                                    // end weather ______________________

                                    // wind_speed --------------------------
                                    if (placeinfo.wind_speed?.isNotBlank() == true) {
                                        binding.txtWindSpeed.text = placeinfo.fa_wind_speed
                                    } else {
                                        binding.imgWindSpeed.visibility = View.GONE
                                        binding.txtWindSpeed.visibility = View.GONE
                                    }
                                    // end wind_speed ______________________

                                    // description -----------------------
                                    if (placeinfo.description?.isNotBlank() == true) {
                                        // The description is shown as rendered HTML, while
                                        // shareText strips the same HTML down to plain text.
                                        binding.txtPlaceDetailsDesc.text =
                                            Html.fromHtml(placeinfo.description, Html.FROM_HTML_MODE_LEGACY)
                                        setupDescriptionToggle()
                                    } else {
                                        // With no description, the whole description block is
                                        // hidden, including the toggle button.
                                        binding.txtPlaceDetailsDescMore.visibility = View.GONE
                                        binding.txtPlaceDetailsDesc.text = ""
                                        binding.txtPlaceDetailsDesc.visibility = View.GONE
                                        binding.lyPlaceDetailsDesc.visibility = View.GONE
                                    }

                                    // count of people that have seen this place
                                    if (placeinfo.seen_count?.isNotBlank() == true) {
                                        binding.txtSeenCount.text = placeinfo.fa_seen_count
                                    } else {
                                        binding.txtSeenCount.visibility = View.GONE
                                    }
                                    // end count of people that have seen this place ___________


                                    // activities: -----------------------
                                    activitiesAdapter.dataList = placeinfo.activities_list
                                    // Nested scrolling is turned off so this list scrolls together
                                    // with the outer page instead of on its own. The tools,
                                    // similar places and comments lists do the same.
                                    binding.recyActivitiesPlaceDetails.isNestedScrollingEnabled = false
                                    binding.recyActivitiesPlaceDetails.layoutManager =
                                        FlexboxLayoutManager(this@PlacesDetailsActivity).apply {
                                            flexDirection = FlexDirection.ROW
                                            flexWrap = FlexWrap.WRAP
                                            justifyContent = JustifyContent.FLEX_START
                                            alignItems = AlignItems.CENTER
                                        }
                                    activitiesAdapter.setOnItemClick { position, item ->

                                        val intent = Intent(
                                            this@PlacesDetailsActivity,
                                            PlacesPageActivity::class.java
                                        )
                                        // The type is sent as a Long, so the receiving screen must
                                        // read it as a Long.
                                        val type = TYPE_PLACE.filter.toLong()
                                        intent.putExtra("category_id", item.id)
                                        intent.putExtra("category_name", item.name)
                                        intent.putExtra("type", type)

                                        val bundle = Bundle()
                                        // An empty default SearchFilter is sent so the receiving
                                        // screen always finds one.
                                        bundle.putParcelable("search_filter", SearchFilter())
                                        intent.putExtras(bundle)
                                        startActivity(intent)
                                    }
                                    // end activities __________________

                                    // tools
                                    toolsAdapter.dataList = placeinfo.tools_list
                                    binding.recyToolsPlaceDetails.isNestedScrollingEnabled = false
                                    binding.recyToolsPlaceDetails.layoutManager =
                                        FlexboxLayoutManager(this@PlacesDetailsActivity).apply {
                                            flexDirection = FlexDirection.ROW
                                            flexWrap = FlexWrap.WRAP
                                            justifyContent = JustifyContent.FLEX_START
                                            alignItems = AlignItems.CENTER
                                        }

                                    // simple blogs
                                    if (!placeinfo.simple_blogs.isNullOrEmpty()) {
                                        blogSimpleAdapter.dataList = placeinfo.simple_blogs
                                        binding.recyPlaceDatailsRelatedBlogs.adapter = blogSimpleAdapter

                                        binding.recyPlaceDatailsRelatedBlogs.setLayoutManager(
                                            MaterialThreeLineListLayoutManager(
                                                this@PlacesDetailsActivity
                                            )
                                        )
                                    } else {
                                        binding.lyRelatedBlogsPdt.visibility = View.GONE
                                    }
                                    // simple blogs ___________

                                    // similar places
                                    binding.recyPlaceDetailsSimilarPlaces.adapter = placesAdapter
                                    binding.recyPlaceDetailsSimilarPlaces.isNestedScrollingEnabled = false
                                    binding.recyPlaceDetailsSimilarPlaces.layoutManager =
                                        MaterialThreeLineListLayoutManager(
                                            this@PlacesDetailsActivity
                                        )
                                    // -------------------- end similar places !

                                    // comments step !! -----------------
                                    // Convert list<CommentModel> to MutableList
                                    val commentList =
                                        placeinfo.comments_list?.toMutableList() ?: mutableListOf()

                                    // Add first item as header
                                    commentList.add(0, CommentModel(type = TYPE_HEADER.show))

                                    // Add last item as footer
                                    commentList.add(CommentModel(type = TYPE_FOOTER.show))

                                    // Show into adapter
                                    commentsAdapter.dataList = commentList

                                    binding.recyCommentsPlaceDetails.itemAnimator = MaterialItemAnimator()

                                    binding.recyCommentsPlaceDetails.adapter = commentsAdapter

                                    binding.recyCommentsPlaceDetails.isNestedScrollingEnabled = false
                                    binding.recyCommentsPlaceDetails.layoutManager =
                                        LinearLayoutManager(this@PlacesDetailsActivity)
                                    // end comments step ---------------------

                                    if (placeinfo.is_book == 1) {
                                        binding.imgPlaceBookTop.setImageResource(R.drawable.ic_bookmark_fill_24)
                                        binding.imgPlaceBookSlider.setImageResource(R.drawable.ic_bookmark_fill_24)
                                        is_book = true
                                    } else {
                                        binding.imgPlaceBookTop.setImageResource(R.drawable.ic_bookmark_border_24)
                                        binding.imgPlaceBookSlider.setImageResource(R.drawable.ic_bookmark_border_24)
                                        is_book = false
                                    }
                                    val fav = placeinfo.is_fav == 1
                                    is_fav = fav
                                    // The bookmark icon is tinted accent when the place is either
                                    // bookmarked or a favorite. onSaveStateChanged applies the
                                    // same rule after changes made in the sheet.
                                    when {
                                        is_book || fav -> {
                                            binding.imgPlaceBookTop.setColorFilter(getColor(R.color.accent))
                                            binding.imgPlaceBookSlider.setColorFilter(getColor(R.color.accent))
                                        }
                                        else -> {
                                            val color2 = getColor(R.color.white_alpha70)
                                            binding.imgPlaceBookTop.setColorFilter(color2)
                                            binding.imgPlaceBookSlider.setColorFilter(color2)
                                        }
                                    }
                                }

                            }
                            */

                        } catch (e: Exception) {
                            Log.i("PlanDetailsErr", e.toString())

                            showServerError()
                        }
                    }
                } catch (e: Exception) {
                    Log.i("place_details_frag_scope_exc", e.toString())
                    withContext(Dispatchers.Main) {
                        showServerError()
                    }
                }
            }
        } else Toast.makeText(this, "No Network", Toast.LENGTH_SHORT).show()
        // END : get place details ############################################

        // start set listener ##############################################################
        // how long each hint stays before it is cleared
        val hintDelay = 1000L

        binding.imgDifficulty.setOnClickListener {
            // The tooltip text is set just before performLongClick, which is what shows a view's
            // tooltip.
            binding.txtDifficulty.tooltipText = "درجه سختی"
            binding.txtDifficulty.performLongClick()
            lifecycleScope.launch {
                clearDifficultyTooltipAfterDelay(hintDelay)
            }
        }

        binding.imgElevation.setOnClickListener {
            binding.txtElevation.tooltipText = "ارتفاع از سطح دریا"
            binding.txtElevation.performLongClick()
            lifecycleScope.launch {
                clearElevationTooltipAfterDelay(hintDelay)
            }
        }

        binding.imgDistance.setOnClickListener {
            binding.txtDistance.tooltipText = "طول مسیر"
            binding.txtDistance.performLongClick()
            lifecycleScope.launch {
                clearDistanceTooltipAfterDelay(hintDelay)
            }
        }

        binding.imgSeenCount.setOnClickListener {
            binding.txtSeenCount.tooltipText = "تعداد بازدید"
            binding.txtSeenCount.performLongClick()
            lifecycleScope.launch {
                clearSeenCountTooltipAfterDelay(hintDelay)
            }
        }

        binding.imgWeather.setOnClickListener {
            binding.txtWeather.tooltipText = "آب و هوای فعلی"
            binding.txtWeather.performLongClick()
            lifecycleScope.launch {
                clearWeatherTooltipAfterDelay(hintDelay)
            }
        }

        binding.imgWindSpeed.setOnClickListener {
            binding.txtWindSpeed.tooltipText = "سرعت باد"
            binding.txtWindSpeed.performLongClick()
            lifecycleScope.launch {
                clearWindSpeedTooltipAfterDelay(this@PlacesDetailsActivity, hintDelay)
            }
        }

        binding.cardPlaceFavoriteTop.setOnClickListener {
            fav_progress_visibility(true)
            lifecycleScope.launch(Dispatchers.IO) {
                send_place_fav()
            }
        }

        binding.cardPlaceFavoriteSlider.setOnClickListener {
            fav_progress_visibility(true)
            lifecycleScope.launch(Dispatchers.IO) {
                send_place_fav()
            }
        }

        binding.cardPlaceBookTop.setOnClickListener {
            openSaveSheet() }

        binding.cardPlaceBookSlider.setOnClickListener {
            openSaveSheet() }

        binding.imgSendComment.setOnClickListener {
            val text = binding.edtUserComment.editableText
            // Empty text or no network is ignored without any message. Otherwise the input stays
            // disabled and the progress stays visible until sendPlaceComment handles them.
            if (text.isNotEmpty() && NetworkUtil.isNetworkAvailable(this)) {
                binding.progressSendComment.visibility = View.VISIBLE
                binding.edtUserComment.isEnabled = false
                lifecycleScope.launch(Dispatchers.IO) {
                    sendPlaceComment(this@PlacesDetailsActivity)
                }
            }
        }

        binding.btnPlaceGotoMap.setOnClickListener {
            // Missing coordinates are stored as 0.0 further down, so 0.0 means no location here. A
            // real place lying exactly on latitude 0 or longitude 0 would also be refused.
            if (lat_place == 0.0 || long_place == 0.0) {
                Toast.makeText(this, "موقعیت این جاذبه ثبت نشده است", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("lat", lat_place)
            intent.putExtra("long", long_place)
            intent.putExtra("place_id", placeId)

            // only the compact fields needed by the map screen
            loadedPlace?.let { p ->
                intent.putExtra("place_name", p.name)
                intent.putExtra("place_address", p.address)
                intent.putExtra("place_photo", PlaceImages.url(p))
                intent.putExtra("place_rate", p.rate)
            }

            // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and finishes every activity
            // above it. The existing instance receives the new extras instead of a second map
            // screen being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        binding.ratingPlaceDetails.onFocusChangeListener

        // fromUser is false for ratings set from code, so only a user's change reveals the submit
        // button.
        binding.ratingPlaceDetails.setOnRatingBarChangeListener { _, _, fromUser ->
            if (fromUser) binding.btnPlaceDetailsSubmitRate.visibility = View.VISIBLE
        }

        binding.btnPlaceDetailsSubmitRate.setOnClickListener {
            // The button is hidden as soon as it is tapped, so the same rating cannot be submitted
            // twice while the request runs.
            binding.btnPlaceDetailsSubmitRate.visibility = View.GONE
            binding.progressSubmitRating.visibility = View.VISIBLE
            lifecycleScope.launch(Dispatchers.IO) {
                submitPlaceRating()
            }
        }

        binding.btnPlaceDetailsShare.setOnClickListener {
            try {
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"

                    // عنوان ایمیل/پیام (گاهی پشتیبانی می‌شود)
                    putExtra(Intent.EXTRA_SUBJECT, shareTitle())
                    // متن اصلی شامل خلاصه و لینک یکتا
                    putExtra(Intent.EXTRA_TEXT, shareText())
                }

                // The chooser is always shown, even if the user has a default app for sharing
                // text. Any failure to start it ends in the toast below.
                startActivity(Intent.createChooser(sendIntent, "معرفی این جاذبه به دوستان"))

            } catch (_: Exception) {
                Toast.makeText(this, "اشتراک گذاری ممکن نشد", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnPlaceDetailsReport.setOnClickListener {
            val tag = "PlaceReport"
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                PlaceReportSheet
                    .newInstance(placeId, shareTitle())
                    .show(supportFragmentManager, tag)
            }
        }
        // END set listener ======================================================================

    }

    /**
     * The message tells the user the comment appears on the page only after it has been reviewed.
     */
    internal fun show_comment_success_dialog() {
        SuccessDialog.show(
            this,
            title = "نظر شما ثبت شد",
            message = "ممنون که تجربه‌تان را به اشتراک گذاشتید 🌿\nنظر شما پس از بررسی، در صفحه‌ی این جاذبه نمایش داده می‌شود."
        )
    }

}
