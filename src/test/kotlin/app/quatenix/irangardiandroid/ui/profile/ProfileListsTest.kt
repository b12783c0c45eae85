/*
 * Tests profile subscreens: bag checklists, the user's comments, favourites and bookmarks, and
 * messages. Each test opens the profile tab, enters a subscreen through openFromProfile with its
 * card id, and finds rows by their visible text. Results are checked both on screen (toasts,
 * texts, visibility) and on the server through JSON calls made with api. Loading and saving are
 * asynchronous, so waitFor polls each expected state. The expected counts, names and place ids
 * come from the server's seed data plus whatever the test posts first.
 */
package app.quatenix.irangardiandroid.ui.profile

import android.app.AlertDialog
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.AppTestRunner
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.ui.details.BlogDetailsActivity
import app.quatenix.irangardiandroid.ui.details.PlacesDetailsActivity
import app.quatenix.irangardiandroid.ui.more.EmptyStateView
import app.quatenix.irangardiandroid.ui.profile.bag.BagFragment
import app.quatenix.irangardiandroid.ui.profile.bag.DialogAddCustomBagList
import app.quatenix.irangardiandroid.ui.profile.comments.UserCommentsFragment
import app.quatenix.irangardiandroid.ui.profile.favbook.FavBookFragment
import app.quatenix.irangardiandroid.ui.profile.messages.MessagesFragment
import com.google.android.material.chip.Chip
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Jobs K (bag lists), C (my comments), V (favourites and bookmarks) and N (messages). */
@RunWith(AppTestRunner::class)
class ProfileListsTest {

    /**
     * Collects the text of every TextView under this view, in the order all returns them.
     */
    private fun View.texts() = all<TextView>().map { it.text.toString() }
    /**
     * Presses the positive button of the most recent alert, so it must follow an action that opens
     * one.
     */
    private fun confirm() = latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    /**
     * Finds the first TextView with exactly this text, then walks up its parents to the one whose
     * parent is this RecyclerView, which is the row's item view. It throws if the text is not
     * inside the list.
     */
    private fun RecyclerView.row(text: String): View = all<TextView>().first { it.text.toString() == text }
        .let { t -> generateSequence<View>(t) { it.parent as? View }.first { it.parent === this } }

    /**
     * The user's personal lists, as held on the server.
     */
    private fun customTodos(): JSONArray = api("GET", "api/v1/profile/todoList").getJSONArray("todoCustom")

    /** K1 K2 */
    @Test
    fun bagListsShowTicksAndATickIsSaved() {
        val bag = openProfileTab().openFromProfile<BagFragment>(R.id.card_bag)
        val recy = bag.requireView().findViewById<RecyclerView>(R.id.recy_bag)
        waitFor { recy.texts().contains("پوشاک") }
        // Progress labels from the seed data: one list has 1 of 4 items done and another has 0 of
        // 3.
        assertTrue(recy.texts().toString(), recy.texts().containsAll(listOf("1 از 4 آماده", "0 از 3 آماده")))
        recy.row("پوشاک").performClick()
        // Expanding the list shows its four items as checkboxes.
        waitFor { recy.all<CheckBox>().size == 4 }
        val box = recy.all<CheckBox>().first { !it.isChecked }
        box.performClick()
        bag.requireView().findViewById<View>(R.id.btn_submit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "اطلاعات ثبت شد" }
        val checks = api("GET", "api/v1/profile/todoList").getJSONArray("user_Checks")
        // Ticking one more box raises the server's check count to 3, and unticking it below brings
        // it back to 2.
        assertEquals(3, checks.length())
        box.performClick()
        bag.requireView().findViewById<View>(R.id.btn_submit).performClick()
        waitFor { api("GET", "api/v1/profile/todoList").getJSONArray("user_Checks").length() == 2 }
    }

