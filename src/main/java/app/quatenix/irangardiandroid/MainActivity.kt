/*
 * Serves as the bottom-navigation shell and holds the map state that other code reads through
 * public fields: target coordinates, a focus place id, a fallback place model, filter values and a
 * cached places response. Both the launch intent and later intents go through handleMapIntent. It
 * copies the "lat" and "long" extras into fields, then removes them. It then switches to the map
 * tab and asks an already resumed MapFragment to consume the pending focus. The bottom bar is set
 * up once per instance, and the slide and rotate helpers animate the bar and its hide button when
 * other code calls them.
 */
package app.quatenix.irangardiandroid

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import app.quatenix.irangardiandroid.databinding.ActivityMainBinding
import app.quatenix.irangardiandroid.models.map.MapPlacesModel
import app.quatenix.irangardiandroid.ui.home.map.MapFragment
import app.quatenix.irangardiandroid.ui.home.setupWithNavController
import retrofit2.Response

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * Being lazy, this must not be read before onCreate assigns binding; otherwise the lateinit
     * access throws.
     */
    val btn_hide_bottom_nav by lazy { binding.btnHideBottomNav }

    /**
     * Reading this before it is assigned throws; call isMapDataInit first.
     */
    lateinit var responseMapPlaces: Response<List<MapPlacesModel>>

    /**
     * Set to true only when both coordinates are non-zero; nothing in this class resets it to
     * false.
     */
    var isCoordsFromActivity = false
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    // place ID passed in the intent when navigating to the map
    var focusPlaceId: Int = 0

    // Place data built from the intent extras (fallback for the focused place)
    var focusPlaceFallback: app.quatenix.irangardiandroid.models.map.MapPlacesModel? = null

    // Map filter state
    var mapFilterTypeIds: Set<Int> = emptySet()
    var mapFilterDifficulty: String? = null
    var mapFilterProvinceIds: Set<Int> = emptySet()
    var mapFilterActivityIds: Set<Int> = emptySet()
    var mapFilterRate: Int = 0
    var mapFilterElevation: List<Int>? = null
    var mapFilterDistance: List<Int>? = null

    /**
     * Returns true once any single filter differs from its default: empty sets, null difficulty
     * and ranges, or a rate of 0. For example, a rate of 3 with everything else at its default
     * gives true.
     */
    fun hasMapFilter(): Boolean =
        mapFilterTypeIds.isNotEmpty() ||
        mapFilterDifficulty != null ||
        mapFilterProvinceIds.isNotEmpty() ||
        mapFilterActivityIds.isNotEmpty() ||
        mapFilterRate != 0 ||
        mapFilterElevation != null ||
        mapFilterDistance != null

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation, onRestoreInstanceState does this setup instead, so each activity instance
        // sets up the bar once.
        if (savedInstanceState == null) {
            // Initial navigation (only when there is no saved state)
            setupBottomNavigationBar()
        }

        // Cancel the bottom padding that the window insets add to the bottom navigation bar
        binding.bottomNavMain.setOnApplyWindowInsetsListener { view, insets ->
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
            insets
        }

        // Handle map extras from the launching intent
        handleMapIntent(intent)
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later reads of intent return this one instead of the
        // launch intent.
        setIntent(intent)
        handleMapIntent(intent)
    }

    private fun handleMapIntent(intent: android.content.Intent?) {
        if (intent == null) return
        // Only the presence of both keys starts the focus flow; a missing "place_id" reads as 0,
        // and then no fallback model is built.
        if (intent.hasExtra("lat") && intent.hasExtra("long")){
            latitude = intent.getDoubleExtra("lat",0.0)
            longitude = intent.getDoubleExtra("long",0.0)
            focusPlaceId = intent.getIntExtra("place_id", 0)

            // Build fallback model from the intent extras
            focusPlaceFallback = if (focusPlaceId != 0) {
                val placePhoto = intent.getStringExtra("place_photo")
                app.quatenix.irangardiandroid.models.map.MapPlacesModel(
                    id = focusPlaceId,
                    latitude = latitude.toString(),
                    longitude = longitude.toString(),
                    name = intent.getStringExtra("place_name"),
                    photo = placePhoto?.let { app.quatenix.irangardiandroid.models.BannerHomeModel(0, it) },
                    rate = intent.getFloatExtra("place_rate", 0f),
                    address = intent.getStringExtra("place_address"),
                    city_id = null, collection = null, created_at = null, description = null, difficulty = null, dis = null, distance = null,
                    elevation = null, en_title = null, fa_title = null, types = null, updated_at = null, view_count = null, village_id = null
                )
            } else null

            // Removing the keys means a later pass over the same intent skips this branch.
            intent.removeExtra("lat")
            intent.removeExtra("long")
            // A value of exactly 0.0 on either axis counts as absent. For example, lat 35.7 with
            // long 0.0 returns here without navigating, although the fields and the fallback model
            // were already overwritten.
            if (latitude != 0.0 && longitude != 0.0){
                isCoordsFromActivity = true
            } else return

            navigateToMapFrag()
            // If map fragment already alive, trigger it now
            val mapFragment = supportFragmentManager.fragments
                .flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<MapFragment>()
                .firstOrNull { it.isResumed }
            mapFragment?.consumePendingFocus()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    private fun setupBottomNavigationBar() {
        val navGraphIds = listOf(
            R.navigation.navigation_home,
            R.navigation.navigation_places,
            R.navigation.navigation_blog,
            R.navigation.profile_navigation,
            R.navigation.navigation_map)

        // Setup the bottom navigation view with a list of navigation graphs
        binding.bottomNavMain.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.fragment_nav_main,
            intent = intent
        )
    }

    fun navigateToMapFrag() {
        // Setting selectedItemId goes through the same selection handling as a user tap; the id
        // must match a bottom menu item.
        binding.bottomNavMain.selectedItemId = R.id.navigation_map
    }
    fun navigateToProfileFrag() {
        binding.bottomNavMain.selectedItemId = R.id.profile_navigation
    }

    fun navigateToBlogFrag() {
        binding.bottomNavMain.selectedItemId = R.id.navigation_blog
    }

    fun showBottomNavigationView() {
        slideUpAndShow(binding.bottomNavMain)
    }

    fun hideBottomNavigationView() {
        slideDownAndHide(binding.bottomNavMain)
    }

    fun slideUpAndShow(view: View) {
        view.visibility = View.VISIBLE
        // Animates from an offset equal to the view's own height back to 0. If the view has never
        // been laid out, its height is 0 and no movement shows.
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.height.toFloat(), 0f)
        animator.duration = 400L
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.translationY = 0f
            }
        })
        animator.start()
    }

    fun slideDownAndHide(view: View) {
        // Uses the distance from the view's top edge to the bottom of the screen, so the view ends
        // fully off screen. For example, a 2000 px screen with top at 1850 gives 150 px.
        val height = resources.displayMetrics.heightPixels - view.top
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, height.toFloat())
        animator.duration = 400L
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // GONE is applied only after the slide finishes, so the view keeps its layout
                // space while it animates.
                view.visibility = View.GONE
            }
        })
        animator.start()
    }


    fun rotate_hide_btn_down() {
        val rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_half_circle_down)
        binding.btnHideBottomNav.startAnimation(rotate)
    }

    fun rotate_hide_btn_up() {
        val rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_half_circle_up)
        binding.btnHideBottomNav.startAnimation(rotate)
    }

    fun show_hide_btn(should_show: Boolean){
        if (should_show) {
            binding.btnHideBottomNav.visibility = View.VISIBLE
        } else {
            binding.btnHideBottomNav.visibility = View.GONE
            // Resets the rotation and drops any running animation, so the button shows upright
            // when it is shown again.
            binding.btnHideBottomNav.rotation = 0f
            binding.btnHideBottomNav.clearAnimation()
        }
    }

    fun isMapDataInit(): Boolean {
        // Checks the lateinit backing field without reading it, which avoids the exception.
        return ::responseMapPlaces.isInitialized
    }
}
