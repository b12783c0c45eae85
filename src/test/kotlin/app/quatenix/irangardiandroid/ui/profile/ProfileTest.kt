/*
 * Robolectric tests drive MainActivity's profile tab and its edit-profile screen against the
 * server that the kit's api helper calls. Each test starts from openProfileTab or openEdit and
 * taps real views. It pumps the main looper with waitFor until the UI or the latest toast reaches
 * the expected state, then checks the server's copy with api or seededUser. Tests that change the
 * seeded account put it back, in a finally block or by undoing the change. That keeps values such
 * as height 165 and weight 58, which E1 asserts, the same whatever order the tests run in.
 */
package app.quatenix.irangardiandroid.ui.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.AppTestRunner
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TestSupport
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.ui.login.LoginActivity
import app.quatenix.irangardiandroid.ui.more.ChangePasswordActivity
import app.quatenix.irangardiandroid.ui.profile.bag.BagFragment
import app.quatenix.irangardiandroid.ui.profile.comments.UserCommentsFragment
import app.quatenix.irangardiandroid.ui.profile.edit_profile.GetCityDialogFragment
import app.quatenix.irangardiandroid.ui.profile.edit_profile.UserInfoEditFragment
import app.quatenix.irangardiandroid.ui.profile.favbook.FavBookFragment
import app.quatenix.irangardiandroid.ui.profile.messages.MessagesFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

/** Jobs U (profile hub, logout) and E (edit profile), on MainActivity's profile tab. */
@RunWith(AppTestRunner::class)
class ProfileTest {

    /**
     * Waits for two things: the loading dialog must be gone and the favourite-activity chips must
     * be filled. Callers then assert on loaded data, not on the empty layout.
     */
    private fun openEdit(): Pair<app.quatenix.irangardiandroid.MainActivity, UserInfoEditFragment> {
        val activity = openProfileTab()
        val edit = activity.openFromProfile<UserInfoEditFragment>(R.id.card_profile_info)
        waitFor { edit.loadingDialogFragment == null && edit.binding.chipUserFavActivities.childCount > 0 }
        return activity to edit
    }

    /** U1 */
    @Test
    fun hubCardsOpenTheUsersScreens() {
        // Each pair maps a hub card to the fragment type it must open. back() pops to
        // ProfileFragment again, so the next card is looked up on the hub's view and not on the
        // screen left open.
        val activity = openProfileTab()
        listOf(
            R.id.card_profile_info to UserInfoEditFragment::class, R.id.card_favorites to FavBookFragment::class,
            R.id.card_bag to BagFragment::class, R.id.card_comments to UserCommentsFragment::class,
            R.id.card_messages to MessagesFragment::class
        ).forEach { (card, screen) ->
            activity.shown()!!.requireView().findViewById<android.view.View>(card).performClick()
            // screen is a runtime KClass, not a reified type, so the check uses isInstance instead
            // of an `is` test.
            waitFor { screen.isInstance(activity.shown()) }
            activity.back()
        }
    }

    /** U2 */
    @Test
    fun logoutEndsSessionClearsTokenAndShowsLogin() {
        // Gets its own access token by logging in through the API. The last argument is null, so
        // no Authorization header is sent. The final check then tests exactly the token the app
        // logged out.
        val token = api("POST", "api/v1/user/login", """{"mobile":"09120000000","password":"password123"}""", null)
            .getString("access_token")
        TestSupport.login(token)
        // Builds MainActivity here instead of calling openProfileTab. That helper calls
        // TestSupport.login() again without this token.
        val activity = app.quatenix.irangardiandroid.MainActivity::class.java.let {
            org.robolectric.Robolectric.buildActivity(it).setup().get()
        }
        activity.navigateToProfileFrag()
        waitFor { activity.shown() is ProfileFragment }
        activity.shown()!!.requireView().findViewById<android.view.View>(R.id.card_logout).performClick()
        // latestAlert idles the looper before returning, so the confirm dialog's positive button
        // exists when it is clicked.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val app = RuntimeEnvironment.getApplication()
        // The token is cleared asynchronously, so the test polls for it.
        waitFor { TokenManager.getToken(app).isNullOrEmpty() }
        // The logout must start LoginActivity with FLAG_ACTIVITY_CLEAR_TASK set, so the login
        // screen replaces the task instead of stacking on MainActivity.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // api stores the HTTP status under "code". Any status other than 200 shows that the server
        // no longer accepts the logged-out token.
        assertNotEquals(200, api("GET", "api/v1/profile/get", token = token).getInt("code"))
    }

