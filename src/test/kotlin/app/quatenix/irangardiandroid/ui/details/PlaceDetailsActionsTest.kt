/*
 * Drives PlacesDetailsActivity under Robolectric through the user's actions on a place, and checks
 * both the screen and what the server stored. Each test logs in through TestSupport or clears the
 * token, then opens a place by id. It clicks views and polls with TestSupport.waitUntil for
 * results that arrive asynchronously. Server state is read back with a direct authenticated GET
 * that does not go through the app's own client. views walks the whole view tree, so bottom sheets
 * can be searched by type or text without their ids. The favourite and list tests put the seeded
 * collections back as they found them.
 */
package app.quatenix.irangardiandroid.ui.details

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import app.quatenix.irangardiandroid.AppTestRunner
import app.quatenix.irangardiandroid.TestSupport
import app.quatenix.irangardiandroid.TokenManager
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** What a user does on a place: favourite (T3), lists (T4), rating (T5), comment (T6), report (T9). */
@RunWith(AppTestRunner::class)
class PlaceDetailsActionsTest {

    /**
     * A getter, so each access returns the application Robolectric set up for the running test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Builds the activity with the place_id extra and runs it through setup. The title check is
     * the sign that the place's data has arrived, so callers can use bound views straight after.
     */
    private fun open(id: Int, name: String): PlacesDetailsActivity {
        val intent = Intent(app, PlacesDetailsActivity::class.java).putExtra("place_id", id)
        val activity = Robolectric.buildActivity(PlacesDetailsActivity::class.java, intent).setup().get()
        TestSupport.waitUntil { activity.binding.txtPlaceDetailsTitle.text.toString() == name }
        return activity
    }

