/*
 * Checks the places tab by hosting navigation_places in a NavHostFragment inside a bare
 * FragmentActivity, after logging in. Each test then drives the real fragment against the test
 * server. Server-fed rails and the suggestion section are awaited by running the main looper in
 * 100 ms steps until a condition holds. Clicks are verified through the Intent that Robolectric's
 * shadow activity records, so no target activity is launched. The offline test turns off the
 * default network before the host is built, so the fragment's first attempt already sees no
 * network.
 */
package app.quatenix.irangardiandroid.ui.home

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.AppTestRunner
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TestSupport.login
import app.quatenix.irangardiandroid.TestSupport.waitUntil
import app.quatenix.irangardiandroid.ui.details.PlacesDetailsActivity
import app.quatenix.irangardiandroid.ui.seeAll.FilteredActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs P1-P3: the places tab, the start of navigation_places, hosted in a NavHostFragment (MainActivity opens on the home tab, which does not start yet under Robolectric). */
@RunWith(AppTestRunner::class)
class PlacesFragmentTest {

    /**
     * Logs in before the host exists, so the start fragment is created with a session in place.
     * commitNow attaches the fragment synchronously, so its views exist when this returns. Making
     * the host the primary navigation fragment is what lets the detach test find it again.
     */
    private fun open(): FragmentActivity {
        login()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.navigation_places)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        return activity
    }

    /**
     * Each poll first advances the main looper's clock by 100 ms, so posted and delayed callbacks
     * run before the condition is read. waitUntil decides how often and how long to retry.
     */
    private fun settle(condition: () -> Boolean) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition()
    }

    private fun FragmentActivity.list(id: Int) = findViewById<RecyclerView>(id)
    /**
     * nextStartedActivity removes the Intent it returns, so each call sees only the activity
     * started by its own click. If nothing was started it is null, and the callers' component!!
     * then fails the test.
     */
    private fun FragmentActivity.clickedTo(id: Int) = findViewById<View>(id).performClick().let { shadowOf(this).nextStartedActivity }

    @Test fun railsFillFromTheServerAndOpenAPlace() {
        val a = open()
        // The test passes only once all three rails hold the server's 10 places. The adapters
        // start empty and fill asynchronously.
        settle { listOf(R.id.recy_latest_places, R.id.recy_mostview_places, R.id.recy_best_places).all { a.list(it).adapter!!.itemCount == 10 } }
        val rail = a.list(R.id.recy_latest_places)
        // A view holder exists only after a layout pass has bound position 0, which can lag behind
        // the adapter count.
        settle { rail.findViewHolderForAdapterPosition(0) != null }
        assertEquals("دریاچه گهر", rail.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txt_place_name).text)
        rail.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(PlacesDetailsActivity::class.java.name, next.component!!.className)
        // The default of 0 makes a missing extra fail instead of passing unnoticed.
        assertEquals(19, next.getIntExtra("place_id", 0))
    }

    @Test fun seeAllLinksOpenTheirKind() {
        val a = open()
        // Each pair links a "more" link id to the places_more value its Intent must carry. The
        // loop depends on clickedTo consuming each recorded Intent, so one iteration cannot read
        // another's.
        for ((id, kind) in listOf(R.id.txt_places_mostview_more to "mostview", R.id.txt_places_best_more to "best", R.id.txt_places_latest_more to "latest")) {
            val next = a.clickedTo(id)
            assertEquals(FilteredActivity::class.java.name, next.component!!.className)
            assertEquals(kind, next.getStringExtra("places_more"))
        }
    }

    @Test fun suggestionsShowWithDataAndOpenList8() {
        val a = open()
        val title = a.findViewById<TextView>(R.id.txt_places_suggest_title)
        // The suggestion list becomes visible only once its data has arrived, so that is the
        // readiness signal here.
        settle { a.list(R.id.recy_suggest_places).visibility == View.VISIBLE }
        assertEquals("پیشنهاد سیرانا", title.text)
        assertEquals(10, a.list(R.id.recy_suggest_places).adapter!!.itemCount)
        val next = a.clickedTo(R.id.txt_places_suggest_more)
        assertEquals(8, next.getIntExtra("public_list_id", 0))
        assertEquals("پیشنهاد سیرانا", next.getStringExtra("public_list_title"))

        // Leaving the tab and coming back makes the view again without a new request; the section still shows.
        val host = a.supportFragmentManager.primaryNavigationFragment!!
        a.supportFragmentManager.beginTransaction().detach(host).commitNow()
        a.supportFragmentManager.beginTransaction().attach(host).commitNow()
        // No looper time passes between attach and these checks. The recreated view must therefore
        // set this visibility while it is being built, from data the fragment kept.
        assertEquals(View.VISIBLE, a.list(R.id.recy_suggest_places).visibility)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.txt_places_suggest_more).visibility)
    }

    @Test fun offlineShowsToastAndNoSuggestions() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val a = open()
        // Three seconds of clock lets delayed work finish before the toast and the hidden title
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("No Network", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, a.findViewById<View>(R.id.txt_places_suggest_title).visibility)
    }
}