    /** E1 */
    @Test
    fun editProfileShowsUserLocksVerifiedMobileAndOpensChangePassword() {
        // The expected texts are the seeded user's profile. The mobile field's layout must be
        // disabled while email stays editable. The quantity label must agree with the three chips.
        val (activity, edit) = openEdit()
        with(edit.binding) {
            assertEquals("sara_traveler", txtUsername.text.toString())
            assertEquals("سارا", edtName.text.toString())
            assertEquals("165", edtUserHeight.text.toString())
            assertEquals("58", edtUserWeight.text.toString())
            assertEquals("تهران", txtUserProvince.text.toString())
            assertFalse(edtMobileLy.isEnabled)
            assertTrue(edtEmailLy.isEnabled)
            assertEquals("3 مورد", txtUserFavActivitiesQty.text.toString())
            assertEquals(3, chipUserFavActivities.childCount)
            btnChangePassword.performClick()
        }
        // Change password starts a separate activity, so the test reads the intent from the
        // activity's shadow instead of looking for a fragment.
        assertEquals(ChangePasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** E2 */
    @Test
    fun provinceAndCityPickersSetThePlace() {
        // pick finds the open GetCityDialog child fragment and clicks the row whose text matches.
        // It then waits for the dialog to dismiss itself after the choice.
        val (_, edit) = openEdit()
        fun pick(row: String) {
            val dialog = edit.childFragmentManager.findFragmentByTag("GetCityDialog") as GetCityDialogFragment
            val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            waitFor { list.adapter != null }
            // Measures and lays out the list by hand at 1080 by 20000 pixels. Without a layout
            // pass the RecyclerView creates no item views, and the tall height lets it bind rows
            // far past one screen so the wanted row can be found without scrolling.
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            // Prints the row count and texts to the test output, to help diagnose a row that never
            // appears.
            println("picker rows: " + list.adapter!!.itemCount + " " + list.all<TextView>().map { it.text })
            waitFor { list.all<TextView>().any { it.text == row } }
            val text = list.all<TextView>().first { it.text == row }
            // Climbs from the matched label through its parents to the list's direct child, the
            // row root, and clicks that instead of the label.
            generateSequence<android.view.View>(text) { it.parent as? android.view.View }
                .first { it.parent === list }.performClick()
            waitFor { edit.childFragmentManager.findFragmentByTag("GetCityDialog") == null }
        }
        edit.binding.edtUserProvinceLy.performClick()
        waitFor { edit.childFragmentManager.findFragmentByTag("GetCityDialog") != null }
        pick("مازندران")
        assertEquals("مازندران", edit.binding.txtUserProvince.text.toString())
        // Picking a province resets the city text to empty.
        assertEquals("", edit.binding.txtUserCity.text.toString())
        edit.binding.edtUserCityLy.performClick()
        waitFor { edit.childFragmentManager.findFragmentByTag("GetCityDialog") != null }
        // Takes the expected city from the server's list for province 27 instead of a literal. The
        // last assertions tie the province picked by name to that id and the city to the first
        // entry's id.
        val city = api("GET", "api/v1/profile/get/cities/27").getJSONArray("cities").getJSONObject(0)
        pick(city.getString("name"))
        assertEquals(city.getString("name"), edit.binding.txtUserCity.text.toString())
        assertEquals(city.getInt("id"), edit.user_city.id)
        assertEquals(27, edit.user_province.id)
    }

    /** E3 */
    @Test
    fun savedEditShowsAfterReopeningRefusedOneShowsServerMessage() {
        // Saves height 171 with the weight left blank and waits for the success toast. Reopening
        // the screen shows the saved height. An invalid email is then refused, and its message
        // appears in a toast; contains lets extra text around the message still match.
        val (activity, edit) = openEdit()
        try {
            edit.binding.edtUserHeight.setText("171")
            edit.binding.edtUserWeight.setText("")
            edit.binding.btnSubmit.performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == "بروزرسانی اطلاعات شما با موفقیت انجام شد" }
            // The blank weight field reaches the server as 0.
            assertEquals(0, seededUser().getInt("weight"))
            // Pops and reopens the screen to get a new fragment instance. The height checked next
            // therefore comes from a fresh load, not from the old fragment's fields.
            activity.back()
            val again = activity.openFromProfile<UserInfoEditFragment>(R.id.card_profile_info)
            waitFor { again.loadingDialogFragment == null && again.binding.edtUserHeight.text.toString() == "171" }

            again.binding.edtEmail.setText("not-an-email")
            again.binding.btnSubmit.performClick()
            waitFor { ShadowToast.getTextOfLatestToast()?.contains("ایمیل معتبر نیست") == true }
        } finally {
            // Restores the seeded height, weight and email with the seed token even if an
            // assertion failed.
            api("POST", "api/v1/profile/update", """{"height":165,"weight":58,"email":"sara@example.com"}""")
        }
    }

    /** E4 */
    @Test
    fun pickedPhotoUploadsAndDeleteRemovesIt() {
        // choose taps the photo card and clicks an item of the alert list by index. Item 0 picks a
        // new photo and item 1 deletes the current one.
        val (activity, edit) = openEdit()
        fun choose(item: Int) {
            edit.binding.cardUserImg.performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
        }
        choose(0)
        // The pick is an ACTION_GET_CONTENT request started for a result. The test registers 64
        // bytes at a content URI in the shadow ContentResolver, then returns RESULT_OK with that
        // URI, so the app reads those bytes and uploads them.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val uri = Uri.parse("content://test/photo.png")
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(ByteArray(64) { it.toByte() }))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitFor { ShadowToast.getTextOfLatestToast() == "تصویر با موفقیت ارسال شد" }
        // The server records the uploaded photo under /storage/users/.
        val photo = seededUser().getString("photo")
        assertTrue(photo.startsWith("/storage/users/"))

        choose(1)
        waitFor { ShadowToast.getTextOfLatestToast() == "تصویر حذف شد" }
        // Deleting sets the server's photo field to JSON null.
        assertTrue(seededUser().isNull("photo"))
    }

