/*
 * Shows a header and a list of places or sub-activities chosen by the launching intent's extras:
 * an attribute, an activity, a province, a public custom list or one of three fixed place
 * rankings. onCreate reads the extras and, for each source whose id or key is present, fills the
 * header and either loads a list directly or hands a page fetcher to setupPagedPlaces.
 * setupPagedPlaces installs a FilteredPlaceAdapter, loads page one, then fetches later pages when
 * the adapter asks for more. The sub-activity grid and the ranking lists are loaded once without
 * paging. showEmpty, the cover helpers and the slide animations are the shared view helpers the
 * branches use.
 */
package app.quatenix.irangardiandroid.ui.seeAll

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.quatenix.irangardiandroid.AppFont
import app.quatenix.irangardiandroid.BaseActivity
import app.quatenix.irangardiandroid.ProvinceCovers
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.adapters.ActivitiesGridAdapter
import app.quatenix.irangardiandroid.adapters.FilteredPlaceAdapter
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.databinding.ActivityFilteredBinding
import app.quatenix.irangardiandroid.models.FilterPlacesItemModel
import app.quatenix.irangardiandroid.models.FilterPlacesModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * The default value lets Kotlin emit a no-argument constructor, which the Android framework needs
 * to create the activity. onCreate overwrites the field from the act_cover extra, after which it
 * can be null.
 */
class FilteredActivity(var cover_image: String? = "") : BaseActivity() {
    /**
     * Assigned in onCreate before any helper runs; every view access in this class goes through
     * it.
     */
    private lateinit var binding: ActivityFilteredBinding



