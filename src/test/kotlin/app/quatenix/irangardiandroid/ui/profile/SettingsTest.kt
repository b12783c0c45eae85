/*
 * Robolectric tests cover SettingActivity and the screens it opens: contact, change password, the
 * privacy sheet, and the share and rate links. Activities are built directly with Robolectric.
 * Links are checked through the intents left on each activity's shadow, and those target
 * activities are built separately when their own behaviour is tested. Results that need the server
 * are awaited with the kit's waitFor on toasts. The process-wide night mode and the seeded
 * password are reset in finally blocks.
 */
package app.quatenix.irangardiandroid.ui.profile

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import app.quatenix.irangardiandroid.AppFont
import app.quatenix.irangardiandroid.AppTestRunner
import app.quatenix.irangardiandroid.BuildConfig
import app.quatenix.irangardiandroid.MainActivity
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TestSupport
import app.quatenix.irangardiandroid.ThemeManager
import app.quatenix.irangardiandroid.ui.home.SettingActivity
import app.quatenix.irangardiandroid.ui.more.ChangePasswordActivity
import app.quatenix.irangardiandroid.ui.more.ContactActivity
import app.quatenix.irangardiandroid.ui.more.PrivacyPolicySheet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs O: the settings screen and the screens it opens. */
@RunWith(AppTestRunner::class)
class SettingsTest {

    /**
     * Logs in the seeded user before setup() creates, starts and resumes the settings activity.
     */
    private fun settings(): SettingActivity {
        TestSupport.login()
        return Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    /**
     * Opens the same private preference files the app writes, by file name.
     */
    private fun Context.prefs(name: String) = getSharedPreferences(name, Context.MODE_PRIVATE)

    /** O1 */
    @Test
    fun homeSettingsCardOpensSettingsWithVersionAndLinks() {
        // The home tab's view exists only after the looper runs, so the test waits for the
        // settings card before clicking it.
        TestSupport.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.shown()?.view?.findViewById<View>(R.id.card_setting) != null }
        main.shown()!!.requireView().findViewById<View>(R.id.card_setting).performClick()
        // Robolectric records the started intent but does not launch it, so settings() builds the
        // settings screen separately.
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        val s = settings()
        // The version label is a fixed prefix followed by BuildConfig.VERSION_NAME.
        assertEquals("نسخه ${BuildConfig.VERSION_NAME}", s.findViewById<TextView>(R.id.txt_app_version).text.toString())
        s.findViewById<View>(R.id.txt_link_contactUs).performClick()
        assertEquals(ContactActivity::class.java.name, shadowOf(s).nextStartedActivity.component?.className)
        s.findViewById<View>(R.id.txt_link_aboutUs).performClick()
        // About us starts an intent whose data is exactly BuildConfig.STORE_URL.
        assertEquals(BuildConfig.STORE_URL, shadowOf(s).nextStartedActivity.dataString)
    }

    /** O2 */
    @Test
    fun themeIsSavedAppliedAndKeptForNextStart() {
        // Earlier tests' activities are never destroyed; the mode switch would recreate them too.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
        val s = settings()
        try {
            // The night radio button must set the process-wide default night mode and save it
            // under night_mode in theme_prefs. The default of -100 makes a missing key fail the
            // check.
            s.findViewById<RadioButton>(R.id.radio_theme_night).performClick()
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, s.prefs("theme_prefs").getInt("night_mode", -100))
            // Clears the mode, then calls ThemeManager.apply as a fresh start would. The saved
            // preference alone must bring MODE_NIGHT_YES back.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            ThemeManager.apply(RuntimeEnvironment.getApplication())
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            // The default night mode is static, so it is reset for the tests that run after this
            // one.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    /** O3 */
    @Test
    fun textSizeIsSavedAndScalesTheScreens() {
        // Keeps the controller so the saved preference can be read from the same activity after
        // the click.
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val group = controller.get().findViewById<RadioGroup>(R.id.radio_group_text_size)
        // The radio labels must list the first component of each AppFont.scales entry, in order.
        assertEquals(AppFont.scales.map { it.first }, (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).text })
        (group.getChildAt(2) as RadioButton).performClick()
        // The third option saves 1.12 under font_scale in font_prefs.
        assertEquals(1.12f, controller.get().prefs("font_prefs").getFloat("font_scale", 0f))
        val next = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // A newly built SettingActivity must already run with fontScale 1.12, within 0.001. Its
        // size group must show the matching option checked.
        assertEquals(1.12f, next.resources.configuration.fontScale, 0.001f)
        val checked = next.findViewById<RadioGroup>(R.id.radio_group_text_size).checkedRadioButtonId
        assertEquals("بزرگ", next.findViewById<RadioButton>(checked).text)
    }

