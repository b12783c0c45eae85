package app.quatenix.irangardiandroid.blog

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.AppTestRunner
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TestSupport.login
import app.quatenix.irangardiandroid.TestSupport.waitUntil
import app.quatenix.irangardiandroid.ui.details.BlogDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs B1-B3: the Blog tab (BlogFragment on navigation_blog) against the stand-in server (8 posts, 5 a page). */
@RunWith(AppTestRunner::class)
class BlogTabTest {

    private lateinit var activity: FragmentActivity

    /** The tab's graph in a NavHostFragment, as MainActivity hosts it (its Home tab does not start here yet). */
    private fun openBlogTab() {
        login()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.navigation_blog)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun list(id: Int): RecyclerView = activity.findViewById(id)

    /** Texts of [textId] in the rows the list has bound, in adapter order. */
    private fun rowTexts(rv: RecyclerView, textId: Int): List<String> =
        (0 until rv.childCount).map { rv.getChildAt(it) }.sortedBy { rv.getChildAdapterPosition(it) }
            .map { it.findViewById<TextView>(textId).text.toString() }

    /** The category chip at [position], scrolled into view. */
    private fun chip(position: Int): CardView {
        val cats = list(R.id.recy_blog_cats)
        cats.scrollToPosition(position)
        settle()
        return cats.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.card_blog_cats)
    }

    private fun waitForTitles(vararg titlesStart: String) = waitUntil {
        settle()
        val titles = rowTexts(list(R.id.recy_blog_frag), R.id.txt_blog_title)
        titles.size >= titlesStart.size && titlesStart.indices.all { titles[it] == titlesStart[it] }
    }

    @Test
    fun blogTabListsCategoriesAndPostsWithPersianDatesAndOpensAPost() {
        openBlogTab()
        waitForTitles("پیمایش دریاچه گهر")
        waitUntil { settle(); rowTexts(list(R.id.recy_blog_cats), R.id.txt_blog_cats_name).firstOrNull() == "همه" }
        assertEquals(5, list(R.id.recy_blog_cats).adapter!!.itemCount)
        assertEquals(5, list(R.id.recy_blog_frag).adapter!!.itemCount)
        // 15 April 2025 (a Tuesday) is 26 Farvardin 1404.
        assertEquals("سه\u200cشنبه 26 فروردین 1404", rowTexts(list(R.id.recy_blog_frag), R.id.txt_blog_date)[0])

        list(R.id.recy_blog_frag).getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BlogDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(8, next.getIntExtra("blog_id", 0))
    }

    @Test
    fun aCategoryChipRefillsTheListWithItsPostsAndIsHighlighted() {
        openBlogTab()
        waitForTitles("پیمایش دریاچه گهر")
        // "سفرنامه" (id 1): posts 8, 6, 4, 2, 1; post 6 of 20 March 2025 falls on 30 Esfand of leap year 1403.
        chip(1).performClick()
        waitUntil { settle(); rowTexts(list(R.id.recy_blog_frag), R.id.txt_blog_date).getOrNull(1) == "پنجشنبه 30 اسفند 1403" }
        assertEquals(activity.getColor(R.color.accent), chip(1).cardBackgroundColor.defaultColor)
        assertEquals(activity.getColor(R.color.card_bg), chip(0).cardBackgroundColor.defaultColor)

        // "تجهیزات" (id 4) has two posts.
        chip(4).performClick()
        val expected = listOf("انتخاب کیسه خواب مناسب", "ده وسیله ضروری کوله\u200cپشتی")
        // The rows are bound a layout pass after the adapter has its two items.
        waitUntil { settle(); rowTexts(list(R.id.recy_blog_frag), R.id.txt_blog_title) == expected }
        assertEquals(2, list(R.id.recy_blog_frag).adapter!!.itemCount)
    }

    @Test
    fun scrollingToTheEndAppendsTheNextPageStopsAtTheLastAndStartsOverPerCategory() {
        openBlogTab()
        waitForTitles("پیمایش دریاچه گهر")
        val posts = list(R.id.recy_blog_frag)
        posts.scrollToPosition(4)
        waitUntil { settle(); posts.adapter!!.itemCount == 8 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_hor_top).visibility)
        // Page 2 of 2 was the last: reaching its end asks for nothing more.
        posts.scrollToPosition(7)
        settle()
        Thread.sleep(300)
        settle()
        assertEquals(8, posts.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_hor_top).visibility)

        // Another category and back to "همه": paging starts over and reaches page 2 again.
        chip(4).performClick()
        waitUntil { settle(); posts.adapter!!.itemCount == 2 }
        chip(0).performClick()
        waitUntil { settle(); posts.adapter!!.itemCount == 5 }
        posts.scrollToPosition(4)
        waitUntil { settle(); posts.adapter!!.itemCount == 8 }
    }

    @Test
    fun offlineTheTabSaysNoNetwork() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(false)
        openBlogTab()
        settle()
        assertTrue(ShadowToast.showedToast("No Network"))
    }
}
