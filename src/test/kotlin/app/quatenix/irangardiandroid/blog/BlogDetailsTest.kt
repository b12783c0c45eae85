/*
 * Opens BlogDetailsActivity with a blog_id extra and checks what the post page shows and what it
 * sends to the API server the runner starts. open builds and sets up the activity directly, and
 * openLoaded then polls the main looper until the title is filled, because the details arrive
 * asynchronously. serverFlags reads a post back from the server through RetrofitInstance, so
 * favourite and bookmark changes are checked on the server as well as on screen. The podcast test
 * creates a PodcastService and registers its binder, so the page's play control reaches a media
 * session whose player the test can inspect.
 */
package app.quatenix.irangardiandroid.blog

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.AppTestRunner
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TestSupport.login
import app.quatenix.irangardiandroid.TestSupport.server
import app.quatenix.irangardiandroid.TestSupport.waitUntil
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.podcast.PodcastService
import app.quatenix.irangardiandroid.ui.details.BlogDetailsActivity
import app.quatenix.irangardiandroid.ui.details.PlacesDetailsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs G1-G6: the post page (BlogDetailsActivity, extra blog_id) against the stand-in server. */
@RunWith(AppTestRunner::class)
class BlogDetailsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper clock by 100 ms, so delayed posts such as list binding also run;
     * waitUntil by itself only runs the tasks that are already due.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * setup() runs create, start and resume, so the fetch for the post begins before this returns.
     */
    private fun open(id: Int): BlogDetailsActivity {
        val intent = Intent(app, BlogDetailsActivity::class.java).putExtra("blog_id", id)
        return Robolectric.buildActivity(BlogDetailsActivity::class.java, intent).setup().get()
    }

    /** Opens post [id] and waits for its title. */
    private fun openLoaded(id: Int): BlogDetailsActivity =
        open(id).also { a -> waitUntil { a.binding.txtBlogDetailsTitle.text.isNotEmpty() } }

    /**
     * Depth first in child order; a TextView is checked first, and views of any other kind add
     * nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun serverFlags(id: Int) = runBlocking {
        // Blocks the test thread on the call and sends the saved token with a Bearer prefix;
        // body()!! fails the test on an unsuccessful response, and index 0 takes the first entry
        // of the list.
        RetrofitInstance.api.getBlogDetails(id, "Bearer ${TokenManager.getToken(app)}").body()!!.blogs_list_data[0].collection
    }

    @Test
    fun aPostShowsItsTitleBodyPersianDateCategoriesAndApprovedComments() {
        login()
        val a = openLoaded(1)
        val b = a.binding
        assertEquals("صعود به دماوند از جبهه جنوبی", b.txtStickyTitle.text.toString())
        assertTrue(b.txtBlogDetailsDesc.text.toString().contains("جبهه جنوبی پرترددترین مسیر"))
        // 12 January 2025 is 23 Dey 1403.
        assertEquals("23 دی 1403", b.txtBlogDate.text.toString())
        assertEquals("دسته بندی: سفرنامه، راهنمای سفر", b.txtBlogCategories.text.toString())
        assertEquals(View.VISIBLE, b.cardUserSendComment.visibility)
        // The comment rows are bound a little after the title, so the clock is advanced before the
        // first row is read.
        settle()
        val comment = b.recyCommentsBlogDetails.getChildAt(0)
        assertEquals(listOf("سارا محمدی", "25 دی 1403", "ممنون از راهنمای کامل!"),
            listOf(R.id.txt_comment_user_name, R.id.txt_comment_date, R.id.txt_comment_text)
                .map { comment.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun anUnknownPostSaysSo() {
        login()
        open(999)
        // The toast follows the failed response, so the test polls for it instead of checking
        // once.
        waitUntil { ShadowToast.showedToast("خطا در دریافت اطلاعات مقاله") }
    }

    @Test
    fun favouriteAndBookmarkToggleOnTheServer() {
        login()
        val a = openLoaded(3)
        // The flags are strings, so they are compared with "true" and "false".
        assertFalse(serverFlags(3).favorite == "true")
        a.binding.cardBlogFavorite.performClick()
        // The request completes off the main looper; is_fav changes only after the server has
        // answered.
        waitUntil { a.is_fav }
        assertEquals("true", serverFlags(3).favorite)
        // The progress spinner is hidden once the request has finished.
        assertEquals(View.GONE, a.binding.progressMakeFav.visibility)
        a.binding.cardBlogFavorite.performClick()
        waitUntil { !a.is_fav }
        assertEquals("false", serverFlags(3).favorite)

        a.binding.cardBlogBook.performClick()
        waitUntil { a.is_book }
        assertEquals("true", serverFlags(3).bookmark)
    }

    @Test
    fun withoutATokenFavouriteAndCommentFail() {
        // No login here, so the requests go without a saved token and fail.
        val a = openLoaded(5)
        a.binding.cardBlogFavorite.performClick()
        waitUntil { ShadowToast.showedToast("خطا در انجام عملیات") }
        assertFalse(a.is_fav)
        a.binding.edtUserComment.setText("سلام")
        a.binding.imgSendComment.performClick()
        waitUntil { ShadowToast.showedToast("خطا در ارسال نظر") }
        // After the failed send, the typed comment is still in the field.
        assertEquals("سلام", a.binding.edtUserComment.text.toString())
    }

    @Test
    fun shareSendsTheTitleAndTheLink() {
        login()
        val a = openLoaded(2)
        a.binding.cardBlogShare.performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text starts with the post's title and ends with its link path.
        assertTrue(text.startsWith("📖 شبی در کلوت\u200cهای شهداد"))
        assertTrue(text.endsWith("/blog/2"))
    }

    @Test
    fun aPostedCommentShowsAfterTheNextLoad() {
        login()
        val a = openLoaded(7)
        // Empty text sends nothing.
        a.binding.imgSendComment.performClick()
        // With an empty field no request starts, so the progress indicator stays INVISIBLE.
        assertEquals(View.INVISIBLE, a.binding.progressSendComment.visibility)

        a.binding.edtUserComment.setText("کیسه خواب پر غاز گرم\u200cتر است")
        a.binding.imgSendComment.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("نظر شما ثبت شد"))
        // After a successful send the field is emptied and a dialog confirms it.
        assertEquals("", a.binding.edtUserComment.text.toString())

        // A second activity loads the post again, and its comment list includes the new comment.
        val again = openLoaded(7)
        settle()
        assertTrue(texts(again.binding.recyCommentsBlogDetails).contains("کیسه خواب پر غاز گرم\u200cتر است"))
    }

    @Test
    fun relatedPostsAndPlacesOpenTheirPages() {
        login()
        val a = openLoaded(4)
        settle()
        // Each extras section is a ViewGroup whose second child is its list and whose first text
        // is its heading.
        val lists = (0 until a.binding.lyBlogExtras.childCount).map {
            (a.binding.lyBlogExtras.getChildAt(it) as ViewGroup).getChildAt(1) as RecyclerView
        }
        assertEquals(listOf("مطالب مرتبط", "مکان\u200cهای این مقاله"),
            (0 until a.binding.lyBlogExtras.childCount).map { texts(a.binding.lyBlogExtras.getChildAt(it))[0] })
        lists[0].getChildAt(0).findViewById<View>(R.id.card_blog_simple_item).performClick()
        val post = shadowOf(a).nextStartedActivity
        assertEquals(BlogDetailsActivity::class.java.name, post.component!!.className)
        assertEquals(8, post.getIntExtra("blog_id", 0))
        // Post 4 is linked to two places; the order of the rows is not fixed, so the id of the
        // opened place is checked against both.
        assertEquals(2, lists[1].adapter!!.itemCount)
        lists[1].getChildAt(0).performClick()
        val place = shadowOf(a).nextStartedActivity
        assertEquals(PlacesDetailsActivity::class.java.name, place.component!!.className)
        assertTrue(place.getIntExtra("place_id", 0) in listOf(3, 4))
        // Post 4 has no podcasts: the podcast area is hidden.
        assertEquals(View.GONE, a.binding.lyBlogPodcasts.visibility)
    }

    @Test
    fun aPodcastsPlayControlStartsTheServiceOnItsUrl() {
        // Robolectric binds services only when told which binder to hand out: the service's own.
        val bind = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app.packageName, PodcastService::class.java.name)
        val service = Robolectric.buildService(PodcastService::class.java, bind).create().get()
        // Maps the bind intent to this instance's binder, so the bindService call made by the page
        // reaches the service created above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            bind, ComponentName(app, PodcastService::class.java), service.onBind(bind))
        login()
        val a = openLoaded(2)
        assertEquals(2, a.binding.lyBlogPodcasts.childCount)
        assertTrue(texts(a.binding.lyBlogPodcasts).contains("آسمان شب کویر"))
        // The play control is found by its content description in the second podcast row.
        findByDescription(a.binding.lyBlogPodcasts.getChildAt(1), "پخش").performClick()
        waitUntil { service.sessions.firstOrNull()?.player?.currentMediaItem != null }
        val player = service.sessions[0].player
        // The media item's URI is the server's base URL followed by the podcast file path.
        assertEquals(server.baseUrl() + "podcasts/3.wav", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        // Playback needs the looper clock to advance, so each poll calls settle, with a 15 s
        // limit.
        waitUntil(15000) { settle(); player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED }
        // Playing, the session service puts itself in the foreground.
        assertEquals(PodcastService::class.java.name, shadowOf(app).nextStartedService?.component?.className)

        // Played to its end, the 3 s tone restarts from 0.75 s after a tap at a quarter of the waveform.
        waitUntil(15000) { settle(); player.playbackState == Player.STATE_ENDED }
        val wave = (a.binding.lyBlogPodcasts.getChildAt(1) as ViewGroup).getChildAt(1)
        // A single ACTION_UP at a quarter of the waveform's width seeks to 3 s × 1/4 = 750 ms; the
        // accepted window of 600 to 900 ms leaves room for playback to run on before the next
        // poll.
        wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, wave.width / 4f, 1f, 0))
        waitUntil { player.currentPosition in 600..900 }
    }

    private fun findByDescription(v: View, description: String): View {
        val found = ArrayList<View>()
        // findViewsWithText matches the content description as case-insensitive containment, and
        // first() throws when nothing matches.
        v.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return found.first()
    }
}