    /** K3 K4 K5 */
    @Test
    fun personalListAddedRenamedGivenAnItemAndRemoved() {
        val bag = openProfileTab().openFromProfile<BagFragment>(R.id.card_bag)
        val view = bag.requireView()
        val custom = view.findViewById<RecyclerView>(R.id.recy_custom_bag)
        view.findViewById<View>(R.id.seg_bag_custom).performClick()
        // No personal lists exist yet, so the empty state shows.
        assertEquals(View.VISIBLE, view.findViewById<EmptyStateView>(R.id.txt_bag_custom_empty).visibility)

        // Presses add with an empty name first to check the validation error. The dialog stays
        // open after that error, so the same dialog is then filled in and submitted.
        fun add(name: String) {
            val dialog = bag.childFragmentManager.findFragmentByTag("AddCustomListDialog") as DialogAddCustomBagList
            dialog.requireView().findViewById<View>(R.id.btn_add).performClick()
            assertEquals("لطفا یک نام برای لیست خود وارد کنید",
                dialog.requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.edt_list_name_ly).error)
            dialog.requireView().findViewById<TextView>(R.id.edt_list_name).text = name
            dialog.requireView().findViewById<View>(R.id.btn_add).performClick()
        }
        view.findViewById<View>(R.id.btn_add_custom_list).performClick()
        waitFor { bag.childFragmentManager.findFragmentByTag("AddCustomListDialog") != null }
        add("سفر کویر")
        waitFor { ShadowToast.getTextOfLatestToast() == "لیست جدید اضافه شد" && custom.texts().contains("سفر کویر") }

