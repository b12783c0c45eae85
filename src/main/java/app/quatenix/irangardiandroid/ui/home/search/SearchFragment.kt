/*
 * Runs a search screen with three sources of results: a text search, a filter search and a search
 * history list. Typed text is debounced, while a submit or the go button searches at once, and
 * both paths run search_text. Filter choices live in the shared SearchFilterData object.
 * setup_all_filters_txt turns them into chip texts and into the fields arr_acts, arr_attrs,
 * arr_provinces, elevation and rating, which search_filters reads, so it has to run first. Place
 * and post results fill two adapters joined in one list. Coroutines check _binding after each
 * suspension because the view can be destroyed while a request runs.
 */
package app.quatenix.irangardiandroid.ui.home.search

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.transition.TransitionInflater
import app.quatenix.irangardiandroid.MainActivity
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.adapters.SearchHistoryAdapter
import app.quatenix.irangardiandroid.adapters.SearchPostAdapter
import app.quatenix.irangardiandroid.adapters.SearchResultAdapter
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.databinding.FragmentSearchBinding
import app.quatenix.irangardiandroid.models.FilterPlacesModel
import app.quatenix.irangardiandroid.models.SearchHistoryItemModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.jvm.internal.Ref

class SearchFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so code that resumes after a suspension
     * tests this field instead of using binding.
     */
    internal var _binding: FragmentSearchBinding? = null
    /**
     * Ids copied from SearchFilterData by setup_all_filters_txt; search_filters joins each list
     * with commas into a request parameter.
     */
    var arr_acts = arrayListOf<Int>()
    var arr_attrs = arrayListOf<Int>()
    var arr_provinces = arrayListOf<Int>()
    /**
     * Either "[min,max]" or empty, and empty means search_filters sends no elevation parameter.
     */
    var elevation: String = ""
    var rating: Int = 0
    /**
     * Recomputed by setup_all_filters_txt as "at least one filter group is active". onViewCreated
     * uses it to choose a filter search, and onDestroy uses it to reset SearchFilterData.
     */
    private var is_filter_set = false
    /**
     * Fields outlive the view, for example across a trip to the filter screen and back, so the
     * fade-in animation plays only on the first view.
     */
    var has_opened = false

    /**
     * Throws once the view is destroyed, so only code that runs while the view exists may use it.
     */
    internal val binding get() = _binding!!

    /**
     * The pending typed search; each keystroke cancels it, and it is also cancelled on submit.
     */
    private var debounceJob: Job? = null
    /**
     * The running text request; search_text cancels it before starting another, so an older
     * response cannot overwrite a newer one.
     */
    private var searchRequestJob: Job? = null
    /**
     * Each keystroke cancels the previous delay, so a request goes out only after 800 ms with no
     * typing.
     */
    internal val searchDebounceMs = 800L

    internal val searchResultAdapter by lazy { SearchResultAdapter() }
    private val searchPostAdapter by lazy { SearchPostAdapter() }

    /**
     * Tapping an entry calls setQuery with submit true, which runs onQueryTextSubmit, so that
     * entry is searched at once if it is at least 3 characters long.
     */
    private val historyAdapter by lazy {
        SearchHistoryAdapter(
            onClick = { binding.searchViewSearchFragment.setQuery(it.text, true) },
            onDelete = { deleteHistoryItem(it) }
        )
    }

    private fun clearSearchResults() {
        searchResultAdapter.setDataList(emptyList())
        searchPostAdapter.dataList = emptyList()
    }

    internal fun showSearchEmpty(message: String) {
        binding.txtSearchEmpty.text = message
        binding.txtSearchEmpty.visibility = View.VISIBLE
    }

    /**
     * Loads history only with a non-empty token and a network; otherwise it returns without
     * changing the list.
     */
    private fun loadHistory() {
        val ctx = context ?: return
        val token = TokenManager.getToken(ctx)
        if (token.isNullOrEmpty() || !NetworkUtil.isNetworkAvailable(ctx)) return
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { loadSearchHistoryResponse(token) }
                // The view may have been destroyed during the IO call.
                if (_binding == null) return@launch
                val items = response.body()?.history
                    ?.filter { !it.text.isNullOrBlank() }.orEmpty()
                historyAdapter.submit(items)
                // The response can arrive after the user has typed or results have appeared. The
                // history panel is shown only when there are items, the query is blank and both
                // result lists are empty.
                binding.lySearchHistory.visibility = if (
                    items.isEmpty() || !binding.searchViewSearchFragment.query.isNullOrBlank() ||
                    searchResultAdapter.getDataList().isNotEmpty() ||
                    searchPostAdapter.dataList.isNotEmpty()
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.i("search_history", e.toString())
            }
        }
    }

    /**
     * Removes the item from the list and hides an emptied panel first. It then starts the server
     * call without waiting for its outcome.
     */
    internal fun deleteHistoryItem(item: SearchHistoryItemModel) {
        val ctx = context ?: return
        val token = TokenManager.getToken(ctx)
        historyAdapter.remove(item)
        if (historyAdapter.isEmpty()) binding.lySearchHistory.visibility = View.GONE
        viewLifecycleOwner.lifecycleScope.launch { deleteHistoryOnServer(item, token) }
    }

    /**
     * The snapshot is taken before clear(), so the list passed to the server call still holds the
     * items that were shown.
     */
    private fun clearAllHistory() {
        val ctx = context ?: return
        val token = TokenManager.getToken(ctx)
        val snapshot = historyAdapter.snapshot()
        historyAdapter.clear()
        binding.lySearchHistory.visibility = View.GONE
        viewLifecycleOwner.lifecycleScope.launch { clearHistoryOnServer(snapshot, token) }
    }

    /**
     * The same move transition is used for the shared element on entry and on return.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
        sharedElementReturnTransition = sharedElementEnterTransition
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs when the fragment itself goes, not when only its view does, so filter choices survive a
     * trip to the filter screen. They are reset here only if one was active.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.showBottomNavigationView()
        if (is_filter_set) empty_filters()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!has_opened) {
            binding.lyFilterSection.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.fade_in_top)
            )
        }
        has_opened = true
        // Place results come first in the list and posts after them.
        binding.recySearchResults.adapter = ConcatAdapter(searchResultAdapter, searchPostAdapter)
        binding.recySearchResults.setHasFixedSize(true)
        // Runs before the is_filter_set check because it recomputes that flag from
        // SearchFilterData. Choices made on the filter screen therefore start a filter search when
        // this view is created again.
        setup_all_filters_txt()
        if (is_filter_set) {
            // Sets the query with submit false, so the empty text reaches onQueryTextChange but
            // never onQueryTextSubmit. The posted runnable reads _binding because the view may be
            // gone by then.
            binding.searchViewSearchFragment.post { _binding?.searchViewSearchFragment?.setQuery("", false) }
            clearSearchResults()
            viewLifecycleOwner.lifecycleScope.launch {
                // The 400 ms delay also applies after the go button; the filter search starts only
                // after it.
                delay(400)
                search_filters()
            }
        } else {
            clearSearchResults()
        }

        // Replaces the go button's click handling. "2 downTo 0" holds 0, 1 and 2, so a query of
        // "ab" (length 2) gets the toast and "abc" is searched. The untrimmed query is measured
        // here, unlike in onQueryTextSubmit.
        binding.searchViewSearchFragment.findViewById<View>(androidx.appcompat.R.id.search_go_btn)
            .setOnClickListener {
                val query = binding.searchViewSearchFragment.query
                if (query.length in 2 downTo 0) {
                    Toast.makeText(
                        context, "حداقل 3 حرف برای جست و جو وارد کنید", Toast.LENGTH_SHORT
                    ).show()
                    clearSearchResults()
                } else {
                    clearSearchResults()
                    binding.searchViewSearchFragment.clearFocus()
                    // A text search drops every filter. The texts are rebuilt afterwards so that
                    // the chips and arr_* fields become empty as well.
                    empty_filters()
                    setup_all_filters_txt()
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(400)
                        search_text()
                    }
                }
            }

        binding.recySearchHistory.adapter = historyAdapter
        binding.txtClearHistory.setOnClickListener { clearAllHistory() }

        // History appears only on focus with an empty query; losing focus always hides it.
        binding.searchViewSearchFragment.setOnQueryTextFocusChangeListener { _, hasFocus ->
            when {
                hasFocus && binding.searchViewSearchFragment.query.isNullOrBlank() -> loadHistory()
                !hasFocus -> binding.lySearchHistory.visibility = View.GONE
            }
        }

        binding.searchViewSearchFragment.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Empty text cancels both jobs and resets the screen, reloading history if focused.
            // One or two characters only hide history and keep earlier results. Three or more
            // start a debounced search: typing "teh" then "tehr" quickly cancels the first delay,
            // so one request goes out 800 ms after the last key.
            override fun onQueryTextChange(newText: String?): Boolean {
                debounceJob?.cancel()
                val query = newText.orEmpty().trim()
                when {
                    query.isEmpty() -> {
                        searchRequestJob?.cancel()
                        binding.progressSearchResult.visibility = View.INVISIBLE
                        binding.txtSearchEmpty.visibility = View.GONE
                        clearSearchResults()
                        if (binding.searchViewSearchFragment.hasFocus()) loadHistory()
                    }
                    query.length < 3 -> binding.lySearchHistory.visibility = View.GONE
                    else -> {
                        binding.lySearchHistory.visibility = View.GONE
                        debounceJob = viewLifecycleOwner.lifecycleScope.launch {
                            delay(searchDebounceMs)
                            search_text()
                        }
                    }
                }
                return true
            }

            // Cancelling the debounce keeps a submitted query from being searched a second time
            // when the delay ends.
            override fun onQueryTextSubmit(query: String?): Boolean {
                val clean_text = query.orEmpty().trim()
                debounceJob?.cancel()
                if (clean_text.length < 3) {
                    Toast.makeText(context, "حداقل 3 حرف برای جست و جو وارد کنید", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    binding.searchViewSearchFragment.clearFocus()
                    empty_filters()
                    setup_all_filters_txt()
                    search_text()
                }
                return true
            }
        })

        // On return, the view is created again and onViewCreated picks up the new choices.
        binding.lyFilterSection.setOnClickListener {
            findNavController().navigate(R.id.action_searchFragment_to_searchFiltersFragment)
        }

        // Results vanish at once; the filters are cleared 400 ms later.
        binding.icRemoveSearchFilterAll.setOnClickListener {
            clearSearchResults()
            Handler(Looper.getMainLooper()).postDelayed({
                empty_filters()
                // The filters are cleared even if the view went meanwhile; only its texts need it.
                if (_binding != null) setup_all_filters_txt()
            }, 400)
        }
        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            })
    }

    /**
     * Builds the filter request from the fields set by setup_all_filters_txt. Cities, distance and
     * difficulty are read straight from SearchFilterData. Empty lists still send their key with an
     * empty string, and arr_acts [3, 7] becomes "3,7". Distance [2, 10] becomes "[2,10]".
     */
    private fun search_filters() {
        val ctx = requireContext()
        if (!NetworkUtil.isNetworkAvailable(ctx)) {
            Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show()
            return
        }
        val params = HashMap<String, String>()
        params["type"] = arr_attrs.joinToString(",")
        params["activity"] = arr_acts.joinToString(",")
        params["province"] = arr_provinces.joinToString(",")
        SearchFilterData.selectedFilterItems["cities"]?.takeIf { it.isNotEmpty() }
            ?.let { params["city"] = it.joinToString(",") { city -> city.id.toString() } }
        SearchFilterData.distanceRange?.let { params["distance"] = "[${it[0]},${it[1]}]" }
        if (elevation != "") params["elevation"] = elevation
        SearchFilterData.hardness?.takeIf { it != "" }?.let { params["difficulty"] = it }
        if (rating != 0) params["rate"] = rating.toString()

        binding.progressSearchResult.visibility = View.VISIBLE
        // One set of paging counters per filter search, shared by the first page and load-more.
        val responseFilteredPlaces = Ref.ObjectRef<Response<FilterPlacesModel>?>()
        val currentPage = Ref.IntRef().apply { element = 1 }
        val lastPage = Ref.IntRef().apply { element = 1 }
        val isLastPage = Ref.BooleanRef()
        // Turns load-more back on, since search_text switches it off for its one-page results.
        searchResultAdapter.setIsLastPage(false)
        // The first page is requested on the IO dispatcher; the listener installed below uses the
        // same Ref boxes and params for later pages.
        lifecycleScope.launch(Dispatchers.IO) {
            FilterSearchRequest(responseFilteredPlaces, params, currentPage, this@SearchFragment, lastPage, isLastPage).run()
        }
        searchResultAdapter.setOnLoadMoreListener(
            FilterSearchLoadMoreListener(currentPage, lastPage, isLastPage, this, responseFilteredPlaces, params)
        )
    }

    /**
     * Reads the query from the SearchView instead of taking a parameter, so a debounced call
     * searches the text as it is when the delay ends.
     */
    internal fun search_text() {
        val ctx = context ?: return
        val query = binding.searchViewSearchFragment.query.toString().trim()
        if (query.length < 3) return

        // Without a network, it shows the message and sends no request.
        if (!NetworkUtil.isNetworkAvailable(ctx)) {
            binding.progressSearchResult.visibility = View.INVISIBLE
            showSearchEmpty("اتصال اینترنت برقرار نیست")
            return
        }

        val token = TokenManager.getToken(ctx)
        binding.lySearchHistory.visibility = View.GONE
        binding.txtSearchEmpty.visibility = View.GONE
        binding.progressSearchResult.visibility = View.VISIBLE
        searchRequestJob?.cancel()
        // Text results come as one page: the filter search's load-more must not append to them.
        searchResultAdapter.setIsLastPage(true)
        searchRequestJob = viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { SearchTextResponse(query, token).run() }
                // The view may have been destroyed while the request ran.
                if (_binding == null) return@launch
                binding.progressSearchResult.visibility = View.INVISIBLE
                val result = response.body()
                val places = result?.searchedPlaces.orEmpty()
                val posts = result?.searchedPosts.orEmpty()
                // A failed HTTP status and an empty result each clear both lists and show their
                // own message. Otherwise posts and places replace the earlier results.
                when {
                    !response.isSuccessful -> {
                        clearSearchResults(); searchPostAdapter.dataList = emptyList()
                        showSearchEmpty("خطا در برقراری ارتباط با سرور")
                    }
                    places.isEmpty() && posts.isEmpty() -> {
                        clearSearchResults(); searchPostAdapter.dataList = emptyList()
                        showSearchEmpty("موردی برای «$query» یافت نشد")
                    }
                    else -> {
                        binding.txtSearchEmpty.visibility = View.GONE
                        searchPostAdapter.dataList = posts
                        searchResultAdapter.setDataList(places)
                        searchResultAdapter.lastAnimatedPosition = -1
                        // Replays the RecyclerView's layout animation for the new result list.
                        binding.recySearchResults.scheduleLayoutAnimation()
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _binding?.progressSearchResult?.visibility = View.INVISIBLE
                if (_binding != null) showSearchEmpty("خطا در برقراری ارتباط با سرور")
            }
        }
    }

    /**
     * Resets the shared filter state to its defaults. elevationRange [0, 50] counts as "no
     * elevation filter", since only a non-zero lower bound is treated as set. The arr_*, elevation
     * and rating fields are untouched until setup_all_filters_txt runs again.
     */
    internal fun empty_filters() {
        SearchFilterData.apply {
            selectedFilterItems.clear()
            elevationRange = intArrayOf(0, 50)
            rating = 0
            hardness = null
            distanceRange = null
        }
        is_filter_set = false
    }

    /**
     * index counts the active filter groups, and any count above zero sets is_filter_set and shows
     * the remove-all icon. Each group also rebuilds its own field from SearchFilterData, so the
     * fields always match the last call.
     */
    internal fun setup_all_filters_txt() {
        var index = 0
        if (SearchFilterData.selectedFilterItems.containsKey("acts") && SearchFilterData.selectedFilterItems["acts"]!!.isNotEmpty()) {
            val acts = SearchFilterData.selectedFilterItems["acts"]
                ?.joinToString(", ") { it.name }
            binding.txtSelectedFilterActs.text = "فعالیت : $acts"
            binding.txtSelectedFilterActs.visibility = View.VISIBLE
            arr_acts.clear()
            for (item in SearchFilterData.selectedFilterItems["acts"]!!) {
                arr_acts.add(item.id)
            }
            index++
        } else {
            arr_acts.clear()
            binding.txtSelectedFilterActs.visibility = View.GONE
        }
        if (SearchFilterData.selectedFilterItems.containsKey("attrs") && SearchFilterData.selectedFilterItems["attrs"]!!.isNotEmpty()) {
            val attrs = SearchFilterData.selectedFilterItems["attrs"]
                ?.joinToString(", ") { it.name }
            binding.txtSelectedFiltersAttrs.text = "جاذبه : $attrs"
            binding.txtSelectedFiltersAttrs.visibility = View.VISIBLE
            arr_attrs.clear()
            for (item in SearchFilterData.selectedFilterItems["attrs"]!!) {
                arr_attrs.add(item.id)
            }
            index++
        } else {
            arr_attrs.clear()
            binding.txtSelectedFiltersAttrs.visibility = View.GONE
        }

        // Cities count as their own group. They appear in the province chip but get no field;
        // search_filters reads their ids from SearchFilterData.
        val cities = SearchFilterData.selectedFilterItems["cities"].orEmpty()
        if (cities.isNotEmpty()) index++
        if (SearchFilterData.distanceRange != null) index++
        val distanceRange = SearchFilterData.distanceRange
        binding.txtSelectedFiltersDistance.visibility =
            if (distanceRange != null) View.VISIBLE
            else View.GONE
        binding.txtSelectedFiltersDistance.text = distanceRange?.let {
            "طول مسیر : ${it[0]} تا ${it[1]} km"
        }.orEmpty()

        // "&&" binds tighter than "||", so the chip shows when provinces are selected or when
        // cities are. With no provinces and two cities, it lists the two cities, arr_provinces
        // stays empty, and index does not grow here.
        if (SearchFilterData.selectedFilterItems.containsKey("provinces") && SearchFilterData.selectedFilterItems["provinces"]!!.isNotEmpty() ||
            cities.isNotEmpty()
        ) {
            val provinces = SearchFilterData.selectedFilterItems["provinces"].orEmpty()
            val cityText = (provinces + cities).joinToString(", ") { it.name }
            binding.txtSelectedFiltersProvinces.text = "استان / شهر : $cityText"
            binding.txtSelectedFiltersProvinces.visibility = View.VISIBLE
            arr_provinces.clear()
            for (item in SearchFilterData.selectedFilterItems["provinces"].orEmpty()) {
                arr_provinces.add(item.id)
            }
            if (SearchFilterData.selectedFilterItems["provinces"].orEmpty().isNotEmpty()) index++
        } else {
            arr_provinces.clear()
            binding.txtSelectedFiltersProvinces.visibility = View.GONE
        }

        // Only the lower bound is tested: [10, 50] gives "[10,50]", while [0, 50] gives an empty
        // string.
        if (SearchFilterData.elevationRange[0] != 0) {
            binding.txtSelectedFiltersElevation.text =
                "ارتفاع : ${SearchFilterData.elevationRange[0]} -> ${SearchFilterData.elevationRange[1]}"
            binding.txtSelectedFiltersElevation.visibility = View.VISIBLE
            elevation = "[${SearchFilterData.elevationRange[0]},${SearchFilterData.elevationRange[1]}]"
            index++
        } else {
            elevation = ""
            binding.txtSelectedFiltersElevation.visibility = View.GONE
        }

        // Null and empty both count as unset. No field is written here; search_filters reads
        // hardness directly.
        if (SearchFilterData.hardness == null || SearchFilterData.hardness == "") {
            binding.txtSelectedFiltersHardness.visibility = View.GONE
        } else {
            binding.txtSelectedFiltersHardness.text = "سختی : ${SearchFilterData.hardness}"
            binding.txtSelectedFiltersHardness.visibility = View.VISIBLE
            index++
        }

        // A rating of 0 means unset, and the rating field follows SearchFilterData in both
        // branches.
        if (SearchFilterData.rating != 0) {
            binding.txtSelectedFiltersRating.text = "امتیاز : ${SearchFilterData.rating}"
            binding.txtSelectedFiltersRating.visibility = View.VISIBLE
            rating = SearchFilterData.rating
            index++
        } else {
            rating = 0
            binding.txtSelectedFiltersRating.visibility = View.GONE
        }

        is_filter_set = index > 0
        if (is_filter_set) {
            binding.sepLineAllFilters.visibility = View.VISIBLE
            binding.icRemoveSearchFilterAll.visibility = View.VISIBLE
        } else {
            binding.sepLineAllFilters.visibility = View.GONE
            binding.icRemoveSearchFilterAll.visibility = View.GONE
        }
    }

    /**
     * Animates layoutParams.height from its current height to 0 over 300 ms and requests a layout
     * on each frame. The view becomes GONE only at the end, and layoutParams.height is left at 0.
     */
    internal fun slideDownAndHide(view: View) {
        ValueAnimator.ofInt(view.height, 0).apply {
            duration = 300
            addUpdateListener { animator ->
                view.layoutParams.height = animator.animatedValue as Int
                view.requestLayout()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()
    }

    /**
     * Makes the view visible at height 0 and animates it up to a fixed 50 dp. At density 2.0 that
     * is 100 px.
     */
    internal fun slideUpAndShow(view: View) {
        view.visibility = View.VISIBLE
        val density = view.resources.displayMetrics.density
        val targetHeight = (50 * density).toInt()
        view.layoutParams.height = 0
        view.requestLayout()
        ValueAnimator.ofInt(0, targetHeight).apply {
            duration = 300
            addUpdateListener { animator ->
                view.layoutParams.height = animator.animatedValue as Int
                view.requestLayout()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()
    }
}
