/*
 * Runs MainActivity as at app start under Robolectric, and checks HomeFragment's banners, rails,
 * messages and links against the server's seeded data. start builds the activity, then polls the
 * fragment tree, where HomeFragment may sit in a child fragment manager, until the home view
 * exists. It stores activity and home for every helper, so it must run before them. row waits
 * until a rail's item has a non-empty title, telling real rows from placeholders. next and opened
 * read the started intents in order. Location tests set permission and fixes on Robolectric's
 * shadows before start, so they are in place when the home first asks.
 */
package app.quatenix.irangardiandroid.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.quatenix.irangardiandroid.AppTestRunner
import app.quatenix.irangardiandroid.MainActivity
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TestSupport.login
import app.quatenix.irangardiandroid.TestSupport.waitUntil
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.adapters.CoverCardAdapter
import app.quatenix.irangardiandroid.ui.details.BlogDetailsActivity
import app.quatenix.irangardiandroid.ui.details.PlacesDetailsActivity
import app.quatenix.irangardiandroid.ui.login.LoginActivity
import app.quatenix.irangardiandroid.ui.more.ProvincesActivity
import app.quatenix.irangardiandroid.ui.seeAll.AllActsActivity
import app.quatenix.irangardiandroid.ui.seeAll.AllAttractionsActivity
import app.quatenix.irangardiandroid.ui.seeAll.FilteredActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Home tab (jobs H1–H13), hosted in MainActivity as the app starts it, against the stand-in server. */
@RunWith(AppTestRunner::class)
class HomeFragmentTest {
    /**
     * A getter, so each access returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Both fields are set by start. The view helpers read home, so calling one earlier fails on
     * the uninitialised property.
     */
    private lateinit var activity: MainActivity
    private lateinit var home: HomeFragment

