/*
 * Builds the home screen: onCreateView inflates the view binding and attaches each rail's adapter,
 * and onViewCreated wires the click targets and calls loadHome, which launches one coroutine per
 * backend request so each section fills or hides on its own. The adapters are lazy fields of the
 * fragment, so they and their data outlive the view. onDestroyView detaches them and nulls the
 * binding, and every coroutine or callback that finishes later checks _binding before touching
 * views. A homeLoaded flag, set when the banners arrive, lets a recreated view reuse the held data
 * instead of fetching it again. The banner autoplay runs on a main-thread Handler that onResume
 * starts and onPause and onDestroyView stop, while the nearby rail follows its own permission and
 * location flow.
 */
package app.quatenix.irangardiandroid.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import app.quatenix.irangardiandroid.MainActivity
import app.quatenix.irangardiandroid.ProvinceCovers
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.adapters.ActivitiesAdapter
import app.quatenix.irangardiandroid.adapters.AttractionCatsAdapter
import app.quatenix.irangardiandroid.adapters.AttractionCatsViewShape
import app.quatenix.irangardiandroid.adapters.BannerHomeAdapter
import app.quatenix.irangardiandroid.adapters.BlogAdapter
import app.quatenix.irangardiandroid.adapters.CoverCardAdapter
import app.quatenix.irangardiandroid.adapters.PlacesAdapter
import app.quatenix.irangardiandroid.adapters.PlacesViewShape
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.databinding.FragmentHomeBinding
import app.quatenix.irangardiandroid.models.TownModel
import app.quatenix.irangardiandroid.ui.login.LoginActivity
import app.quatenix.irangardiandroid.ui.more.ProvincesActivity
import app.quatenix.irangardiandroid.ui.seeAll.AllActsActivity
import app.quatenix.irangardiandroid.ui.seeAll.AllAttractionsActivity
import app.quatenix.irangardiandroid.ui.seeAll.FilteredActivity

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Home screen: banners, activity / attraction / place / blog rails, provinces, curated lists and
 * nearby attractions.
 */
class HomeFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; code that can run after the view is
     * gone reads this field and returns on null instead of going through binding.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws when read outside that window, so only code that runs while the view exists uses it.
     */
    private val binding get() = _binding!!

    // True once the banners have loaded; later calls to loadHome then skip the home requests.
    private var homeLoaded = false

    /** Pending one-shot location request of the nearby section; cancelled when the view goes. */
    private var nearbyCancel: CancellationSignal? = null
    
    /**
     * Banner autoplay — advances every 4 s, only when there is more than one item.
     * A manual drag restarts the countdown.
     */
    private val bannerHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself after each step, so a single post keeps it ticking; scheduleBannerAutoplay
     * removes any pending copy first, so only one copy waits in the queue. Example with 3 banners
     * on page 2: (2 + 1) % 3 = 0, so it wraps back to the first page.
     */
    private val bannerAutoplay = object : Runnable {
        override fun run() {
            // Returning here without reposting ends the chain once the view has been destroyed.
            val vp = _binding?.bannerHome ?: return
            val total = vp.adapter?.itemCount ?: 0
            // With zero or one item the page stays put, but the runnable still reposts, so banners
            // that arrive later start rotating without a new schedule.
            if (total > 1) vp.setCurrentItem((vp.currentItem + 1) % total, true)
            bannerHandler.postDelayed(this, BANNER_AUTOPLAY_MS)
        }
    }

    /**
     * Adapters hang off the fragment, not the view, so their data survives a destroyed and
     * recreated view; initRecys attaches the same instances to each new layout.
     */
    private val bannerHomeAdapter: BannerHomeAdapter by lazy {
        BannerHomeAdapter()
    }
    private val activitiesAdapter: ActivitiesAdapter by lazy {
        ActivitiesAdapter()
    }
    private val attractionCatsAdapter: AttractionCatsAdapter by lazy {
        // Circle photo cards.
        AttractionCatsAdapter(AttractionCatsViewShape.CIRCLE, childFragmentManager)
    }
    private val blogSimpleAdapter: BlogAdapter by lazy {
        BlogAdapter()
    }
    private val placesMostViewAdapter: PlacesAdapter by lazy {
        // Fills the most-viewed rail from the latest-places request, with tags and mood turned on.
        PlacesAdapter(viewShape = PlacesViewShape.COVER).apply {
            setTagEnabled(true)
            setMoodEnabled(true)
        }
    }
    private val placesRecentVisitedAdapter: PlacesAdapter by lazy {
        PlacesAdapter(viewShape = PlacesViewShape.COVER, showVisited = true)
    }
    
    /** Province cards: seeded with bundled drawable covers, then replaced by the backend's provinces
     *  that have a cover. */
    private val provincesAdapter: CoverCardAdapter by lazy { CoverCardAdapter() }
    /** Curated public lists: cover photo + title + summary. */
    private val featuredListsAdapter: CoverCardAdapter by lazy { CoverCardAdapter(true) }
    /** جاذبه‌های اطراف من */
    private val placesNearbyAdapter: PlacesAdapter by lazy { PlacesAdapter(viewShape = PlacesViewShape.NEARBY) }

    /** "جاذبه‌های اطراف من" permission flow: grant → device location → nearest places; deny → explain. */
    private val locationPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grants ->
        if (grants.values.any { it }) loadNearby()
        else showNearbyPrompt("دسترسی به موقعیت داده نشد؛ برای دیدن جاذبه\u200cهای اطراف آن را فعال کنید")
    }

    /**
     * Runs once per new view from initRecys. If a grant is already held, it goes straight to the
     * location lookup; otherwise it shows the card and passes null, which keeps the card's current
     * text.
     */
    private fun setupNearby() {
        binding.btnNearbyPermission.setOnClickListener { onNearbyPermissionClick() }
        if (hasLocationPermission()) loadNearby() else showNearbyPrompt(null)
    }

    /** Whether FINE or COARSE location permission is granted, for the "جاذبه‌های اطراف من" section. */
    private fun hasLocationPermission(): Boolean {
        // Without a context the fragment reports no permission, which sends callers down the
        // prompt path.
        val ctx = context ?: return false
        fun granted(p: String) = ContextCompat.checkSelfPermission(ctx, p) ==
                PackageManager.PERMISSION_GRANTED
        // Either level is enough, so a coarse-only grant still leads to a lookup, only with a less
        // precise fix.
        return granted(Manifest.permission.ACCESS_FINE_LOCATION) ||
                granted(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun onNearbyPermissionClick() {
        // Both permissions are asked for together; the result callback loads when at least one is
        // granted and shows the denied message otherwise.
        if (hasLocationPermission()) loadNearby() else
            locationPermission.launch(arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ))
    }

    /** Uses the newest last-known fix of the enabled providers; without one, requests a current fix from
     *  the first enabled non-passive provider. With no such provider, asks the user to turn location on. */
    @SuppressLint("MissingPermission") // gated by [hasLocationPermission]
    private fun loadNearby() {
        val ctx = context ?: return
        val lm = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // The order here also decides the provider for a fresh fix below, with network ahead of
        // GPS. A provider whose query throws counts as disabled.
        val usable = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER,
            LocationManager.PASSIVE_PROVIDER).filter {
            try { lm.isProviderEnabled(it) } catch (_: Exception) { false }
        }

        // Newest cached fix of any enabled provider.
        val last = usable.mapNotNull {
            // Cached fixes from all enabled providers, passive included, are compared by time, and
            // a lookup that throws counts as no fix. Example: a network fix at time 100 and a GPS
            // fix at time 250 give the GPS fix.
            try { lm.getLastKnownLocation(it) } catch (_: Exception) { null }
        }.maxByOrNull { it.time }
        if (last != null) {
            // A cached fix is used as it is, whatever its age, and no fresh request is made.
            fetchNearby(last.latitude, last.longitude)
            return
        }

        // No enabled non-passive provider → just prompt for location; don't do anything else.
        val provider = usable.firstOrNull { it != LocationManager.PASSIVE_PROVIDER }
        // The passive provider is never used for the fresh request. With only passive enabled, or
        // nothing at all, the card asks the user to turn location on and the button gets a retry
        // label.
        if (provider == null) {
            showNearbyPrompt("موقعیت مکانی (GPS) گوشی خاموش است؛ آن را روشن کنید و دوباره امتحان کنید")
            binding.btnNearbyPermission.text = "تلاش دوباره"
            return
        }

        // Status text shown while the one-shot request is pending.
        binding.txtNearbyPermission.text = "در حال پیدا کردن موقعیت شما..."

        // One-shot current fix from the chosen provider.
        val cancel = CancellationSignal().also { nearbyCancel = it }
        val executor = ContextCompat.getMainExecutor(ctx)
        // The result arrives on the main executor, so the callback can update views directly; a
        // null location means no fix came back and shows a retry message.
        LocationManagerCompat.getCurrentLocation(lm, provider, cancel, executor) { location: Location? ->
            if (location != null) fetchNearby(location.latitude, location.longitude)
            else showNearbyPrompt("موقعیت شما پیدا نشد؛ دوباره امتحان کنید")
        }
    }

    private fun fetchNearby(lat: Double, lon: Double) {
        // Runs in the view's lifecycle scope, so leaving the view cancels the request.
        viewLifecycleOwner.lifecycleScope.launch {
            val places = try {
                // A response with no body, which in Retrofit includes a non-2xx status, becomes an
                // empty list and shows the nothing-nearby message. A thrown error becomes null and
                // shows the failure message, and cancellation is rethrown so the coroutine can
                // end.
                withContext(Dispatchers.IO) { fetchNearbyPlaces(lat, lon) }.body() ?: emptyList()
            } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
            // The request can finish after onDestroyView, so the binding is checked before any
            // view work.
            val bin = _binding ?: return@launch
            when {
                places == null -> showNearbyPrompt("دریافت جاذبه\u200cهای اطراف ممکن نشد")
                places.isEmpty() -> showNearbyPrompt("جاذبه\u200cای در نزدیکی شما ثبت نشده است")
                else -> {
                    bin.cardNearbyPermission.visibility = View.GONE
                    bin.recyNearbyHome.visibility = View.VISIBLE
                    placesNearbyAdapter.setDataList(places)
                }
            }
        }
    }

    /** Shows the nearby permission / status card instead of the list; [message] replaces its text. */
    private fun showNearbyPrompt(message: String?) {
        // The permission and location callbacks can fire after the view is gone, so this returns
        // quietly when there is no binding.
        val bin = _binding ?: return
        bin.cardNearbyPermission.visibility = View.VISIBLE
        bin.recyNearbyHome.visibility = View.GONE
        if (message != null) bin.txtNearbyPermission.text = message
    }

    private fun setupProvinces() {
        // Province ids in display order. The seed cards below use the same ids, and the live list
        // is sorted by each id's position in this list.
        val featured = listOf(29, 21, 27, 16, 25, 7, 10, 31)
        // Looked up by province id for each live card; an id with no entry gives null.
        val localCovers = ProvinceCovers.local
        // Always-available seed right away
        provincesAdapter.dataList = listOf(
            setupProvincesCard(this, "هرمزگان",     R.drawable.province_cover_hormozgan,      29),
            setupProvincesCard(this, "کرمان",      R.drawable.province_cover_kerman,     21),
            setupProvincesCard(this, "مازندران",   R.drawable.province_cover_mazandaran,   27),
            setupProvincesCard(this, "سیستان و بلوچستان" ,  R.drawable.province_cover_sistan,  16),
            setupProvincesCard(this, "گیلان",       R.drawable.province_cover_gilan,           25),
            setupProvincesCard(this, "بوشهر",       R.drawable.province_cover_bushehr,              7),
            setupProvincesCard(this, "خراسان جنوبی", R.drawable.province_cover_khorasan_jonobi, 10),
            setupProvincesCard(this, "یزد",         R.drawable.province_cover_yazd,  31),
        )
        // then overlay live covers from the backend (a failure or no covered province keeps the seed).
        viewLifecycleOwner.lifecycleScope.launch {
            // A thrown error or a missing body yields an empty list, which leaves the seed cards
            // in place.
            val list = try {
                withContext(Dispatchers.IO) { fetchProvinces() }.body()?.provinces.orEmpty()
            } catch (e: CancellationException) { throw e } catch (e: Exception) { emptyList<TownModel>() }
            if (_binding == null) return@launch
            // Provinces with a null or blank cover are dropped, so a backend list with no covers
            // changes nothing.
            val live = list.filter { !it.cover.isNullOrBlank() }
            if (live.isNotEmpty()) {
                // indexOf gives -1 for ids not in featured, and sortedBy is stable, so those
                // provinces come first in backend order, followed by the featured ones in featured
                // order. Example: ids 7, 99, 29 give keys 5, -1, 0, so the order is 99, 29, 7.
                val ordered = live.sortedBy { featured.indexOf(it.id) }
                // Replaces every seed card at once; each live card carries the backend cover plus
                // the bundled cover for its id.
                provincesAdapter.dataList = ordered.map {
                    CoverCardAdapter.Card(it.name, null, it.cover, null, localCovers[it.id],
                        HomeFragmentProvinceClick(this@HomeFragment, it))
                }
            }
        }

        // Shown right away, because the seed cards fill the rail whatever the request returns.
        binding.txtHomeProvincesTitle.visibility = View.VISIBLE
        binding.txtHomeProvincesMore.visibility = View.VISIBLE
        binding.recyProvincesHome.visibility = View.VISIBLE
        binding.txtHomeProvincesMore.setOnClickListener { onProvincesMoreClick() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initRecys, which reads it and also starts the provinces
        // and nearby loads.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root = binding.root
        initRecys()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardProfile.setOnClickListener { onProfileCardClick() }
        binding.txtHomeAttractionMore.setOnClickListener { onAttractionsMoreClick() }
        binding.txtHomeActsMore.setOnClickListener { onActsMoreClick() }
        binding.txtHomeMostviewMore.setOnClickListener { onMostViewMoreClick() }
        binding.txtHomeBlogMore.setOnClickListener { onBlogMoreClick() }
        binding.searchHome.setOnClickListener { onSearchClick() }
        binding.cardSetting.setOnClickListener { onSettingClick() }
        // Runs for every new view, including a return from the back stack; homeLoaded decides
        // whether the requests run again.
        loadHome()
    }
    
    private fun onProfileCardClick(){
        activity?.let { act->
            if (act is MainActivity) {
                act.navigateToProfileFrag()
            }
        }
    }
    
    private fun onActsMoreClick(){
        val intent = Intent(requireContext(), AllActsActivity::class.java)
        requireContext().startActivity(intent)
    }
    
    private fun onMostViewMoreClick(){
        val intent = Intent(context, FilteredActivity::class.java)
        // Passes "latest" under "places_more", which is the same latest-places source this rail
        // shows.
        intent.putExtra("places_more", "latest")
        startActivity(intent)
    }
    
    private fun onProvincesMoreClick(){
        startActivity(Intent(context, ProvincesActivity::class.java))
    }
    
    private fun onSearchClick(){
        // Shared-element transition into search.
        // Hide bottom nav bar while in search
        val extras = FragmentNavigatorExtras(binding.searchHome to "search_fragment_shared")
        // The search box is the shared element under "search_fragment_shared"; the search screen
        // must use the same transition name for the shared transition to match.
        findNavController()
            .navigate(R.id.action_homeFragment_to_searchFragment, null, null, extras)
        (activity as? MainActivity)?.hideBottomNavigationView()
    }
    
    private fun onAttractionsMoreClick() {
        val intent = Intent(requireContext(), AllAttractionsActivity::class.java)
        intent.putExtra("page_type", "attractions")
        requireContext().startActivity(intent)
    }
    
    private fun onBlogMoreClick() {
        activity?.let { act ->
            if (act is MainActivity) act.navigateToBlogFrag()
        }
    }
    
    private fun onSettingClick() {
        val intent = Intent(context, SettingActivity::class.java)
        context?.startActivity(intent)
    }
   
    
    private fun initRecys() {
        val b = binding
        b.bannerHome.adapter = bannerHomeAdapter
        // Keeps neighbouring pages laid out, and with clipping turned off they show at the edges
        // beside the current banner.
        b.bannerHome.offscreenPageLimit = 3
        b.bannerHome.clipToPadding = false
        b.bannerHome.clipChildren = false
        // Child 0 is the RecyclerView inside ViewPager2; setting its overscroll mode here removes
        // the edge glow.
        b.bannerHome.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        b.bannerHome.setPageTransformer(CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(40))
            // Centre pages stay nearly full height and neighbours shrink: position 0 gives scaleY
            // 0.99, and position 1 or -1 gives 0.85.
            addTransformer { page, position ->
                page.scaleY = 0.85f + (1 - kotlin.math.abs(position)) * 0.14f
            }
        })
        
        b.bannerHomeIndicator.attachToPager(b.bannerHome)
        
        // manual swipe restarts the autoplay countdown from the current position
        b.bannerHome.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) scheduleBannerAutoplay()
            }
        })
        
        createRecy(b.recyActivitiesHome, activitiesAdapter)
        createRecy(b.recyAttractionCatsHome, attractionCatsAdapter)
        
        
        createRecy(b.recyMostviewHome, placesMostViewAdapter)
        createRecy(b.recyNearbyHome, placesNearbyAdapter)
        createRecy(b.recyRecentVisitedHome, placesRecentVisitedAdapter)
        createRecy(b.recyBlogHome, blogSimpleAdapter)
        createRecy(b.recyProvincesHome, provincesAdapter)
        createRecy(b.recyListsHome, featuredListsAdapter)

        // provinces and nearby rails fill themselves
        setupProvinces()
        setupNearby()
    }

    /**
     * setHasFixedSize tells the RecyclerView that its own size does not depend on the adapter's
     * contents, so item changes can skip a full relayout.
     */
    private fun createRecy(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        view.adapter = adapter
        view.setHasFixedSize(true)
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden rail takes no space.
     */
    private fun showSection(visible: Boolean, vararg views: View) {
        for (view in views) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /** Runs [call] on the IO dispatcher; the body of a successful response, otherwise null (errors are logged). */
    private suspend fun <T> safeCall(call: suspend () -> Response<T>): T? {
        // Non-2xx responses and thrown errors both come back as null, so callers cannot tell them
        // apart. On the JVM, kotlinx coroutines cancel with
        // java.util.concurrent.CancellationException, so rethrowing it lets a cancelled scope stop
        // instead of the cancellation being logged.
        return try {
            val response = withContext(Dispatchers.IO) { call() }
            if (response.isSuccessful) response.body() else null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.i("main_frag_scope_exc", e.toString())
            null
        }
    }

    private fun loadHome() {
        // Returns at once without a context; otherwise the session check below runs on every call,
        // even when homeLoaded is true.
        val ctx = context ?: return
        val token = TokenManager.getToken(ctx)
        
        // Session check: a 500 from the user-info call clears the token and sends the user to login.
        if (!token.isNullOrEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val responseUserInfo = withContext(Dispatchers.IO) { loadUserInfo(token) }
                    // Only status 500 ends the session; other codes and thrown errors leave the
                    // token in place. The context check skips the logout if the fragment has
                    // already detached.
                    if (responseUserInfo.code() == 500 && this@HomeFragment.context != null) {
                        Toast.makeText(this@HomeFragment.context, "نشست شما منقضی شده , لطفا دوباره وارد شوید", Toast.LENGTH_SHORT).show()
                        TokenManager.clearToken(requireContext())
                        val intent = Intent(requireContext(), LoginActivity::class.java).apply {
                            // NEW_TASK with CLEAR_TASK clears the existing task, so Back cannot
                            // return to the home screen after the logout.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        startActivity(intent)
                    }
                } catch (e: CancellationException) { throw e } catch (e: Exception) {
                    Log.i("main_frag_scope_exc", e.toString())
                }
            }
        }
        
        
        // With the data already held by the adapters, the requests are skipped and only the lists
        // rail's visibility is set again from what its adapter holds.
        if (homeLoaded) {
            showSection(!featuredListsAdapter.dataList.isNullOrEmpty(), binding.txtHomeListsTitle, binding.recyListsHome)
            return
        }
        // When offline, only a toast is shown; homeLoaded stays false, so the next view creation
        // tries again.
        if (!NetworkUtil.isNetworkAvailable(ctx)) {
            Toast.makeText(ctx, "اتصال اینترنت برقرار نیست", Toast.LENGTH_SHORT).show()
            return
        }
        
        
        // Each request owns its render slice, so one slow/failed request can't blank the rest.

        // banners — their arrival marks the home as loaded
        viewLifecycleOwner.lifecycleScope.launch {
            // homeLoaded becomes true only when the banner call succeeds. A failure leaves it
            // false, so the next loadHome repeats every request and not just this one.
            val banners = safeCall { loadHomeBanner() }
            if (_binding == null) return@launch
            if (banners != null) bannerHomeAdapter.setDataList(banners)
            homeLoaded = banners != null
        }

        // activities — rail hides when there are none (empty-state policy)
        viewLifecycleOwner.lifecycleScope.launch {
            val activities = safeCall { loadActivities() }
            val bin = _binding ?: return@launch
            // On failure the adapter keeps its previous items, but the rail is hidden because
            // activities is null.
            if (activities != null) activitiesAdapter.setDataList(activities.activities ?: emptyList())
            // A successful but empty result clears the adapter and hides the title, the more link
            // and the rail.
            showSection(
                !activities?.activities.isNullOrEmpty(),
                bin.txtHomeActsTitle, bin.txtHomeActsMore, bin.recyActivitiesHome,
            )
        }
        
        // attraction types: Home shows at most 5 cards.
        viewLifecycleOwner.lifecycleScope.launch {
            val attractionTypes = safeCall { loadAttractionCats() }
            val bin = _binding ?: return@launch
            // Example: with 8 types the first 5 are shown, and visibility is judged on the full
            // list.
            if (attractionTypes != null) attractionCatsAdapter.setDataList(attractionTypes.types.orEmpty().take(5))
            showSection(
                !attractionTypes?.types.isNullOrEmpty(),
                bin.txtHomeAttractionTitle, bin.txtHomeAttractionMore, bin.recyAttractionCatsHome,
            )
        }
        
        // most-viewed places — rail hides when there are none (empty-state policy)
        viewLifecycleOwner.lifecycleScope.launch {
            val latestPlaces = safeCall { loadLatestPlaces() }
            val bin = _binding ?: return@launch
            if (latestPlaces != null) placesMostViewAdapter.setDataList(latestPlaces.placesDetailsList ?: emptyList())
            showSection(
                !latestPlaces?.placesDetailsList.isNullOrEmpty(),
                bin.txtHomeMostviewTitle, bin.txtHomeMostviewMore, bin.recyMostviewHome,
            )
        }
        
        // recent-visited — uses the user's token; rail hides when there are none
        viewLifecycleOwner.lifecycleScope.launch {
            // The token is passed as it is, even when null or empty; an empty or failed result
            // hides both views.
            val rv = safeCall { loadRecentVisitedPlaces(token) }
            val bin = _binding ?: return@launch
            val visited = rv?.placesDetailsList.orEmpty()
            bin.txtHomeRecentVisitedTitle.visibility = if (visited.isEmpty()) View.GONE else View.VISIBLE
            bin.recyRecentVisitedHome.visibility = if (visited.isEmpty()) View.GONE else View.VISIBLE
            if (visited.isNotEmpty()) placesRecentVisitedAdapter.setDataList(visited)
        }
        
        // blog — rail hides when there are none (empty-state policy)
        viewLifecycleOwner.lifecycleScope.launch {
            val blogs = safeCall { loadBlogs() }
            val bin = _binding ?: return@launch
            if (blogs != null) blogSimpleAdapter.setDataList(blogs.blogs_list_data ?: emptyList())
            showSection(
                !blogs?.blogs_list_data.isNullOrEmpty(),
                bin.txtHomeBlogTitle, bin.txtHomeBlogMore, bin.recyBlogHome,
            )
        }

        // curated lists — the place custom list block of the public lists. Cover + title + summary.
        // The rail is shown only when the block has items.
        viewLifecycleOwner.lifecycleScope.launch {
            val resp = safeCall { loadPublicCustomLists() }
            val bin = _binding ?: return@launch
            // An empty or failed block leaves these views as they are; when homeLoaded is true,
            // loadHome sets their visibility again from the adapter.
            val lists = resp?.placeCustomList.orEmpty()
            if (lists.isNotEmpty()) {
                featuredListsAdapter.dataList = lists.map {
                    // The title falls back from title_fa to title_en to an empty string, the image
                    // from cover to icon, and the summary from sub_title_fa to description.
                    CoverCardAdapter.Card(
                        it.title_fa ?: it.title_en ?: "", null, it.cover ?: it.icon,
                        it.sub_title_fa ?: it.description, null, OpenPublicListAction(this@HomeFragment, it)
                    )
                }
                bin.txtHomeListsTitle.visibility = View.VISIBLE
                bin.recyListsHome.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("main_frag", "onDestroyView")
        // Stops autoplay and any pending location request, then detaches the adapters, because
        // they outlive these views inside the fragment.
        bannerHandler.removeCallbacks(bannerAutoplay)
        nearbyCancel?.cancel()
        nearbyCancel = null
        _binding?.let { b ->
            b.bannerHome.adapter = null
            listOf(b.recyActivitiesHome, b.recyAttractionCatsHome, b.recyMostviewHome, b.recyNearbyHome,
                b.recyRecentVisitedHome, b.recyBlogHome, b.recyProvincesHome, b.recyListsHome)
                .forEach { it.adapter = null }
        }
        // Nulled last, so pending coroutines and callbacks find null and return.
        _binding = null
    }

    private fun scheduleBannerAutoplay() {
        // Removing the callback first keeps a single pending runnable however often this runs.
        bannerHandler.removeCallbacks(bannerAutoplay)
        bannerHandler.postDelayed(bannerAutoplay, BANNER_AUTOPLAY_MS)
    }

    override fun onPause() {
        super.onPause()
        // Autoplay pauses while the fragment is not resumed; onResume schedules it again.
        bannerHandler.removeCallbacks(bannerAutoplay)
    }

    override fun onResume() {
        super.onResume()
        scheduleBannerAutoplay()

        // Hide ONLY the recent-visited rail when it is empty — the rest of the home stays as loaded.
        val bin = _binding ?: return
        // Judged only by the adapter's held items, so a rail filled by an earlier load stays
        // visible.
        if (placesRecentVisitedAdapter.getDataList().isEmpty()) {
            bin.txtHomeRecentVisitedTitle.visibility = View.GONE
            bin.recyRecentVisitedHome.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Delay between autoplay steps, and also after a manual drag.
         */
        private const val BANNER_AUTOPLAY_MS = 4_000L

        /** Seed card of a featured province with its bundled drawable cover. */
        private fun setupProvincesCard(home: HomeFragment, name: String, cover: Int, provinceId: Int) = CoverCardAdapter.Card(
            name, cover, null, null, null,
            HomeFragmentProvinceCard(home, provinceId, name))
    }
}