    /** E5 */
    @Test
    fun activityAddedFromSheetAndRemovedFromItsChip() {
        // Tapping add opens a BottomSheetDialog, found through Material's design_bottom_sheet id.
        // The row container is taken to be the first LinearLayout with more than one child whose
        // TextView count equals its child count.
        val (_, edit) = openEdit()
        edit.binding.btnAddFavActivity.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val rows = sheet.findViewById<android.view.View>(com.google.android.material.R.id.design_bottom_sheet)!!
            .all<LinearLayout>().first { l -> l.childCount > 1 && l.all<TextView>().size == l.childCount }
        val name = (rows.getChildAt(0) as TextView).text.toString()
        rows.getChildAt(0).performClick()
        // Adding shows a toast that begins with the activity's name. It also raises the chips from
        // the seeded three to four.
        waitFor { ShadowToast.getTextOfLatestToast() == "$name اضافه شد" && edit.binding.chipUserFavActivities.childCount == 4 }
        assertEquals("4 مورد", edit.binding.txtUserFavActivitiesQty.text.toString())
        // The server's list of user activities must also hold four entries.
        assertEquals(4, seededUser().let { api("GET", "api/v1/profile/activity") }
            .getJSONObject("userActivities").getJSONArray("userActivity").length())

        // Closing the new chip's icon removes the activity on screen and on the server. That
        // returns the seeded account to three activities.
        val chip = edit.binding.chipUserFavActivities.all<Chip>().first { it.text == name }
        chip.performCloseIconClick()
        waitFor { edit.binding.chipUserFavActivities.childCount == 3 }
        assertEquals("3 مورد", edit.binding.txtUserFavActivitiesQty.text.toString())
        assertEquals(3, api("GET", "api/v1/profile/activity").getJSONObject("userActivities").getJSONArray("userActivity").length())
    }
}
