package app.quatenix.irangardiandroid.ui.seeAll

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.AppTestRunner
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TestSupport.waitUntil
import app.quatenix.irangardiandroid.ui.details.PlacesDetailsActivity
import app.quatenix.irangardiandroid.ui.more.ProvincesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs X1-X10: the see-all screens, started with the extras their callers put. */
@RunWith(AppTestRunner::class)
class SeeAllTest {

    private inline fun <reified A : AppCompatActivity> start(vararg extras: Pair<String, Any>): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), A::class.java)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** Waits with the clock running, so delays, animations and layout passes happen. */
    private fun settle(condition: () -> Boolean) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition()
    }

    private fun RecyclerView.count() = adapter?.itemCount ?: -1
    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i); settle { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun AppCompatActivity.next() = shadowOf(this).nextStartedActivity

    private fun filtered(vararg extras: Pair<String, Any>): Pair<FilteredActivity, RecyclerView> {
        val a = start<FilteredActivity>(*extras)
        return a to a.findViewById(R.id.recy_activities_filtered)
    }

    @Test fun allActivities_gridOpensSubActivitiesAndInfoDialog() {
        val a = start<AllActsActivity>()
        val grid = a.findViewById<RecyclerView>(R.id.recy_activities_all_acts)
        settle { grid.count() == 4 }
        val card = grid.row(1)
        assertEquals("طبیعت\u200cگردی", card.text(R.id.txt_act_item))
        card.findViewById<View>(R.id.card_acts_item).performClick()
        val next = a.next()
        assertEquals(FilteredActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("act_id", 0))
        assertEquals(0, next.getIntExtra("is_sub_act", -1))
        assertEquals("storage/activities/2.jpg", next.getStringExtra("act_cover"))

        card.findViewById<View>(R.id.btn_info).performClick()
        settle { a.supportFragmentManager.findFragmentByTag("DialogActInfo")?.view != null }
        val dialog = a.supportFragmentManager.findFragmentByTag("DialogActInfo")!!
        assertEquals("گشت و گذار در جنگل، دشت و کنار آب.", dialog.requireView().text(R.id.txt_desc))
    }

    @Test fun allAttractions_gridOpensTypeAndInfoOnlyWhenDescribed() {
        val a = start<AllAttractionsActivity>()
        val grid = a.findViewById<RecyclerView>(R.id.recy_attractions)
        settle { grid.count() == 11 }
        assertEquals(View.GONE, grid.row(3).findViewById<View>(R.id.btn_info).visibility) // type 4: no description
        val card = grid.row(0)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.btn_info).visibility)
        card.findViewById<View>(R.id.card_attr_cats_item).performClick()
        val next = a.next()
        assertEquals(1, next.getIntExtra("attr_id", 0))
        assertEquals("کوهستان", next.getStringExtra("attr_name"))
    }

    @Test fun typeFilter_listsItsPlacesAndOpensDetails() {
        val (a, list) = filtered("attr_id" to 3, "attr_name" to "جنگل")
        settle { list.count() == 4 }
        assertEquals("جنگل", a.findViewById<TextView>(R.id.txt_attr_cats_title).text)
        list.row(0).performClick()
        val next = a.next()
        assertEquals(PlacesDetailsActivity::class.java.name, next.component!!.className)
    }

    @Test fun activity_showsSubActivities_whoseCellsOpenPlaces() {
        val (a, grid) = filtered("act_id" to 2, "act_name" to "طبیعت\u200cگردی", "is_sub_act" to 0)
        settle { grid.count() == 3 }
        grid.row(0).findViewById<View>(R.id.card_acts_item).performClick()
        val next = a.next()
        assertEquals(21, next.getIntExtra("act_id", 0))
        assertEquals(1, next.getIntExtra("is_sub_act", 0))
    }

    @Test fun subActivity_countsAndPagesToTheLastPage() {
        val (a, list) = filtered("act_id" to 21, "is_sub_act" to 1)
        settle { list.count() == 10 }
        assertEquals("11 مورد", a.findViewById<TextView>(R.id.txt_attr_cats_count).text)
        list.row(9)
        settle { list.count() == 11 }
        list.row(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(11, list.count())
    }

    @Test fun province_listsPlacesWithCount() {
        val (a, list) = filtered("province_id" to 25, "province_name" to "گیلان")
        settle { list.count() == 3 }
        assertEquals("3 مورد", a.findViewById<TextView>(R.id.txt_attr_cats_count).text)
        assertEquals("گیلان", a.findViewById<TextView>(R.id.txt_attr_cats_title).text)
    }

    @Test fun publicList_pagesAndUnknownListIsAnError() {
        val (a, list) = filtered("public_list_id" to 8, "public_list_title" to "پیشنهاد سیرانا")
        settle { list.count() == 10 }
        assertEquals("پیشنهاد سیرانا", a.findViewById<TextView>(R.id.txt_attr_cats_title).text)
        list.row(9)
        settle { list.count() == 12 }

        val (b, _) = filtered("public_list_id" to 99)
        val empty = b.findViewById<TextView>(R.id.txt_empty)
        settle { empty.visibility == View.VISIBLE }
        assertEquals("خطا در دریافت اطلاعات", empty.text)
    }

    @Test fun placesMore_showsTitledFullList() {
        for ((kind, title) in listOf("best" to R.string.txt_places_best_title, "mostview" to R.string.txt_places_mostview_title,
                "latest" to R.string.txt_places_latest_title)) {
            val (a, list) = filtered("places_more" to kind)
            settle { list.count() == 10 }
            assertEquals(a.getString(title), a.findViewById<TextView>(R.id.txt_attr_cats_title).text)
        }
    }

    @Test fun emptyAndOffline() {
        val (a, list) = filtered("attr_id" to 999)
        val empty = a.findViewById<TextView>(R.id.txt_empty)
        settle { list.count() == 0 && empty.visibility == View.VISIBLE }
        assertEquals("موردی برای نمایش وجود ندارد", empty.text)

        offline()
        val (b, _) = filtered("province_id" to 25)
        assertEquals("اتصال اینترنت برقرار نیست", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, b.findViewById<View>(R.id.txt_empty).visibility)
        start<AllActsActivity>()
        assertEquals("No Network", ShadowToast.getTextOfLatestToast())
    }

    @Test fun provinces_gridSearchAndOpen() {
        val a = start<ProvincesActivity>()
        val root = a.findViewById<ViewGroup>(android.R.id.content)
        val grid = root.find<RecyclerView>()
        settle { grid.count() == 12 }
        val search = root.find<EditText>()
        search.setText("گیل")
        assertEquals(1, grid.count())
        grid.row(0).performClick()
        val next = a.next()
        assertEquals(25, next.getIntExtra("province_id", 0))
        assertEquals("گیلان", next.getStringExtra("province_name"))
        assertEquals("storage/provinces/25.jpg", next.getStringExtra("province_cover"))

        search.setText("xyz")
        assertEquals(0, grid.count())
        assertEquals(View.VISIBLE, root.find<TextView> { it.text == "استانی پیدا نشد" }.visibility)
    }

    private fun offline() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        .setDefaultNetworkActive(false)

    private inline fun <reified V : View> View.find(noinline ok: (V) -> Boolean = { true }): V =
        all(this).filterIsInstance<V>().first(ok)
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test fun dialogWithoutArgumentsShowsEmpty() {
        val a = start<AllActsActivity>()
        DialogActInfo().show(a.supportFragmentManager, "DialogActInfo")
        settle { a.supportFragmentManager.findFragmentByTag("DialogActInfo")?.view != null }
        assertEquals("", a.supportFragmentManager.findFragmentByTag("DialogActInfo")!!.requireView().text(R.id.txt_desc))
    }
}
