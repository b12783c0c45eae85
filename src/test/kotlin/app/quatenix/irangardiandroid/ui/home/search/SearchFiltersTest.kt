/*
 * Tests the search filters screen and its picker dialog through SearchHost, which resets the
 * shared SearchFilterData and starts the home graph at the search fragment. A test opens the
 * filters by clicking the filter section, then drives the picker's list, search box, chips and
 * clear/submit buttons. It submits back to SearchFragment and reads the summary labels there.
 * Result lists are compared against SearchHost.serverFilter, which pages the server's filter
 * endpoint directly. The app's list must therefore match the server name for name and in order.
 * Clock advances are explicit: one 16 ms frame for navigation, and 400 ms before the filter search
 * starts.
 */
package app.quatenix.irangardiandroid.ui.home.search

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.AppTestRunner
import app.quatenix.irangardiandroid.R
import com.google.android.material.slider.RangeSlider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.SearchFilterDialog
import unnamed.SearchFilterViewHolder

/** Jobs F1–F5 and D1–D4: the filters screen and its picker dialog, reached from the search screen. */
@RunWith(AppTestRunner::class)
class SearchFiltersTest {

    /**
     * A new SearchHost per test resets SearchFilterData, a shared object that would otherwise
     * carry picks from one test into the next.
     */
    private lateinit var h: SearchHost

    @Before
    fun open() {
        h = SearchHost()
    }

    private fun openFilters() {
        h.v<View>(R.id.ly_filter_section).performClick()
        // One frame lets the navigation commit. The assertion confirms the click really moved to
        // the filters screen.
        h.idle(16)
        assertTrue(h.fragment is SearchFiltersFragment)
    }

    /**
     * The picker lives in the filters fragment's child fragment manager under this tag. The
     * nullable cast yields null once it is dismissed or was never shown.
     */
    private fun dialog() = h.fragment.childFragmentManager.findFragmentByTag("SearchFilterDialog") as SearchFilterDialog?

    /** Opens the picker from [row] and waits for its list. */
    private fun openPicker(row: Int): SearchFilterDialog {
        h.v<View>(row).performClick()
        // The dialog's adapter is set only after its items load. Waiting for it makes the binding
        // and row reads below safe to start.
        h.waitFor { dialog()?.adapter != null }
        return dialog()!!
    }

    /**
     * Every row is bound in turn through SearchHost.rows. The result is the adapter's whole
     * current, possibly search-filtered, list, not only the rows on screen.
     */
    private fun names(d: SearchFilterDialog) = h.rows(d.binding!!.recyclerView) { row(d, it).name.text.toString() }

    private fun row(d: SearchFilterDialog, v: View) = d.binding!!.recyclerView.getChildViewHolder(v) as SearchFilterViewHolder

    /** The row showing [name], scrolled into view. */
    private fun row(d: SearchFilterDialog, name: String): SearchFilterViewHolder {
        // The name must be in the current list. indexOf otherwise gives -1, no holder is found,
        // and the cast fails the test.
        val i = names(d).indexOf(name)
        d.binding!!.recyclerView.scrollToPosition(i)
        h.layout(d.binding!!.recyclerView)
        return d.binding!!.recyclerView.findViewHolderForAdapterPosition(i) as SearchFilterViewHolder
    }

    private fun tap(d: SearchFilterDialog, name: String) = row(d, name).itemView.performClick()

    /**
     * Chips are read in chip-group order, which the assertions expect to follow the order of
     * selection.
     */
    private fun chips(d: SearchFilterDialog) = (0 until d.binding!!.chipGroup.childCount)
        .map { d.binding!!.chipGroup.getChildAt(it).findViewById<TextView>(R.id.chip).text.toString() }

    private fun submit() {
        h.v<View>(R.id.btn_submit).performClick()
        h.idle(16)
        assertTrue(h.fragment is SearchFragment)
    }

    @Test
    fun activitiesPickerLoadsSearchesSelectsClearsAndConfirms() {
        openFilters()
        val d = openPicker(R.id.ly_acts)
        // The activities picker shows all 11 entries the server returns.
        assertEquals(11, names(d).size)
        // one dialog at a time
        h.v<View>(R.id.ly_provinces).performClick(); h.idle(16)
        // A second row click while the picker is open leaves the same dialog up, still showing the
        // activities type.
        assertEquals("acts", dialog()!!.filterType)

        // A query typed without submitting narrows the list at once, with no looper time needed.
        d.binding!!.dialogSearchFilterSearchView.setQuery("ستارگان", false)
        assertEquals(listOf("رصد ستارگان"), names(d))
        tap(d, "رصد ستارگان")
        assertTrue(row(d, "رصد ستارگان").check.isChecked)
        // Clearing the query brings back the full list, and the earlier selection survives the
        // filtering.
        d.binding!!.dialogSearchFilterSearchView.setQuery("", false)
        tap(d, "کمپینگ")
        assertEquals(listOf("رصد ستارگان", "کمپینگ"), chips(d))
        assertEquals("2 مورد انتخاب شده", d.binding!!.txtFilterCount.text.toString())

        // Removing a chip also unchecks its row, so chips and row checks share one selection.
        d.binding!!.chipGroup.getChildAt(0).findViewById<View>(R.id.removeBtn).performClick()
        assertEquals(listOf("کمپینگ"), chips(d))
        assertFalse(row(d, "رصد ستارگان").check.isChecked)
        tap(d, "کمپینگ")
        assertEquals(emptyList<String>(), chips(d))
        tap(d, "شنا"); tap(d, "غواصی")
        // Clear empties both the chips and the count in one step.
        d.binding!!.btnFilterClear.performClick()
        assertEquals(emptyList<String>(), chips(d))
        assertEquals("0 مورد انتخاب شده", d.binding!!.txtFilterCount.text.toString())

        tap(d, "پیاده‌روی")
        // Submit dismisses the dialog. The frame of idle lets the dismissal commit, so the tag
        // lookup then returns null.
        d.binding!!.submitBtn.performClick()
        h.idle(16)
        assertNull(dialog())
        assertEquals("پیاده‌روی", h.text(R.id.txt_selected_acts))
        submit()
        assertEquals("فعالیت : پیاده‌روی", h.text(R.id.txt_selected_filter_acts))
    }

