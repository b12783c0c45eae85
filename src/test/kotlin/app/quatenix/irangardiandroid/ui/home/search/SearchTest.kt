/*
 * Tests text search, search history and filtered search on SearchFragment, hosted by SearchHost on
 * the home graph. Text searches are typed or submitted through the SearchView. Each test advances
 * the main looper and waits until the progress bar hides and either results or the empty message
 * show. Server side effects are checked by calling the server's own endpoints: the saved history,
 * and every page of a filter search. Tests that need history saved log in first. The others run
 * without a token, or switch the default network off to reach the offline branches.
 */
package app.quatenix.irangardiandroid.ui.home.search

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.AppTestRunner
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TestSupport
import app.quatenix.irangardiandroid.ui.details.BlogDetailsActivity
import app.quatenix.irangardiandroid.ui.details.PlacesDetailsActivity
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs Q1–Q6: SearchFragment on the home tab's graph against the stand-in server. */
@RunWith(AppTestRunner::class)
class SearchTest {

    /**
     * Submits the query, then waits until loading ends with either results or the empty message.
     * The helper therefore fits both found and not-found searches.
     */
    private fun submitted(h: SearchHost, q: String) {
        h.searchView.setQuery(q, true)
        h.waitFor { !h.shown(R.id.progress_search_result) && (h.resultCount() > 0 || h.shown(R.id.txt_search_empty)) }
    }

    /** Clears the box and focuses it, which shows the history. */
    private fun openHistory(h: SearchHost) {
        // An empty query is not submitted. Focusing the text field is what brings up the history
        // section.
        h.searchView.setQuery("", false)
        h.searchView.findViewById<View>(androidx.appcompat.R.id.search_src_text).requestFocus()
        h.waitFor { h.shown(R.id.ly_search_history) }
    }

    /**
     * Reads the text of every history row by binding each one in turn, so rows off screen are
     * included.
     */
    private fun history(h: SearchHost) = h.rows(h.v(R.id.recy_search_history)) { it.findViewById<TextView>(R.id.txt_history_text).text.toString() }

