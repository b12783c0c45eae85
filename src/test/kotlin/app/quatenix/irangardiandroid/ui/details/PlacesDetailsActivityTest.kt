/*
 * Checks what PlacesDetailsActivity shows for a place loaded from the server, and where its
 * buttons, rails and dialogs lead, all under Robolectric. open starts the activity with a place_id
 * extra; when a name is given it waits until the title shows it, the sign that loading finished.
 * Tests that expect loading to fail pass no name. Navigation is checked by reading the next
 * started intent from the activity's shadow, and dialogs are found through the fragment manager
 * after idling the main looper. clickItem, texts and findClickable reach views inside RecyclerView
 * rows and blocks built in code, without knowing their ids.
 */
package app.quatenix.irangardiandroid.ui.details

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.AppTestRunner
import app.quatenix.irangardiandroid.MainActivity
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Opening a place (T1) and what the page shows and leads to (T2, T7, T8, T10-T13). */
@RunWith(AppTestRunner::class)
class PlacesDetailsActivityTest {

    /**
     * A getter, so each test sees the application Robolectric created for it.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /** Opens place [id] the way the place cards do, and waits for its title. */
    private fun open(id: Int, name: String? = null): PlacesDetailsActivity {
        val intent = Intent(app, PlacesDetailsActivity::class.java).putExtra("place_id", id)
        val activity = Robolectric.buildActivity(PlacesDetailsActivity::class.java, intent).setup().get()
        // Without a name there is no wait, so the caller must wait on its own sign, such as a
        // toast.
        if (name != null) TestSupport.waitUntil { activity.binding.txtPlaceDetailsTitle.text.toString() == name }
        return activity
    }

    /** Taps view [id] of row [position], or the row itself (null) once it is bound. */
    private fun RecyclerView.clickItem(position: Int, id: Int?) {
        // target is evaluated again on each poll, because the holder for a position exists only
        // after layout. A row that lacks the given view id keeps the poll waiting rather than
        // failing at once.
        fun target() = findViewHolderForAdapterPosition(position)?.itemView
            ?.let { if (id == null) it.takeIf { v -> v.hasOnClickListeners() } else it.findViewById<View>(id) }
        TestSupport.waitUntil { target() != null }
        target()!!.performClick()
    }

    @Test
    fun showsThePlaceFromTheServer() {
        TestSupport.login()
        val b = open(1, "قله دماوند").binding
        assertEquals(View.VISIBLE, b.lyPlaceDetailsInfo.visibility)
        assertEquals("دماوند", b.txtPlaceLocalTitle.text.toString())
        assertEquals("مازندران، آمل، جاده هراز، روستای پلور", b.txtPlaceAddress.text.toString())
        assertEquals("خیلی سخت", b.txtDifficulty.text.toString())
        assertEquals("5609", b.txtElevation.text.toString())
        assertEquals("22.0", b.txtDistance.text.toString())
        // Only the suffix of the vote count is checked, so the number itself may vary.
        assertTrue(b.txtRatingCount.text.toString().endsWith(" رأی)"))
        // Weather comes from its own lookup; the test only needs some text other than empty or
        // that one value.
        assertTrue(b.txtWeather.text.isNotEmpty() && b.txtWeather.text.toString() != "نامشخص")
        assertEquals(View.GONE, b.txtCommentsEmpty.visibility)
        assertTrue(b.recyPlaceDetailsSimilarPlaces.adapter!!.itemCount > 0)
        assertEquals(3, b.recyActivitiesPlaceDetails.adapter!!.itemCount)
        assertEquals(5, b.recyToolsPlaceDetails.adapter!!.itemCount)
        // the description toggle
        b.txtPlaceDetailsDescMore.performClick()
        assertEquals("بستن توضیحات", b.txtPlaceDetailsDescMore.text.toString())
    }