    // Custom load image method
    private fun loadImage(imageView: ImageView, imageUrl: String?) {
        // A null or empty path leaves the view with whatever drawable it already has. A non-empty
        // one is turned into a full address by ApiUrls.url and cached on disk as the decoded
        // resource.
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(imageView.context)
                .load(ApiUrls.url(imageUrl))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(DrawableTransitionOptions.withCrossFade())/*fade*/
                .into(imageView)
        }
    }

    /**
     * Generic paged loader used by the attribute, sub-activity, province
     * and public-list sources.
     *
     * @param fetch fetches one page; the last page reported by the first
     *              page bounds the later load-more requests.
     * @param onFirstPage optional hook invoked with the first page
     *              (e.g. to show the total count some endpoints send).
     */
    private fun setupPagedPlaces(
        fetch: suspend (page: Int) -> retrofit2.Response<FilterPlacesModel>,
        onFirstPage: ((FilterPlacesModel) -> Unit)? = null,
    ) {
        // Without a connection no adapter is installed, and the empty text shows the error message
        // because okResponse is false.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "اتصال اینترنت برقرار نیست", Toast.LENGTH_SHORT).show()
            showEmpty(true, false)
            return
        }

        val placesAdapter = FilteredPlaceAdapter()
        binding.recyActivitiesFiltered.adapter = placesAdapter
        binding.recyActivitiesFiltered.setHasFixedSize(true)
        binding.recyActivitiesFiltered.layoutManager = LinearLayoutManager(this)

        // These locals are captured by both the first-page coroutine and the load-more listener,
        // so each call gets its own paging state. lifecycleScope runs on the main dispatcher and
        // only fetch moves to IO, so reads and writes of these values never overlap. Starting
        // lastPage at 1 makes the listener's currentPage < lastPage check fail until the first
        // page has reported its real last_page.
        var lastPage = 1
        var currentPage = 1
        var isLoadingMore = false

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { fetch(currentPage) }
                val body = response.body()
                val filtered = body?.filteredPlaces
                val list = filtered?.data ?: emptyList()

                placesAdapter.setDataList(list)
                // A missing body or filteredPlaces counts as a single page, so the adapter is
                // marked as finished at once. Example: last_page 3 leaves the adapter open for
                // more, while last_page 1 closes it immediately.
                lastPage = filtered?.last_page ?: 1
                if (currentPage >= lastPage) placesAdapter.setIsLastPage(true)

                // An empty list on a successful response shows the no-items message. A failed
                // status shows the error message even though the adapter was still given an empty
                // list.
                showEmpty(list.isEmpty(), response.isSuccessful)
                // The hook runs only when a body was parsed, so count headers are left untouched
                // on a failed response.
                if (body != null) onFirstPage?.invoke(body)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.i(Companion.ERROR_FRAG, e.toString())
                placesAdapter.setDataList(emptyList())
                showEmpty(true, false)
            }
        }

        placesAdapter.setOnLoadMoreListener(object : FilteredPlaceAdapter.OnLoadMoreListener {
            override fun onLoadMore() {
                // isLoadingMore drops repeated scroll callbacks while a request is in flight.
                // Example with last_page 3: the first call fetches page 2, a call during that
                // fetch is ignored, the next call fetches page 3, and after that currentPage
                // equals lastPage so no more requests go out.
                if (!isLoadingMore && currentPage < lastPage) {
                    isLoadingMore = true
                    val nextPage = currentPage + 1
                    slideUpAndShow(binding.lyLoadMore)
                    lifecycleScope.launch {
                        try {
                            val response = withContext(Dispatchers.IO) { fetch(nextPage) }
                            val filtered = response.body()?.filteredPlaces
                            val data = filtered?.data
                            // currentPage advances only on a successful page with data, so a
                            // failed request is retried for the same page on the next load-more.
                            if (response.isSuccessful && data != null) {
                                currentPage = nextPage
                                placesAdapter.appendData(data)
                                // lastPage is never refreshed from later pages; only the first
                                // page's last_page bounds the paging.
                                if (currentPage >= lastPage) placesAdapter.setIsLastPage(true)
                            }
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            Log.i(Companion.ERROR_FRAG, e.toString())
                        } finally {
                            // Runs on success, failure and cancellation alike, so the flag is
                            // always cleared and the footer always slides away.
                            isLoadingMore = false
                            slideDownAndHide(binding.lyLoadMore)
                        }
                    }
                }
            }
        })
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilteredBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Read before any branch so both activity branches can use it as the header background.
        cover_image = intent.getStringExtra("act_cover")
        // getIntExtra returns 0 for a missing extra, so 0 means that source was not requested and
        // its branch is skipped.
        val attrId = intent.getIntExtra("attr_id", 0)
        val actId = intent.getIntExtra("act_id", 0)
        val isSubAct = intent.getIntExtra("is_sub_act", 0)
        val is_places_more = intent.getStringExtra("places_more")

        // The source checks are separate ifs rather than one chain. An intent carrying several ids
        // runs several branches, and the last one to set the RecyclerView adapter and layout
        // manager is what stays on screen.
        if (attrId != 0) {
            binding.txtAttrCatsTitle.text = intent.getStringExtra("attr_name")
            binding.txtAttrCatsCount.text = intent.getStringExtra("attr_place_count")
            loadImage(binding.imgAttrCatsBg, intent.getStringExtra("attr_cover"))
            loadImage(binding.imgAttrCatsIc, intent.getStringExtra("attr_icon"))

            setupPagedPlaces({ page ->
                RetrofitInstance.api.getFilteredAttrPlaceDetails(attrId, page)
            })
        }


        if (actId != 0 && isSubAct == 0) { // IS SUB-ACTIVITIES LIST
            val subActivitiesAdapter = ActivitiesGridAdapter(true, supportFragmentManager)
            binding.txtAttrCatsTitle.text = intent.getStringExtra("act_name")
            loadImage(binding.imgAttrCatsIc, intent.getStringExtra("act_icon"))

            // Setup RecyclerView
            binding.recyActivitiesFiltered.adapter = subActivitiesAdapter
            binding.recyActivitiesFiltered.setHasFixedSize(true)
            // The grid is used only for sub-activities; every paged branch installs a
            // LinearLayoutManager instead.
            binding.recyActivitiesFiltered.layoutManager = GridLayoutManager(this, AppFont.gridSpan(this, 170))

            lifecycleScope.launch {
                try {
                    val response = withContext(Dispatchers.IO) {
                        RetrofitInstance.api.getSubActivitiesWithId(actId)
                    }
                    val list = response.body()?.activities ?: emptyList()
                    subActivitiesAdapter.setDataList(list)
                    showEmpty(list.isEmpty(), response.isSuccessful)
                    // The cover is loaded only once a response arrives, so after a thrown
                    // exception the background stays as the layout set it.
                    loadImage(binding.imgAttrCatsBg, cover_image)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.i(Companion.ERROR_FRAG, e.toString())
                    showEmpty(true, false)
                }
            }
        } else if (actId != 0 && isSubAct == 1) {
            binding.txtAttrCatsTitle.text = intent.getStringExtra("act_name")
            loadImage(binding.imgAttrCatsIc, intent.getStringExtra("act_icon"))
            loadImage(binding.imgAttrCatsBg, cover_image)

            // Here the count in the header comes from the first page's count field and fades in.
            // The attribute branch instead shows a count passed in the intent.
            setupPagedPlaces(
                fetch = { page -> RetrofitInstance.api.getFilteredActsPlaceDetails(actId, page) },
                onFirstPage = { model ->
                    val fadeInTop = AnimationUtils.loadAnimation(this, R.anim.fade_in_top)
                    binding.txtAttrCatsCount.startAnimation(fadeInTop)
                    binding.txtAttrCatsCount.text = "${model.count} مورد"
                }
            )
        }

        val provinceId = intent.getIntExtra("province_id", 0)
        if (provinceId != 0) {
            binding.txtAttrCatsTitle.text = intent.getStringExtra("province_name")
            showProvinceCover(provinceId, intent.getStringExtra("province_cover"))

            // The province is sent as a single search filter, with its id converted to text as the
            // map value.
            setupPagedPlaces(
                fetch = { page ->
                    RetrofitInstance.api.getFilterSearchResult(
                        mapOf("province" to provinceId.toString()),
                        page
                    )
                },
                onFirstPage = { model ->
                    binding.txtAttrCatsCount.text = "${model.count} مورد"
                }
            )
        }

        val publicListId = intent.getIntExtra("public_list_id", 0)
        if (publicListId != 0) {
            binding.txtAttrCatsTitle.text = intent.getStringExtra("public_list_title")

            Glide.with(this)
                .load(R.drawable.bg_sub_acts_top2)
                .into(binding.imgAttrCatsBg)

            // The custom-list endpoint returns a different shape, so each page is rebuilt as a
            // FilterPlacesModel and the same paging code can be reused.
            setupPagedPlaces({ page ->
                val lists = RetrofitInstance.api.getPublicCustomListPlaces(publicListId, page)
                val data = lists.body()?.placeCustomLists
                // Retrofit's Response.error rejects codes below 400. A successful status without
                // placeCustomLists therefore becomes a 500: a 200 with no list turns into a 500
                // error, which setupPagedPlaces shows with the error message.
                when {
                    lists.isSuccessful && data != null -> {
                        // The count passed is the number of items on this page, not a list total.
                        // No onFirstPage hook is given here, so it is never shown.
                        Response.success(
                            FilterPlacesModel(
                                FilterPlacesItemModel(
                                    data.data ?: emptyList(),
                                    data.current_page,
                                    data.last_page
                                ),
                                data.data?.size ?: 0
                            )
                        )
                    }
                    else -> Response.error(
                        lists.code().takeIf { it >= 400 } ?: 500,
                        "".toResponseBody()
                    )
                }
            })
        }

        // Any non-null value enters this branch. An unknown key leaves the layout's title, and the
        // fetch below returns null to false, which shows the error message.
        if (is_places_more != null) {
            val titleResId = when (is_places_more) {
                "latest" -> R.string.txt_places_latest_title
                "mostview" -> R.string.txt_places_mostview_title
                "best" -> R.string.txt_places_best_title
                else -> null
            }
            titleResId?.let { binding.txtAttrCatsTitle.text = getString(it) }

            Glide.with(this)
                .load(R.drawable.bg_sub_acts_top2)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(DrawableTransitionOptions.withCrossFade())/*fade*/
                .into(binding.imgAttrCatsBg)

            if (!NetworkUtil.isNetworkAvailable(this)) {
                Toast.makeText(this, "اتصال اینترنت برقرار نیست", Toast.LENGTH_SHORT).show()
                showEmpty(true, false)
                // This return leaves onCreate entirely. Because this is the last branch, nothing
                // after it is skipped.
                return
            }

            val placesAdapter = FilteredPlaceAdapter()
            binding.recyActivitiesFiltered.adapter = placesAdapter
            binding.recyActivitiesFiltered.setHasFixedSize(true)
            binding.recyActivitiesFiltered.layoutManager = LinearLayoutManager(this)

            lifecycleScope.launch {
                try {
                    // Each ranking endpoint is called once with no page argument. No load-more
                    // listener is set, so these lists never grow past the first response.
                    val pair = withContext(Dispatchers.IO) {
                        when (is_places_more) {
                            "best" -> {
                                val lists = RetrofitInstance.api.getBestPlaces()
                                lists.body()?.placesDetailsList to lists.isSuccessful
                            }
                            "mostview" -> {
                                val lists = RetrofitInstance.api.getMostviewPlaces()
                                lists.body()?.placesDetailsList to lists.isSuccessful
                            }
                            "latest" -> {
                                val lists = RetrofitInstance.api.getLatestPlaces()
                                lists.body()?.placesDetailsList to lists.isSuccessful
                            }
                            else -> null to false
                        }
                    }

                    val list = pair.first
                    placesAdapter.setDataList(list ?: emptyList())
                    // A null list and an empty list both show the empty text. pair.second decides
                    // between the no-items and error messages.
                    showEmpty(list.isNullOrEmpty(), pair.second)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.i(Companion.ERROR_FRAG, e.toString())
                    placesAdapter.setDataList(emptyList())
                    showEmpty(true, false)
                }
            }
        }
    }



    /**
     * A cover URL passed in the intent is used directly. Otherwise the fallback is drawn at once,
     * and the provinces list is fetched to find this province's cover.
     */
    private fun showProvinceCover(provinceId: Int, provinceCover: String?) {
        // Bundled cover for the province, or the generic background; it is
        // the placeholder while the cover URL loads.
        val local = ProvinceCovers.local[provinceId] ?: R.drawable.bg_sub_acts_top2
        if (!provinceCover.isNullOrBlank()) {
            showCover(provinceCover, local)
            return
        }
        // Drawn before the request so the header is not blank while the provinces list loads.
        showCover(null, local)

        // No cover was passed: look it up in the provinces list.
        lifecycleScope.launch {
            val cover = try {
                val response = withContext(Dispatchers.IO) { RetrofitInstance.api.getProvinces() }
                response.body()?.provinces?.firstOrNull { it.id == provinceId }?.cover
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any failure yields null, so the fallback image stays in place.
                null
            }
            // isFinishing stops a Glide load from starting into a closing activity when the slower
            // provinces request returns late.
            if (!cover.isNullOrBlank() && !isFinishing) showCover(cover, local)
        }
    }

    /**
     * A blank URL loads the placeholder resource itself. Otherwise the placeholder shows while the
     * image loads and again if the load fails.
     */
    private fun showCover(url: String?, placeholder: Int) {
        if (url.isNullOrBlank()) {
            Glide.with(this).load(placeholder).into(binding.imgAttrCatsBg)
        } else {
            Glide.with(this)
                .load(ApiUrls.url(url))
                .placeholder(placeholder)
                .error(placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imgAttrCatsBg)
        }
    }

    /**
     * show controls only visibility, and okResponse picks which of the two messages the view
     * carries. The text is therefore updated even when the view stays hidden.
     */
    private fun showEmpty(show: Boolean, okResponse: Boolean) {
        binding.txtEmpty.text = if (okResponse) {
            "موردی برای نمایش وجود ندارد"
        } else {
            "خطا در دریافت اطلاعات"
        }
        binding.txtEmpty.visibility = if (show) View.VISIBLE else View.GONE
    }

    //Load more animation
    private fun slideDownAndHide(view: View) {
        // Starts from the view's current height, so a collapse that begins while the slide-up is
        // still running starts from the partial height it had reached.
        val animator = ValueAnimator.ofInt(view.height, 0)
        animator.duration = 300
        animator.addUpdateListener { animation ->
            view.layoutParams.height = animation.animatedValue as Int
            view.requestLayout()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Set to GONE after reaching 0 so the footer takes no layout space until the next
                // load-more opens it.
                view.visibility = View.GONE
            }
        })
        animator.start()
    }

    private fun slideUpAndShow(view: View) {
        view.visibility = View.VISIBLE
        val density = view.resources.displayMetrics.density
        // The footer always opens to 50dp. At a density of 2.75 that is 137.5, truncated to 137
        // px.
        val heightInPx = (50 * density).toInt()
        // Height is set to 0 before the now-visible view is laid out, so it grows from nothing
        // instead of appearing at full size.
        view.layoutParams.height = 0
        view.requestLayout()
        val animator = ValueAnimator.ofInt(0, heightInPx)
        animator.duration = 300
        animator.addUpdateListener { animation ->
            view.layoutParams.height = animation.animatedValue as Int
            view.requestLayout()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        animator.start()
    }

    companion object{
        /**
         * Log tag for every caught exception other than cancellation in this activity.
         */
        private const val ERROR_FRAG = "main_frag_scope_exc"
    }
}