    /** The history row at [i], scrolled into view. */
    private fun historyRow(h: SearchHost, i: Int): View {
        // Scrolling and then laying out binds the row at i, so its view holder can be found.
        val rv = h.v<RecyclerView>(R.id.recy_search_history)
        rv.scrollToPosition(i)
        h.layout(rv)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun textSearchAfterDebounceListsPlacesThenPostsAndOpensThem() {
        // With a token the search is also saved to the user's history on the server, which the
        // last check reads.
        TestSupport.login()
        val h = SearchHost()
        // The text is only typed, not submitted, so any search has to come from the app's own
        // delay after typing.
        h.searchView.setQuery("دماوند", false)
        h.idle(700)
        // 700 ms after typing no search is in progress. Results are awaited only after more clock
        // time.
        assertFalse(h.shown(R.id.progress_search_result))
        h.idle(100)
        h.waitFor { h.resultCount() > 0 }
        val rows = h.results()
        assertEquals("قله دماوند", rows.first().first)
        assertTrue("صعود به دماوند از جبهه جنوبی" to "مقاله" in rows)
        // places first, then posts
        assertEquals(rows.sortedBy { it.second == "مقاله" }, rows)
        // The server lists history newest first, so this search must be at the head.
        assertEquals("دماوند", SearchHost.serverHistory().first())

        val rv = h.v<RecyclerView>(R.id.recy_search_results)
        rv.scrollToPosition(0); h.layout(rv)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val place = shadowOf(h.activity).nextStartedActivity
        assertEquals(PlacesDetailsActivity::class.java.name, place.component!!.className)
        // The first result opens the place details screen with that place's id, 1. The default of
        // 0 makes a missing extra fail.
        assertEquals(1, place.getIntExtra("place_id", 0))
        // The last row is a post, so clicking it opens the blog details screen instead.
        rv.scrollToPosition(rows.size - 1); h.layout(rv)
        rv.findViewHolderForAdapterPosition(rows.size - 1)!!.itemView.performClick()
        assertEquals(BlogDetailsActivity::class.java.name, shadowOf(h.activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun textSearchBranches() {
        val h = SearchHost()
        h.searchView.setQuery("دم", false)
        // Two characters typed and left for a full second start no search and load no rows.
        h.idle(1000)
        assertFalse(h.shown(R.id.progress_search_result))
        assertEquals(0, h.resultCount())
        // Submitting the same two characters explicitly produces a toast instead of a search.
        h.searchView.setQuery("دم", true)
        assertEquals("حداقل 3 حرف برای جست و جو وارد کنید", ShadowToast.getTextOfLatestToast())

        submitted(h, "zzqq")
        // The empty message names the query that found nothing.
        assertEquals("موردی برای «zzqq» یافت نشد", h.text(R.id.txt_search_empty))

        // without a token the search runs but is not kept in the user's history
        submitted(h, "انزلی")
        assertTrue(h.results().any { it.first == "تالاب انزلی" })
        assertFalse("انزلی" in SearchHost.serverHistory())

        val cm = h.activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setDefaultNetworkActive(false)
        h.searchView.setQuery("دماوند", true)
        // No looper time passes after the submit. The offline message must therefore be set
        // synchronously when the query is submitted.
        assertEquals("اتصال اینترنت برقرار نیست", h.text(R.id.txt_search_empty))
    }

    @Test
    fun historyShowsAndAnEntrySearchesAgain() {
        TestSupport.login()
        val h = SearchHost()
        submitted(h, "هرمز")
        openHistory(h)
        // The newest search heads the history.
        assertEquals("هرمز", history(h).first())
        // Tapping an entry puts its text back in the box and searches it again.
        historyRow(h, 0).performClick()
        h.waitFor { !h.shown(R.id.progress_search_result) && h.resultCount() > 0 }
        assertEquals("هرمز", h.searchView.query.toString())
        assertTrue(h.results().any { it.first == "جزیره هرمز" })
    }

    @Test
    fun historyDeletesAnEntryAndClearsAll() {
        TestSupport.login()
        val h = SearchHost()
        submitted(h, "کارون")
        submitted(h, "شهداد")
        openHistory(h)
        // History is newest first, so index 1 below is the older search.
        assertEquals(listOf("شهداد", "کارون"), history(h).take(2))
        historyRow(h, 1).findViewById<View>(R.id.btn_history_delete).performClick()
        // The row goes from the list at once, while the server-side delete is awaited separately.
        assertFalse("کارون" in history(h))
        h.waitFor { "کارون" !in SearchHost.serverHistory() }
        // Only the tapped entry is deleted on the server, not its neighbour.
        assertTrue("شهداد" in SearchHost.serverHistory())

        h.v<View>(R.id.txt_clear_history).performClick()
        // Clearing all hides the section immediately. The server history empties asynchronously.
        assertFalse(h.shown(R.id.ly_search_history))
        h.waitFor { SearchHost.serverHistory().isEmpty() }
    }

    @Test
    fun filteredSearchShowsLabelsPagesToTheEndAndClears() {
        val h = SearchHost()
        h.v<View>(R.id.ly_filter_section).performClick()
        h.idle(16)
        h.v<RatingBar>(R.id.rating_select).rating = 4f
        h.v<View>(R.id.btn_submit).performClick()
        h.idle(16)
        assertTrue(h.fragment is SearchFragment)
        assertEquals("امتیاز : 4", h.text(R.id.txt_selected_filters_rating))
        assertTrue(h.shown(R.id.ic_remove_search_filter_all))

        val expected = SearchHost.serverFilter(mapOf("rate" to "4"))
        // More than 10 matches guarantees at least two pages, so paging is exercised.
        assertTrue(expected.size > 10)
        h.idle(400)
        // The first page holds 10 rows.
        h.waitFor { h.resultCount() == 10 }
        val rv = h.v<RecyclerView>(R.id.recy_search_results)
        // Scrolling to the last loaded row makes the list request the next page. Waiting continues
        // until every server page is shown.
        rv.scrollToPosition(9)
        h.layout(rv)
        h.waitFor { h.resultCount() == expected.size }
        assertEquals(expected, h.results().map { it.first })
        // More clock time adds no rows: loading stops after the server's last page.
        h.idle(500)
        assertEquals(expected.size, h.resultCount())

        h.v<View>(R.id.ic_remove_search_filter_all).performClick()
        h.idle(16)
        // Removing all filters empties the results within one frame.
        assertEquals(0, h.resultCount())
        h.idle(400)
        assertFalse(h.shown(R.id.txt_selected_filters_rating))
        assertFalse(h.shown(R.id.ic_remove_search_filter_all))
        // The remove-all action also resets the shared filter data, not only the labels.
        assertEquals(0, SearchFilterData.rating)
    }

    @Test
    fun filterSearchBranches() {
        val h = SearchHost()
        // no match
        SearchFilterData.hardness = "سخت"
        SearchFilterData.distanceRange = intArrayOf(0, 1)
        h.v<View>(R.id.ly_filter_section).performClick(); h.idle(16)
        // 416 ms is one frame for navigation plus the 400 ms delay before the filter search
        // starts.
        h.v<View>(R.id.btn_submit).performClick(); h.idle(416)
        h.waitFor { h.shown(R.id.txt_search_empty) }
        assertEquals("موردی با این فیلترها یافت نشد", h.text(R.id.txt_search_empty))
        assertEquals("طول مسیر : 0 تا 1 km", h.text(R.id.txt_selected_filters_distance))

        // a text search clears the filters
        submitted(h, "ماسوله")
        // A text search clears the stored filters as well as their labels.
        assertNull(SearchFilterData.hardness)
        assertFalse(h.shown(R.id.txt_selected_filters_hardness))

        // offline
        SearchFilterData.rating = 3
        shadowOf(h.activity.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        h.v<View>(R.id.ly_filter_section).performClick(); h.idle(16)
        h.v<View>(R.id.btn_submit).performClick(); h.idle(416)
        // Offline, the filter search shows the no-network toast.
        assertEquals("No Network", ShadowToast.getTextOfLatestToast())
    }
}

/**
 * Hosts the search screens as the home tab does: a NavHostFragment on navigation_home, here
 * starting at searchFragment, in a plain AppCompatActivity with the app theme.
 */
class SearchHost {
    /**
     * The activity is built in init, after its theme is set.
     */
    val activity: AppCompatActivity
    private val host = NavHostFragment()

    /**
     * SearchFilterData is shared, static state. Every SearchHost resets each field, so tests start
     * from no filters, an elevation range of 0 to 50, and a rating of 0.
     */
    init {
        SearchFilterData.apply {
            selectedFilterItems = mutableMapOf(); elevationRange = intArrayOf(0, 50)
            distanceRange = null; hardness = null; rating = 0
        }
        // The theme is applied before setup runs the activity's creation, so views are inflated
        // with the app theme.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity = controller.get().apply { setTheme(R.style.Theme_QuateNixAndroid) }
        controller.setup()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        // The start destination is changed on the inflated graph before it is set. Setting the
        // graph then opens searchFragment directly.
        nav.graph = nav.navInflater.inflate(R.navigation.navigation_home).apply { setStartDestination(R.id.searchFragment) }
        idle(10)
    }

    /**
     * The NavHostFragment marks the current destination's fragment as primary in its child
     * manager. This getter therefore tracks navigation between the search and filters screens.
     */
    val fragment: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * requireView throws if the current fragment has no view yet.
     */
    fun <T : View> v(id: Int): T = fragment.requireView().findViewById(id)
    fun text(id: Int): String = v<TextView>(id).text.toString()
    fun shown(id: Int): Boolean = v<View>(id).visibility == View.VISIBLE
    val searchView: SearchView get() = v(R.id.search_view_search_fragment)

    /** Runs the main looper, advancing the clock by [ms]. */
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits for background work, advancing the clock a frame at a time. */
    fun waitFor(condition: () -> Boolean) = TestSupport.waitUntil { idle(16); condition() }

    /** Binds every row of [rv] in turn and reads it with [read]. */
    fun <T> rows(rv: RecyclerView, read: (View) -> T): List<T> = (0 until rv.adapter!!.itemCount).map {
        rv.scrollToPosition(it)
        // a frame may still have to give the list its size (the history above it just went)
        waitFor { layout(rv); rv.findViewHolderForAdapterPosition(it) != null }
        read(rv.findViewHolderForAdapterPosition(it)!!.itemView)
    }

    /** Lays [rv] out now, binding the rows it shows. */
    fun layout(rv: RecyclerView) {
        // One frame runs pending work first. Measuring exactly at the current size and laying out
        // in place then forces the RecyclerView to bind the rows it shows, without waiting for a
        // scheduled layout.
        idle(16)
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
    }

    /** The result rows as the user reads them: name and the address line. */
    fun results(): List<Pair<String, String>> = rows(v(R.id.recy_search_results)) {
        it.findViewById<TextView>(R.id.txt_place_name).text.toString() to
            it.findViewById<TextView>(R.id.txt_place_address).text.toString()
    }

    /**
     * Counts adapter items, loaded or not, not rows on screen.
     */
    fun resultCount() = v<RecyclerView>(R.id.recy_search_results).adapter!!.itemCount

    companion object {
        /** A GET on the stand-in server, with the seeded user's token when [auth]. */
        fun api(path: String, query: Map<String, String> = emptyMap(), auth: Boolean = false): JsonElement {
            // The query parameters are added through HttpUrl's builder, so Persian values and
            // brackets get URL-encoded.
            val url = (TestSupport.server.baseUrl() + path).toHttpUrl().newBuilder()
                .apply { query.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
            val req = Request.Builder().url(url)
                .apply { if (auth) header("Authorization", "Bearer ${TestSupport.SEED_TOKEN}") }.build()
            // use closes the response after the body is read. The body is parsed as JSON whatever
            // the status code.
            OkHttpClient().newCall(req).execute().use { return JsonParser.parseString(it.body!!.string()) }
        }

        /**
         * Reads the seeded user's history as the server returns it, entries in order.
         */
        fun serverHistory(): List<String> = api("api/v1/filter/showHistory", auth = true).asJsonObject["history"]
            .asJsonArray.map { it.asJsonObject["text"].asString }

        /** The names of every page of a filter search on the server. */
        fun serverFilter(query: Map<String, String>): List<String> {
            val names = mutableListOf<String>()
            var page = 1
            // The do-while fetches page 1 before it knows last_page. The post-increment compares
            // the page just fetched: with a last_page of 3 it fetches pages 1, 2 and 3, then stops
            // on 3 < 3.
            do {
                val places = api("api/v1/home/filter", query + ("page" to "$page")).asJsonObject["places"].asJsonObject
                places["data"].asJsonArray.forEach { names += it.asJsonObject["name"].asString }
            } while (page++ < places["last_page"].asInt)
            return names
        }
    }
}