    @Test
    fun offlineShowsOnlyAToast() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the connectivity check fail before any request. The toast is
        // therefore there as soon as setup returns, and the info layout stays GONE.
        shadowOf(cm).setActiveNetworkInfo(null)
        val b = open(1).binding
        assertEquals("No Network", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, b.lyPlaceDetailsInfo.visibility)
    }

    @Test
    fun slideOpensFullScreenPhotosWithCredits() {
        val activity = open(1, "قله دماوند")
        // The slider's first child is its internal RecyclerView of pages, used directly to click
        // the image of page 0.
        val pages = activity.binding.sliderPlaceDetails.getChildAt(0) as RecyclerView
        pages.clickItem(0, R.id.img_slider_big)
        shadowOf(Looper.getMainLooper()).idle()
        // The pagination shows position over count, so 1/2 is the first of two photos. The credit
        // text is set later, hence the wait on it.
        val dialog = activity.supportFragmentManager.findFragmentByTag("FullScreenSlider") as FullScreenSliderDialog
        val root = dialog.requireView()
        assertEquals("1/2", root.findViewById<TextView>(R.id.txt_pagination).text.toString())
        TestSupport.waitUntil { root.findViewById<TextView>(R.id.txt_photo_credit)?.text == "© مهدی رحیمی" }
        root.findViewById<View>(R.id.btn_fullscreen_slider_dismiss).performClick()
        // Dismissing removes the dialog fragment once the looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("FullScreenSlider"))
    }

    @Test
    fun infoIconsShowAHintForASecond() {
        val b = open(2, "جنگل الیمستان").binding
        // Each icon puts a tooltip on its value text, and both are still set when the second icon
        // is clicked. Running 1100 ms of looper time must clear both.
        b.imgDifficulty.performClick()
        assertEquals("درجه سختی", b.txtDifficulty.tooltipText)
        b.imgWindSpeed.performClick()
        assertEquals("سرعت باد", b.txtWindSpeed.tooltipText)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertNull(b.txtDifficulty.tooltipText)
        assertNull(b.txtWindSpeed.tooltipText)
    }

    @Test
    fun shareSendsTheSummaryAndLink() {
        val activity = open(3, "آبشار ویسادار")
        activity.binding.btnPlaceDetailsShare.performClick()
        // The share button starts a chooser that wraps the real send intent; the summary, link and
        // subject are read from that inner intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("🏞️ آبشار ویسادار"))
        assertTrue(text.contains("/place-details/3"))
        assertEquals("آبشار ویسادار", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun unknownPlaceHasNoMapButLoadedOneRestartsMain() {
        // a place the server does not have: its message, and no coordinates for the map
        val missing = open(999)
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "خطا در دریافت اطلاعات جاذبه" }
        missing.binding.btnPlaceGotoMap.performClick()
        assertEquals("موقعیت این جاذبه ثبت نشده است", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(missing).nextStartedActivity)

        val activity = open(4, "روستای ماسوله")
        // For a loaded place, the map button starts MainActivity with CLEAR_TOP and SINGLE_TOP. An
        // existing MainActivity below then gets the coordinates, id and name instead of a new one
        // being stacked.
        activity.binding.btnPlaceGotoMap.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Coordinates are compared to within 1e-6 because they travel as doubles.
        assertEquals(37.155, intent.getDoubleExtra("lat", 0.0), 1e-6)
        assertEquals(48.987, intent.getDoubleExtra("long", 0.0), 1e-6)
        assertEquals(4, intent.getIntExtra("place_id", 0))
        assertEquals("روستای ماسوله", intent.getStringExtra("place_name"))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.flags)
    }

    @Test
    fun collapsedHeaderShowsTheSaveBar() {
        val b = open(5, "تالاب انزلی").binding
        // The save bar follows the app bar: GONE while expanded and VISIBLE once collapsed. The
        // change is polled rather than asserted at once.
        assertEquals(View.GONE, b.lyBookFav.visibility)
        b.appBarPlaceDetail.setExpanded(false, false)
        TestSupport.waitUntil { b.lyBookFav.visibility == View.VISIBLE }
        b.appBarPlaceDetail.setExpanded(true, false)
        TestSupport.waitUntil { b.lyBookFav.visibility == View.GONE }
    }

    @Test
    fun similarPlaceActivityChipAndPostOpenTheirPages() {
        val activity = open(6, "جزیره هرمز")
        // null clicks the similar-place row itself, which must open another PlacesDetailsActivity
        // for a positive id.
        activity.binding.recyPlaceDetailsSimilarPlaces.clickItem(0, null)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlacesDetailsActivity::class.java.name, next.component!!.className)
        assertTrue(next.getIntExtra("place_id", 0) > 0)

        // Each click is followed by one nextStartedActivity read, which consumes it, so each read
        // sees only the intent just started.
        activity.binding.recyActivitiesPlaceDetails.clickItem(0, R.id.card_acts_item)
        val acts = shadowOf(activity).nextStartedActivity
        assertEquals(31, acts.getIntExtra("act_id", 0))

        activity.binding.recyPlaceDatailsRelatedBlogs.clickItem(0, R.id.card_blog_simple_item)
        assertEquals(6, shadowOf(activity).nextStartedActivity.getIntExtra("blog_id", 0))
    }

    @Test
    fun paramsWeatherDaysAndVideo() {
        val activity = open(1, "قله دماوند")
        val b = activity.binding
        // texts flattens the params block into its strings in layout order; containsAll ignores
        // order and extra entries.
        val params = texts(b.lyPlaceParams)
        assertTrue(params.containsAll(listOf("بهترین فصل", "تابستان", "امکانات", "پناهگاه", "بارگاه سوم")))
        // a day card opens its details
        val day = findClickable(b.lyPlaceWeather)
        day.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(shadowOf(dialog).message.toString().contains("دما:"))
        dialog.dismiss()
        // the video row opens the player dialog
        assertTrue(texts(b.lyPlaceActions).contains("ویدیو 1 — مهدی رحیمی"))
        findClickable(b.lyPlaceActions).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling lets the dialog fragment commit; it is found under the tag the activity gives it.
        val video = activity.supportFragmentManager.findFragmentByTag("video_1_1") as VideoDialogFragment
        // the portrait frame leaves room on the screen for the row with the close button
        val close = ArrayList<View>().also { video.requireView().findViewsWithText(it, "بستن", View.FIND_VIEWS_WITH_TEXT) }.single()
        // The close button is found by its text, and the bottom edge of its parent row must lie
        // within the dialog view's height.
        assertTrue((close.parent as View).bottom <= video.requireView().height)

        // a place without parameters, facilities or videos hides those blocks
        val plain = open(2, "جنگل الیمستان").binding
        // Place 2 hides both blocks instead of showing them empty.
        assertEquals(View.GONE, plain.lyPlaceParams.visibility)
        assertEquals(View.GONE, plain.lyPlaceActions.visibility)
    }

    /**
     * Collects the text of every TextView in pre-order, Buttons included as TextView subclasses.
     * Any other leaf adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first view in pre-order that has a click listener. A subtree with none throws;
     * runCatching turns that into null so the search goes on to the next sibling, and only the top
     * call lets the AssertionError out.
     */
    private fun findClickable(v: View): View {
        if (v.hasOnClickListeners()) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) {
            val found = runCatching { findClickable(v.getChildAt(i)) }.getOrNull()
            if (found != null) return found
        }
        throw AssertionError("nothing clickable")
    }
}