    /**
     * Calling start again builds a new MainActivity and replaces both fields, so later helpers and
     * next refer to the newest one.
     */
    private fun start(): HomeFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { find(activity.supportFragmentManager)?.view != null }
        home = find(activity.supportFragmentManager)!!
        return home
    }

    /**
     * Depth-first over the added fragments. It returns the first fragment that is a HomeFragment
     * or holds one in its child manager, or null.
     */
    private fun find(fm: FragmentManager): HomeFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? HomeFragment ?: find(it.childFragmentManager)
    }

    /**
     * The type comes from the call site, so a wrong T fails with a ClassCastException only where
     * the view is used.
     */
    private fun <T : View> v(id: Int): T = home.requireView().findViewById(id)
    private fun rail(id: Int): RecyclerView = v(id)
    private fun text(id: Int) = v<TextView>(id).text.toString()

    /** Waits until the rail shows real rows, then returns the view of row [pos]. */
    private fun row(id: Int, pos: Int = 0): View {
        // Placeholder rows are bound before the data, so a non-empty title is the cue that real
        // rows are in.
        waitUntil { rail(id).findViewHolderForAdapterPosition(pos)?.itemView?.findViewById<TextView?>(titleOf(id))?.text?.isNotEmpty() == true }
        return rail(id).findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Maps each rail to the id of its item's title text. Every rail not listed uses place cards
     * with txt_place_name.
     */
    private fun titleOf(id: Int) = when (id) {
        R.id.recy_activities_home -> R.id.txt_act_item
        R.id.recy_attraction_cats_home -> R.id.txt_attr_cats_title
        R.id.recy_blog_home -> R.id.txt_blog_title
        else -> R.id.txt_place_name
    }

    /**
     * nextStartedActivity consumes the intent, so each call returns the one started after the last
     * read.
     */
    private fun next(): Intent = shadowOf(activity).nextStartedActivity

    private fun opened(cls: Class<*>): Intent {
        val i = next()
        assertEquals(cls.name, i.component?.className)
        return i
    }

    /**
     * Reads the adapter's data directly, for rails where a test calls an item's onClick instead of
     * tapping a view.
     */
    private fun cards(id: Int) = (rail(id).adapter as CoverCardAdapter).dataList

    /**
     * The time is set to now; a Location otherwise keeps time 0.
     */
    private fun fix(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; time = System.currentTimeMillis()
    }

    private fun locate(lat: Double, lon: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Grants the fine-location permission and makes this fix the GPS provider's last known
        // location.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(lat, lon))
    }

    @Test
    fun expiredSessionClearsTokenAndOpensLogin() {
        login("expired-token")
        start()
        // Peeking does not consume, so opened can still read the same intent.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val i = opened(LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops the current task, so the login screen is not stacked on
        // the home.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, i.flags)
        assertEquals("نشست شما منقضی شده , لطفا دوباره وارد شوید", ShadowToast.getTextOfLatestToast())
        assertTrue(TokenManager.getToken(app).isNullOrEmpty())
    }

    @Test
    fun offlineShowsNoticeAndNextViewLoads() {
        login()
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // With the default network inactive, start shows the offline toast at once.
        cm.setDefaultNetworkActive(false)
        start()
        assertEquals("اتصال اینترنت برقرار نیست", ShadowToast.getTextOfLatestToast())
        // The sleep gives any background work time to run, and idling delivers what it posted. The
        // banner still having one page shows nothing loaded.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, v<ViewPager2>(R.id.banner_home).adapter!!.itemCount) // still the shimmer page

        cm.setDefaultNetworkActive(true)
        // Detach and attach destroy and recreate the fragment's view; with the network back, the
        // new view loads all four banners.
        home.parentFragmentManager.beginTransaction().detach(home).commitNow()
        home.parentFragmentManager.beginTransaction().attach(home).commitNow()
        waitUntil { v<ViewPager2>(R.id.banner_home).adapter!!.itemCount == 4 }
    }

    @Test
    fun bannersShowWithDotsAndAutoplay() {
        login()
        start()
        val pager = v<ViewPager2>(R.id.banner_home)
        // A positive indicator width means the dots have been laid out.
        waitUntil { pager.adapter!!.itemCount == 4 && v<View>(R.id.banner_home_indicator).width > 0 }
        // the 4 s autoplay may already have turned a page while the banners loaded on a slow machine
        val shown = pager.currentItem
        // Four seconds of looper time is one autoplay step, and (shown + 1) % 4 wraps from the
        // last banner to the first, so 3 goes to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals((shown + 1) % 4, pager.currentItem)
    }

    @Test
    fun activitiesRailOpensSubActivitiesAndAllActs() {
        login()
        start()
        val card = row(R.id.recy_activities_home)
        assertEquals("کوهنوردی", card.findViewById<TextView>(R.id.txt_act_item).text.toString())
        assertEquals(4, rail(R.id.recy_activities_home).adapter!!.itemCount)
        // The card inside the row carries the click listener, not the row root.
        card.findViewById<View>(R.id.card_acts_item).performClick()
        val i = opened(FilteredActivity::class.java)
        assertEquals(1, i.getIntExtra("act_id", 0))
        assertEquals("کوهنوردی", i.getStringExtra("act_name"))
        assertEquals("storage/activities/1.jpg", i.getStringExtra("act_cover"))
        // The default of -1 tells a missing extra apart from 0, which marks a top-level activity.
        assertEquals(0, i.getIntExtra("is_sub_act", -1))
        v<View>(R.id.txt_home_acts_more).performClick()
        opened(AllActsActivity::class.java)
    }

    @Test
    fun attractionTypesShowFirstFive() {
        login()
        start()
        row(R.id.recy_attraction_cats_home).performClick() // the root is card_attr_cats_item
        // The rail is capped at five types, and the first one opens FilteredActivity with attr_id
        // 1.
        assertEquals(5, rail(R.id.recy_attraction_cats_home).adapter!!.itemCount)
        assertEquals(1, opened(FilteredActivity::class.java).getIntExtra("attr_id", 0))
        v<View>(R.id.txt_home_attraction_more).performClick()
        opened(AllAttractionsActivity::class.java)
    }

    @Test
    fun mostViewedRailLoadsLatestPlaces() {
        login()
        start()
        // The first row of this rail is expected to be place 19.
        val card = row(R.id.recy_mostview_home)
        assertEquals("دریاچه گهر", card.findViewById<TextView>(R.id.txt_place_name).text.toString())
        card.performClick()
        assertEquals(19, opened(PlacesDetailsActivity::class.java).getIntExtra("place_id", 0))
        v<View>(R.id.txt_home_mostview_more).performClick()
        assertEquals("latest", opened(FilteredActivity::class.java).getStringExtra("places_more"))
    }

    @Test
    fun recentVisitsShowForUserAndHideWithoutToken() {
        login()
        start()
        val card = row(R.id.recy_recent_visited_home)
        assertEquals(View.VISIBLE, v<View>(R.id.txt_home_recent_visited_title).visibility)
        val name = card.findViewById<TextView>(R.id.txt_place_name).text.toString()
        card.performClick()
        assertTrue(opened(PlacesDetailsActivity::class.java).getIntExtra("place_id", 0) > 0)
        assertTrue(name.isNotEmpty())

        TokenManager.clearToken(app)
        // The second start has no token and builds a new MainActivity. The wait for all 10
        // most-viewed items shows the home loaded, and the sleep plus idle let any pending
        // recent-visits work finish before the rail is checked.
        start()
        waitUntil { rail(R.id.recy_mostview_home).adapter!!.itemCount == 10 }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, v<View>(R.id.recy_recent_visited_home).visibility)
    }

    @Test
    fun blogRailOpensPostAndBlogTab() {
        login()
        start()
        val card = row(R.id.recy_blog_home)
        card.findViewById<View>(R.id.card_blog_simple_item).performClick()
        assertTrue(opened(BlogDetailsActivity::class.java).getIntExtra("blog_id", 0) > 0)
        // The more link switches the bottom navigation to the blog tab instead of starting an
        // activity, so the selected item is polled.
        v<View>(R.id.txt_home_blog_more).performClick()
        waitUntil { activity.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId == R.id.navigation_blog }
    }

    @Test
    fun curatedListsOpenTheirPlaces() {
        login()
        start()
        // The lists rail stays hidden until its data arrives.
        waitUntil { v<View>(R.id.recy_lists_home).visibility == View.VISIBLE }
        val cards = cards(R.id.recy_lists_home)
        assertEquals("کویرهای دیدنی", cards[0].title)
        // Calling the card's onClick stands in for a tap on it.
        cards[0].onClick()
        val i = opened(FilteredActivity::class.java)
        assertEquals(3, i.getIntExtra("public_list_id", 0))
        assertEquals("کویرهای دیدنی", i.getStringExtra("public_list_title"))

        // Once the home has loaded, a view made again (as on return from search) shows the lists without a new request.
        waitUntil { v<ViewPager2>(R.id.banner_home).adapter!!.itemCount == 4 }
        // Both visibilities are asserted with no wait after the view is recreated, so the fragment
        // must keep the loaded lists across views.
        home.parentFragmentManager.beginTransaction().detach(home).commitNow()
        home.parentFragmentManager.beginTransaction().attach(home).commitNow()
        assertEquals(View.VISIBLE, v<View>(R.id.txt_home_lists_title).visibility)
        assertEquals(View.VISIBLE, v<View>(R.id.recy_lists_home).visibility)
    }

    @Test
    fun provincesStartBundledThenServerCovers() {
        login()
        start()
        // All 12 cards must be present before the order is checked.
        waitUntil { cards(R.id.recy_provinces_home).size == 12 }
        val cards = cards(R.id.recy_provinces_home)
        // provinces outside the featured order come first, then the featured ones in order
        assertEquals(listOf("اصفهان", "تهران", "خوزستان", "لرستان", "هرمزگان"), cards.take(5).map { it.title })
        // cards[4] is the fifth title above. It opens FilteredActivity for province 29 with the
        // cover path from the server.
        cards[4].onClick()
        val i = opened(FilteredActivity::class.java)
        assertEquals(29, i.getIntExtra("province_id", 0))
        assertEquals("storage/provinces/29.jpg", i.getStringExtra("province_cover"))
        v<View>(R.id.txt_home_provinces_more).performClick()
        opened(ProvincesActivity::class.java)
    }

    @Test
    fun nearbyPlacesWithLocation() {
        login()
        // The fix is in place before start, so the first load uses it and the permission card is
        // hidden.
        locate(35.7, 51.4)
        start()
        val card = row(R.id.recy_nearby_home)
        assertEquals(View.GONE, v<View>(R.id.card_nearby_permission).visibility)
        assertEquals("قله دماوند", card.findViewById<TextView>(R.id.txt_place_name).text.toString())
        card.performClick()
        assertEquals(1, opened(PlacesDetailsActivity::class.java).getIntExtra("place_id", 0))
    }

    @Test
    fun nearbyWaitsForACurrentFix() {
        login()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        start()
        // With permission granted but no fix yet, the card shows the searching text until
        // simulateLocation delivers one.
        assertEquals("در حال پیدا کردن موقعیت شما...", text(R.id.txt_nearby_permission))
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix(35.7, 51.4))
        assertEquals("قله دماوند", row(R.id.recy_nearby_home).findViewById<TextView>(R.id.txt_place_name).text.toString())

        // A fix that comes after the view is gone is not asked for any more.
        for (p in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER))
            // The last known locations of all three providers are cleared, so the recreated view
            // has to wait again instead of reusing one.
            shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(p, null)
        home.parentFragmentManager.beginTransaction().detach(home).commitNow()
        home.parentFragmentManager.beginTransaction().attach(home).commitNow()
        assertEquals("در حال پیدا کردن موقعیت شما...", text(R.id.txt_nearby_permission))
        // The last fix arrives after detach. The test has no assertion after it and passes as long
        // as delivering the fix and running the looper raise nothing.
        home.parentFragmentManager.beginTransaction().detach(home).commitNow()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix(35.7, 51.4))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun nearbyMessages() {
        login()
        // far from every place
        locate(0.0, 0.0)
        start()
        waitUntil { text(R.id.txt_nearby_permission) == "جاذبه\u200cای در نزدیکی شما ثبت نشده است" }

        // location turned off: a retry button
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        start()
        assertEquals("موقعیت مکانی (GPS) گوشی خاموش است؛ آن را روشن کنید و دوباره امتحان کنید", text(R.id.txt_nearby_permission))
        assertEquals("تلاش دوباره", text(R.id.btn_nearby_permission))
    }

    @Test
    fun nearbyPermissionDenied() {
        login()
        start()
        // No permission is granted, so the button requests it. The reply is delivered by hand,
        // with DENIED for each permission asked, and idling lets the fragment apply it.
        v<View>(R.id.btn_nearby_permission).performClick()
        val req = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
            IntArray(req.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("دسترسی به موقعیت داده نشد؛ برای دیدن جاذبه\u200cهای اطراف آن را فعال کنید", text(R.id.txt_nearby_permission))
        assertEquals(View.GONE, v<View>(R.id.recy_nearby_home).visibility)
    }

    @Test
    fun searchProfileAndSettingLinks() {
        login()
        start()
        v<View>(R.id.search_home).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The search card navigates within the nav graph instead of starting an activity.
        assertEquals(R.id.searchFragment, home.findNavController().currentDestination?.id)
        // Popping back can bring a new HomeFragment, so home is looked up again before the next
        // clicks.
        home.findNavController().popBackStack()
        waitUntil { find(activity.supportFragmentManager)?.view != null }
        home = find(activity.supportFragmentManager)!!

        v<View>(R.id.card_setting).performClick()
        assertEquals(SettingActivity::class.java.name, next().component?.className)
        // The profile card switches the bottom tab, which is polled on the selected item.
        v<View>(R.id.card_profile).performClick()
        waitUntil { activity.findViewById<BottomNavigationView>(R.id.bottom_nav_main).selectedItemId == R.id.profile_navigation }
    }
}