    /** O4 */
    @Test
    fun passwordChangedFromSettingsLogsInWrongOrShortRefused() {
        // ChangePasswordActivity is built on its own after the link's intent is checked. Its
        // fields are found by type in layout order: current, new, then repeat. The layout at index
        // 1 carries the new password's error and the one at index 2 the repeat's error.
        val s = settings()
        s.findViewById<View>(R.id.txt_change_password).performClick()
        assertEquals(ChangePasswordActivity::class.java.name, shadowOf(s).nextStartedActivity.component?.className)
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val root = screen.window.decorView
        val (current, new, repeat) = root.all<TextInputEditText>()
        val layouts = root.all<TextInputLayout>()
        val submit = root.all<Button>().first { it.text == "تغییر رمز عبور" }
        fun send(c: String, n: String, r: String) {
            current.setText(c); new.setText(n); repeat.setText(r); submit.performClick()
        }
        // The short-password and mismatch errors are asserted straight after the click, without
        // waitFor, so these checks run during the click itself.
        send("password123", "short", "short")
        assertEquals("رمز عبور باید حداقل ۸ کاراکتر باشد", layouts[1].error)
        send("password123", "newpass123", "newpass124")
        assertEquals("تکرار رمز عبور برابر نیست", layouts[2].error)
        // A wrong current password is only rejected by the server, so the test waits for its
        // toast.
        send("wrongpass1", "newpass123", "newpass123")
        waitFor { ShadowToast.getTextOfLatestToast() == "رمز عبور فعلی اشتباه است" }
        try {
            // On success the screen shows a toast and finishes. A login through the API with the
            // new password must then return 200.
            send("password123", "newpass123", "newpass123")
            waitFor { ShadowToast.getTextOfLatestToast() == "رمز عبور با موفقیت تغییر کرد" && screen.isFinishing }
            val login = api("POST", "api/v1/user/login", """{"mobile":"09120000000","password":"newpass123"}""", null)
            assertEquals(200, login.getInt("code"))
        } finally {
            // Changes the password back with the seed token, so later logins with the seeded
            // password still work.
            api("POST", "api/v1/user/password/change",
                """{"current_password":"newpass123","password":"password123","c_password":"password123"}""")
        }
    }

    /** O5 */
    @Test
    fun contactMessageSentShortPhoneRefused() {
        // Fields are addressed by index in layout order. Index 0 is the subject, 1 the mobile and
        // 4 the message. The layout at index 1 shows the mobile's error.
        val screen = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        val root = screen.window.decorView
        val fields = root.all<TextInputEditText>()
        val submit = root.all<Button>().first { it.text == "ارسال" }
        fields[0].setText("پیشنهاد")
        fields[1].setText("0912000000")
        fields[4].setText("سلام، یک پیشنهاد دارم.")
        // A ten-digit mobile is refused at once with the layout error. Eleven digits go through,
        // and the screen shows the server-backed toast and then finishes.
        submit.performClick()
        assertEquals("شماره موبایل باید ۱۱ رقم باشد", root.all<TextInputLayout>()[1].error)
        fields[1].setText("09120000000")
        submit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "پیام شما ارسال شد و پس از بررسی با شما تماس می‌گیریم" }
        assertTrue(screen.isFinishing)
    }

    /** O6 O7 */
    @Test
    fun termsOpenPolicyShareAndRatePointAtStore() {
        // The terms link adds a PrivacyPolicySheet tagged "policy" to supportFragmentManager. Its
        // first TextView holds the title, and the sheet has no buttons.
        val s = settings()
        s.findViewById<View>(R.id.txt_link_terms).performClick()
        waitFor { s.supportFragmentManager.findFragmentByTag("policy") != null }
        val sheet = s.supportFragmentManager.findFragmentByTag("policy") as PrivacyPolicySheet
        assertEquals("حریم خصوصی", sheet.requireView().all<TextView>().first().text.toString())
        assertTrue(sheet.requireView().all<Button>().isEmpty())

        // Sharing starts a chooser. The real ACTION_SEND intent sits in its EXTRA_INTENT, and its
        // text must contain the store URL.
        s.findViewById<View>(R.id.img_share_app).performClick()
        val chooser = shadowOf(s).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(BuildConfig.STORE_URL))
        s.findViewById<View>(R.id.txt_rating_app).performClick()
        val store = shadowOf(s).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(BuildConfig.STORE_URL, store.dataString)
    }

    /** O8 */
    @Test
    fun newsletterChecksEmailAndShowsServerAnswer() {
        // A malformed email gets the layout error during the click, with no request sent. A valid
        // one clears the error, shows the server's success toast and hides the progress view.
        // Sending the same address again relies on the first subscription having been stored, and
        // the server answers that it is already registered.
        val s = settings()
        val email = s.findViewById<TextInputEditText>(R.id.edt_email)
        val layout = s.findViewById<TextInputLayout>(R.id.edt_email_ly)
        email.setText("sara@")
        s.findViewById<View>(R.id.btn_news_register).performClick()
        assertEquals("ایمیل معتبر نیست", layout.error)
        email.setText("reader@example.com")
        s.findViewById<View>(R.id.btn_news_register).performClick()
        assertNull(layout.error)
        waitFor { ShadowToast.getTextOfLatestToast() == "عضویت در خبرنامه انجام شد" }
        assertEquals(View.GONE, s.findViewById<View>(R.id.progress_register_news).visibility)
        email.setText("reader@example.com")
        s.findViewById<View>(R.id.btn_news_register).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "این ایمیل قبلا عضو خبرنامه شده است" }
    }
}