    /** GET [path] of the stand-in server as the seeded user. */
    private fun get(path: String): JsonObject {
        // A plain HttpURLConnection to TestSupport.server, so the check reads what the server
        // holds rather than what the app cached. Reading inputStream throws on an HTTP error
        // status, so a failing endpoint fails the test at this point.
        val c = URL(TestSupport.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer ${TestSupport.SEED_TOKEN}")
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** The seeded user's [kind] collection ("bookmarks", "favorites", "customs"), as the server has it. */
    private fun collection(kind: String) = get("api/v1/profile/collection")["original"].asJsonObject[kind].asJsonArray.map { it.asJsonObject }

    /**
     * Pre-order flattening: the view itself comes first, then each child's subtree in child order.
     * As a result, first and single on the result pick views by their position in the layout.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Polls until the most recent toast has exactly this text. A leftover toast with the same text
     * would pass at once, so consecutive checks here use different messages.
     */
    private fun toast(text: String) = TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun favouriteFlipsOnTheServerAndBack() {
        TestSupport.login()
        val activity = open(7, "دره ستارگان")
        // The top card and the slider card toggle the same flag, and using one to set it and the
        // other to clear it covers both paths. The progress bar must already be visible right
        // after the click, before any reply.
        activity.binding.cardPlaceFavoriteTop.performClick()
        assertEquals(View.VISIBLE, activity.binding.progressMakeFavTop.visibility)
        // is_fav turning true marks the reply. Only after it is the progress hidden and the
        // favourite present on the server.
        TestSupport.waitUntil { activity.is_fav }
        assertEquals(View.GONE, activity.binding.progressMakeFavTop.visibility)
        assertTrue(collection("favorites").any { it["place_id"].asInt == 7 })
        activity.binding.cardPlaceFavoriteSlider.performClick()
        // Also waiting for the top card to be clickable again makes sure the request has finished
        // before the server is queried.
        TestSupport.waitUntil { !activity.is_fav && activity.binding.cardPlaceFavoriteTop.isClickable }
        assertFalse(collection("favorites").any { it["place_id"].asInt == 7 })
    }

    @Test
    fun saveSheetBookmarksAndMakesANewList() {
        TestSupport.login()
        val activity = open(8, "کلوت\u200cهای شهداد")
        activity.binding.cardPlaceBookTop.performClick()
        // Idling the main looper lets the fragment transaction that shows the sheet commit, so
        // findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("AddToListSheet") as AddToListSheet
        val root = sheet.requireView()
        // A row is the first clickable view, in layout order, whose subtree holds a TextView with
        // exactly that title.
        fun row(title: String) = views(root).first { it.hasOnClickListeners() && views(it).any { v -> v is TextView && v.text == title } }
        // Assumes exactly one CheckBox per row; single throws if there are none or several.
        fun checked(title: String) = views(row(title)).filterIsInstance<CheckBox>().single().isChecked
        // The sheet has one ProgressBar, and GONE is taken to mean no request is in flight.
        // Waiting on it after each click lets the next step see settled check states.
        fun idle() = TestSupport.waitUntil { views(root).filterIsInstance<ProgressBar>().single().visibility == View.GONE }

        // The first load of the user's lists must finish before any check state means anything.
        idle()
        assertFalse(checked("نشان‌شده‌ها"))
        row("نشان‌شده‌ها").performClick()
        TestSupport.waitUntil { activity.is_book }
        idle()
        assertTrue(checked("نشان‌شده‌ها"))
        assertTrue(collection("bookmarks").any { it["place_id"].asInt == 8 })

        // empty title: the field says so
        val button = views(root).filterIsInstance<Button>().single { it !is CheckBox }
        // With the title field empty, the click sets an error on the TextInputLayout instead of
        // creating anything.
        button.performClick()
        val til = views(root).filterIsInstance<TextInputLayout>().single()
        assertEquals("لطفا یک نام برای لیست وارد کنید", til.error)
        til.editText!!.setText("کویرهای کرمان")
        button.performClick()
        // The new list shows up as a row with the typed title. Once settled it is ticked, so
        // creating a list also adds the place to it, and the field is emptied.
        TestSupport.waitUntil { views(root).any { it is TextView && it.text == "کویرهای کرمان" } }
        idle()
        assertTrue(checked("کویرهای کرمان"))
        assertEquals("", til.editText!!.text.toString())
        // a tap on a ticked list takes the place out of it
        row("کویرهای کرمان").performClick()
        TestSupport.waitUntil { !checked("کویرهای کرمان") }
        // and a second tap on the bookmarks takes it back (the user's lists are left as the seed had them)
        idle()
        row("نشان‌شده‌ها").performClick()
        TestSupport.waitUntil { !activity.is_book }
        get("api/v1/profile/collection/destroyCustom/" + collection("customs").single { it["name"].asString == "کویرهای کرمان" }["id"].asInt)
    }

    @Test
    fun saveNeedsAToken() {
        // Without a token, the slider save button only shows a toast, read at once with no wait.
        // No AddToListSheet is added.
        TokenManager.clearToken(app)
        val activity = open(9, "روستای میمند")
        activity.binding.cardPlaceBookSlider.performClick()
        assertEquals("برای ذخیره کردن، وارد حساب کاربری خود شوید", ShadowToast.getTextOfLatestToast())
        assertNull(activity.supportFragmentManager.findFragmentByTag("AddToListSheet"))
    }

    @Test
    fun ratingAnswers() {
        TestSupport.login()
        val b = open(10, "روستای خرانق").binding
        // the stored rating does not offer the button; a user's move does
        assertEquals(View.GONE, b.btnPlaceDetailsSubmitRate.visibility)
        b.ratingPlaceDetails.rating = 4f
        // Setting rating alone does not show the button. The listener is called by hand with
        // fromUser true, the flag that tells a user's change from the stored rating being bound.
        b.ratingPlaceDetails.onRatingBarChangeListener.onRatingChanged(b.ratingPlaceDetails, 4f, true)
        assertEquals(View.VISIBLE, b.btnPlaceDetailsSubmitRate.visibility)
        // The first submit is accepted. The second submit, with the same rating, gets the
        // already-rated answer, and the spinner is hidden after both.
        b.btnPlaceDetailsSubmitRate.performClick()
        toast("امتیاز شما ثبت شد")
        b.btnPlaceDetailsSubmitRate.performClick()
        toast("شما قبلا به این مکان امتیاز داده اید")
        assertEquals(View.GONE, b.progressSubmitRating.visibility)

        // With the token cleared, the click still reaches the handler and ends in the login toast.
        TokenManager.clearToken(app)
        b.btnPlaceDetailsSubmitRate.performClick()
        toast("برای ثبت امتیاز وارد حساب خود شوید")
    }

    @Test
    fun commentIsSentAndConfirmed() {
        TestSupport.login()
        val b = open(11, "کویر ریگ زرین").binding
        // With empty text nothing is sent, and the progress stays INVISIBLE.
        b.imgSendComment.performClick() // empty: nothing happens
        assertEquals(View.INVISIBLE, b.progressSendComment.visibility)
        b.edtUserComment.setText("شب‌های پرستاره‌ای داشت")
        b.imgSendComment.performClick()
        // The field is disabled while the request runs. Its being enabled again marks the reply,
        // after which the text has been cleared.
        assertFalse(b.edtUserComment.isEnabled)
        TestSupport.waitUntil { b.edtUserComment.isEnabled }
        assertEquals("", b.edtUserComment.text.toString())
        // Success is shown in a dialog, found by its message among the window's views.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(views(dialog.window!!.decorView).any { it is TextView && it.text == "نظر شما ثبت شد" })

        // Without a token, the send ends in an error toast rather than a login prompt.
        TokenManager.clearToken(app)
        b.edtUserComment.setText("بدون ورود")
        b.imgSendComment.performClick()
        toast("خطا در ارسال نظر")
    }

    @Test
    fun reportChecksThePhoneAndSends() {
        TestSupport.login()
        val activity = open(12, "کوه خواجه")
        activity.binding.btnPlaceDetailsReport.performClick()
        // Lets the transaction that adds the report sheet commit before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("PlaceReport") as PlaceReportSheet
        val root = sheet.requireView()
        // The phone field is taken by position, as the second TextInputLayout in the sheet. The
        // sheet fills it in asynchronously, which the wait covers.
        val phone = views(root).filterIsInstance<TextInputLayout>()[1]
        TestSupport.waitUntil { phone.editText!!.text.toString() == "09120000000" }
        val send = views(root).filterIsInstance<Button>().single { it !is CheckBox }

        // A number with a space and too few digits is refused on the field itself.
        phone.editText!!.setText("0912 000")
        send.performClick()
        assertEquals("شماره موبایل باید ۱۱ رقم باشد", phone.error)

        phone.editText!!.setText("09120000000")
        send.performClick()
        // A valid number sends the report, the sheet removes itself, and a confirmation dialog is
        // left as the latest dialog.
        TestSupport.waitUntil { activity.supportFragmentManager.findFragmentByTag("PlaceReport") == null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(views(dialog.window!!.decorView).any { it is TextView && it.text == "گزارش شما ارسال شد" })
    }
}