    @Test
    fun citiesPickerListsOnlyCitiesOfTheChosenProvince() {
        openFilters()
        // The province is chosen and confirmed first. The cities picker then offers only that
        // province's cities, each with the province as subtitle.
        var d = openPicker(R.id.ly_provinces)
        tap(d, "گیلان")
        d.binding!!.submitBtn.performClick(); h.idle(16)
        d = openPicker(R.id.ly_cities)
        // Each row is turned into "name (subtitle)" so one list checks both the city and its
        // province.
        val cities = h.rows(d.binding!!.recyclerView) { row(d, it).let { r -> "${r.name.text} (${r.subtitle.text})" } }
        assertEquals(listOf("رشت (گیلان)", "فومن (گیلان)", "ماسال (گیلان)", "بندر انزلی (گیلان)"), cities)
        tap(d, "فومن")
        d.binding!!.submitBtn.performClick(); h.idle(16)
        assertEquals("فومن", h.text(R.id.txt_selected_cities))
        submit()
        assertEquals("استان / شهر : گیلان, فومن", h.text(R.id.txt_selected_filters_provinces))
        // The filter search starts 400 ms after returning to the search screen. Results are
        // awaited only after that delay has passed.
        h.idle(400)
        h.waitFor { h.resultCount() > 0 }
        // The expected names are every page the server returns for the query the app should send
        // for these two picks.
        assertEquals(SearchHost.serverFilter(mapOf("province" to "25", "city" to "2502")), h.results().map { it.first })
    }

    @Test
    fun slidersTogglesAndRatingApplyAndRestore() {
        openFilters()
        val distance = h.v<RangeSlider>(R.id.rangeSlider_distance_filter)
        // The full 0 to 100 span is shown as the "all" label rather than as numbers.
        distance.setValues(0f, 100f)
        assertEquals("همه", h.text(R.id.txt_distance_selected_range))
        distance.setValues(2f, 30f)
        assertEquals("2 تا 30 کیلومتر", h.text(R.id.txt_distance_selected_range))
        h.v<RangeSlider>(R.id.rangeSlider_search_filter).setValues(1000f, 3000f)
        assertEquals("1000 m -> 3000 m", h.text(R.id.txt_elevation_selected_range))
        val easy = h.v<ToggleButton>(R.id.toggle_search_filter_easy)
        val hard = h.v<ToggleButton>(R.id.toggle_search_filter_hard)
        // The difficulty toggles act as one choice: checking hard unchecks easy.
        easy.performClick(); hard.performClick()
        assertFalse(easy.isChecked)
        h.v<RatingBar>(R.id.rating_select).rating = 4f
        assertEquals("4", h.text(R.id.txt_rating_selected))
        submit()
        assertEquals("طول مسیر : 2 تا 30 km", h.text(R.id.txt_selected_filters_distance))
        assertEquals("ارتفاع : 1000 -> 3000", h.text(R.id.txt_selected_filters_elevation))
        assertEquals("سختی : سخت", h.text(R.id.txt_selected_filters_hardness))
        h.idle(400)
        h.waitFor { h.resultCount() > 0 }
        // Ranges go to the server as "[min,max]" strings. Difficulty is sent as the label of the
        // checked toggle, and rate as the whole-star rating.
        val query = mapOf("distance" to "[2,30]", "elevation" to "[1000,3000]", "difficulty" to "سخت", "rate" to "4")
        assertEquals(SearchHost.serverFilter(query), h.results().map { it.first })

        openFilters()
        // Reopening the filters rebuilds the controls from what the submit stored.
        assertTrue(h.v<ToggleButton>(R.id.toggle_search_filter_hard).isChecked)
        assertEquals(4f, h.v<RatingBar>(R.id.rating_select).rating)
        assertEquals("2 تا 30 کیلومتر", h.text(R.id.txt_distance_selected_range))

        // Leaving again before the filter search starts, 400 ms after the return, is no crash.
        submit()
        openFilters()
        h.idle(400)
        // Once the delay has passed, the filters screen is still shown.
        assertTrue(h.fragment is SearchFiltersFragment)
    }

    @Test
    fun backDiscardsTheChanges() {
        openFilters()
        h.v<RatingBar>(R.id.rating_select).rating = 2f
        h.v<RangeSlider>(R.id.rangeSlider_distance_filter).setValues(5f, 20f)
        // Back leaves without the submit button, so nothing is written to SearchFilterData.
        h.activity.onBackPressedDispatcher.onBackPressed()
        h.idle(16)
        assertTrue(h.fragment is SearchFragment)
        // These are the values SearchHost's init reset them to, which shows back stored nothing.
        assertEquals(0, SearchFilterData.rating)
        assertNull(SearchFilterData.distanceRange)
        assertFalse(h.shown(R.id.txt_selected_filters_rating))
        assertFalse(h.shown(R.id.ic_remove_search_filter_all))
    }
}