        custom.row("سفر کویر").findViewById<View>(R.id.btn_rename_list).performClick()
        val rename = latestAlert()
        (rename.window!!.decorView.all<android.widget.EditText>().first()).setText("کویر مرنجاب")
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "نام لیست تغییر کرد" && custom.texts().contains("کویر مرنجاب") }

        custom.row("کویر مرنجاب").findViewById<View>(R.id.btn_add_custom_sub_item).performClick()
        waitFor { bag.childFragmentManager.findFragmentByTag("AddCustomListDialog") != null }
        add("آب")
        // Either count is accepted, since the test does not fix whether the new item starts
        // ticked.
        waitFor { custom.texts().contains("1 از 1 آماده") || custom.texts().contains("0 از 1 آماده") }
        custom.row("کویر مرنجاب").performClick()
        waitFor { custom.texts().contains("آب") }
        // Only a visible remove button is pressed, because collapsed rows can hold hidden ones.
        custom.all<View>().first { it.id == R.id.btn_remove_item && it.isShown }.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "مورد حذف شد" }

        custom.row("کویر مرنجاب").findViewById<View>(R.id.btn_remove_list).performClick()
        confirm()
        // Also waits until the server reports no personal lists left.
        waitFor { ShadowToast.getTextOfLatestToast() == "لیست حذف شد" && customTodos().length() == 0 }
    }

    /** C1 C2 */
    @Test
    fun myCommentsByTabOpenAndDelete() {
        // The comment is posted before the screen opens, so the first load lists it.
        api("POST", "api/v1/profile/place/comment/5?comment=" + java.net.URLEncoder.encode("نظر آزمایشی", "UTF-8"))
        val activity = openProfileTab()
        val comments = activity.openFromProfile<UserCommentsFragment>(R.id.card_comments)
        val recy = comments.requireView().findViewById<RecyclerView>(R.id.recy_user_comments_results)
        waitFor { recy.texts().contains("نظر آزمایشی") }
        assertTrue(recy.texts().containsAll(listOf("آبشار ویسادار", "تایید شده")))
        recy.row("آبشار ویسادار").performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlacesDetailsActivity::class.java.name, next.component?.className)
        // A default of 0 makes a missing place_id fail the test.
        assertEquals(3, next.getIntExtra("place_id", 0))

        recy.row("نظر آزمایشی").findViewById<View>(R.id.btn_delete_comment).performClick()
        confirm()
        waitFor { ShadowToast.getTextOfLatestToast() == "نظر حذف شد" }
        // the row leaves the screen, not only the adapter's list
        waitFor { "نظر آزمایشی" !in recy.texts() }
        val empty = comments.requireView().findViewById<EmptyStateView>(R.id.txt_empty)
        // The empty state stays hidden while other comments remain in the tab.
        assertEquals(View.GONE, empty.visibility)
        // the tab's last comment gone: the empty state shows
        fun placeComments() = api("GET", "api/v1/profile/myComment").getJSONArray("placeComments").length()
        // Deletes the first comment shown and waits until the server count drops by exactly one,
        // for example 3 to 2, before the next round, until none are left.
        while (placeComments() > 0) {
            val left = placeComments()
            recy.all<View>().first { it.id == R.id.btn_delete_comment }.performClick()
            confirm()
            waitFor { placeComments() == left - 1 }
        }
        waitFor { empty.visibility == View.VISIBLE && recy.childCount == 0 }
        assertEquals("هنوز نظری ثبت نکرده اید", empty.getText().toString())

        comments.requireView().findViewById<View>(R.id.card_post).performClick()
        waitFor { recy.texts().contains("صعود به دماوند از جبهه جنوبی") }
        // The post tab lists only post comments, so the place comment is absent.
        assertFalse("نظر آزمایشی" in recy.texts())
        recy.row("صعود به دماوند از جبهه جنوبی").performClick()
        assertEquals(BlogDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** V1 V2 V3 */
    @Test
    fun favouritesAndBookmarksPlaceRemovedCustomListDeleted() {
        // One bookmark and a personal list holding place 3 are created before the screen opens.
        api("POST", "api/v1/profile/collection/store/bookmark/2")
        api("POST", "api/v1/profile/collection/storeCustom", """{"name":"آخر هفته","place_id":3}""")
        val activity = openProfileTab()
        val fav = activity.openFromProfile<FavBookFragment>(R.id.card_favorites)
        val view = fav.requireView()
        val recy = view.findViewById<RecyclerView>(R.id.recy_results)
        waitFor { recy.texts().contains("جنگل الیمستان") }
        assertTrue(recy.texts().contains("جزیره هرمز"))
        val chips = view.all<Chip>().map { it.text.toString() }
        // Chip labels carry their counts: 2 bookmarks, 1 favourite and 1 item in the personal
        // list, each with two spaces before the count.
        assertEquals(listOf("نشان شده ها  2", "علاقه مندی ها  1", "آخر هفته  1"), chips)

        recy.row("جزیره هرمز").performClick()
        // The tapped row starts the details screen with place_id 6.
        assertEquals(6, shadowOf(activity).nextStartedActivity.getIntExtra("place_id", 0))

        // A long press followed by confirm removes the place from the list.
        recy.row("جنگل الیمستان").performLongClick()
        confirm()
        waitFor { ShadowToast.getTextOfLatestToast() == "حذف شد" && !recy.texts().contains("جنگل الیمستان") }

        view.all<Chip>().first { it.text.startsWith("آخر هفته") }.performLongClick()
        confirm()
        // A long press on the personal list's chip deletes the list, leaving two chips.
        waitFor { ShadowToast.getTextOfLatestToast() == "لیست حذف شد" && view.all<Chip>().size == 2 }
        val original = api("GET", "api/v1/profile/collection").getJSONObject("original")
        // The server keeps one bookmark (2 minus the one removed) and no personal lists.
        assertEquals(1, original.getJSONArray("bookmarks").length())
        assertEquals(0, original.getJSONArray("customs").length())

        view.findViewById<View>(R.id.card_cat_post).performClick()
        waitFor { recy.texts().contains("آبشارهای گیلان در بهار") }
    }

    /** N1 N2 */
    @Test
    fun messagesNewOnesCountedTapExpandsAndMarksSeen() {
        val messages = openProfileTab().openFromProfile<MessagesFragment>(R.id.card_messages)
        val view = messages.requireView()
        val recy = view.findViewById<RecyclerView>(R.id.recy_messages)
        waitFor { recy.texts().contains("فهرست جدید") }
        // The unread count on the server is also shown in parentheses on the card.
        val unseen = api("GET", "api/v1/profile/notification").getJSONArray("notSeen").length()
        assertTrue(view.findViewById<TextView>(R.id.txt_card_unseen).text.contains("($unseen)"))
        val row = recy.row("فهرست جدید")
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.view_unread_dot).visibility)
        row.performClick()
        // Tapping the row marks the message seen, so the server's unread count drops by one.
        waitFor { api("GET", "api/v1/profile/notification").getJSONArray("notSeen").length() == unseen - 1 }
        view.findViewById<View>(R.id.card_seen).performClick()
        // the seen list replaces the unseen rows once its diff is done: the message comes without its dot
        waitFor { recy.texts().contains("فهرست جدید") && !recy.row("فهرست جدید").findViewById<View>(R.id.view_unread_dot).isShown }
        // Int.MAX_VALUE lines means the tapped message is shown in full.
        assertEquals(Int.MAX_VALUE, recy.row("فهرست جدید").findViewById<TextView>(R.id.txt_message_text).maxLines)
    }
}
