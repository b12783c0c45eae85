/*
 * Tests the four signup steps in order: contact entry, code confirmation, personal details and
 * favourite activities. Each step has a helper that opens its destination directly through
 * LoginFlows.host, with the "login_cert" argument and any server state set up first through the
 * API (sign_up_user, verifiedPhone, newAccountToken), so no test relies on another having run.
 * Delays such as the username check and the resend timer are driven by advancing the main Looper
 * with later rather than by real waiting. Outcomes are read from toasts, field errors, navigation,
 * and from the server through TestSupport.server or Retrofit calls.
 */
package app.quatenix.irangardiandroid.ui.login

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.AppTestRunner
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TestSupport
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.ui.login.LoginFlows.SEED_EMAIL
import app.quatenix.irangardiandroid.ui.login.LoginFlows.SEED_MOBILE
import app.quatenix.irangardiandroid.ui.login.LoginFlows.SEED_USERNAME
import app.quatenix.irangardiandroid.ui.login.LoginFlows.awaitToast
import app.quatenix.irangardiandroid.ui.login.LoginFlows.click
import app.quatenix.irangardiandroid.ui.login.loginApi.RetrofitInstanceLogin
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpRequestModel
import app.quatenix.irangardiandroid.ui.more.PrivacyPolicySheet
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** L4 contact, L5 code, L6 personal info, L7 favourite activities. */
@RunWith(AppTestRunner::class)
class SignupTest {
    /**
     * A getter, so the application is fetched on every use; TokenManager needs it as a context.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun AppCompatActivity.textOf(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Two hops of primaryNavigationFragment: first the activity's navigation host, then the
     * destination fragment it is showing. Either !! fails the test if no such fragment is set.
     */
    private fun AppCompatActivity.screen(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Advances Robolectric's main-looper clock and runs the tasks that fall due, so debounces and
     * countdowns fire at once.
     */
    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    // ---- L4: phone or e-mail ----

    private fun contactStep(contact: String, terms: Boolean = true): Pair<AppCompatActivity, NavController> {
        val (activity, nav) = LoginFlows.host(R.id.signupGetNumberFragment)
        // The box is set before submitting, so terms decides whether the screen lets the request
        // go out.
        activity.findViewById<MaterialCheckBox>(R.id.chk_terms).isChecked = terms
        activity.text(R.id.edt_contact, contact)
        click(activity, R.id.btn_submit)
        return activity to nav
    }

    @Test
    fun aNewPhoneGetsACodeAndTheConfirmStep() {
        val phone = LoginFlows.newPhone()
        val (activity, nav) = contactStep(phone)
        awaitToast("کد با موفقیت فرستاده شد")
        assertEquals(R.id.signupConfirmCodeFragment, nav.currentDestination?.id)
        assertEquals(phone, nav.currentBackStackEntry?.arguments?.getString("login_cert"))
        assertEquals(phone, activity.textOf(R.id.txt_user_cert))
        LoginFlows.code(phone)
    }

    @Test
    fun aNewEmailGetsACodeToo() {
        // Built from newUsername, so each run uses an address that has not been registered.
        val email = "new.${LoginFlows.newUsername()}@example.com"
        val (_, nav) = contactStep(email)
        awaitToast("کد با موفقیت فرستاده شد")
        assertEquals(R.id.signupConfirmCodeFragment, nav.currentDestination?.id)
        LoginFlows.code(email)
    }

    @Test
    fun aRegisteredContactIsRefused() {
        for (contact in listOf(SEED_MOBILE, SEED_EMAIL)) {
            // Each contact gets a freshly hosted screen, so the second pass does not inherit the
            // first one's state.
            val (_, nav) = contactStep(contact)
            awaitToast("ایمیل یا موبایل قبلا انتخاب شده است")
            assertEquals(R.id.signupGetNumberFragment, nav.currentDestination?.id)
        }
    }

    @Test
    fun untickedTermsSendNothing() {
        val phone = LoginFlows.newPhone()
        val (activity, nav) = contactStep(phone, terms = false)
        assertEquals("برای ثبت نام، شرایط استفاده از خدمات و حریم خصوصی را بپذیرید", LoginFlows.toast())
        // With the terms unticked the button is dimmed to 0.5; the policy test expects 1 once the
        // box is ticked.
        assertEquals(0.5f, activity.findViewById<View>(R.id.btn_submit).alpha)
        assertEquals(R.id.signupGetNumberFragment, nav.currentDestination?.id)
        // No code recorded for the phone shows the server never received the request.
        assertNull(TestSupport.server.lastCode(phone))
    }

    @Test
    fun theContactIsCheckedBeforeAnythingIsSent() {
        // Worked cases: "0912345" has 7 digits, and "0812345678" has 10, so both get the length
        // message. "0912345678x" is 11 characters with a letter, so it gets the digits-only
        // message. "someone@example" has no domain suffix, and "+989120000000" is in neither
        // accepted form.
        val cases = mapOf(
            "" to "این فیلد نمیتواند خالی باشد",
            "0912345" to "تعداد شماره تلفن باید 11 عدد باشد",
            "0812345678" to "تعداد شماره تلفن باید 11 عدد باشد",
            "0912345678x" to "شماره تلفن فقط باید شامل اعداد باشد",
            "someone@example" to "ایمیل نامعتبر است",
            "+989120000000" to "فرمت وارد شده معتبر نیست",
        )
        for ((contact, message) in cases) {
            val (activity, _) = contactStep(contact)
            // The contact doubles as the assertion message, so a failure names the input.
            assertEquals(contact, message, activity.error(R.id.edt_user_cert))
        }
        assertNull(LoginFlows.toast())
    }

    @Test
    fun theTermsLinkOpensThePolicyWhoseAcceptTicksTheBox() {
        val (activity, _) = LoginFlows.host(R.id.signupGetNumberFragment)
        val terms = activity.findViewById<TextView>(R.id.txt_terms)
        // single() fails unless the terms text holds exactly one ClickableSpan. Its onClick is
        // called directly instead of tapping the text.
        val link = (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).single()
        link.onClick(terms)
        LoginFlows.idle()
        // The sheet must be shown in the destination fragment's child manager under the tag
        // "policy", or the cast and lookup fail.
        val sheet = activity.screen().childFragmentManager.findFragmentByTag("policy") as PrivacyPolicySheet
        val accept = findText(sheet.requireView(), "خواندم و می‌پذیرم")!!
        assertTrue(accept.performClick())
        LoginFlows.idle()
        assertTrue(activity.findViewById<MaterialCheckBox>(R.id.chk_terms).isChecked)
        // Accepting the policy ticks the box and brings the button back to full opacity.
        assertEquals(1f, activity.findViewById<View>(R.id.btn_submit).alpha)
    }

    @Test
    fun theLoginLinkGoesToLogin() {
        val (activity, nav) = LoginFlows.host(R.id.signupGetNumberFragment)
        click(activity, R.id.txt_login)
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
    }

    @Test
    fun offlineTheContactIsNotSent() {
        val phone = LoginFlows.newPhone()
        val (activity, _) = LoginFlows.host(R.id.signupGetNumberFragment)
        // Cut off after hosting, so only the submit runs offline.
        LoginFlows.offline()
        activity.findViewById<MaterialCheckBox>(R.id.chk_terms).isChecked = true
        activity.text(R.id.edt_contact, phone)
        click(activity, R.id.btn_submit)
        // This screen's offline message is the literal "No Network", unlike the reset screen's.
        assertEquals("No Network", LoginFlows.toast())
        assertNull(TestSupport.server.lastCode(phone))
    }

    /**
     * Depth-first search that returns the first view, in child order, whose text equals text
     * exactly, or null if none does.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    // ---- L5: the code ----

    /** The confirm step for a new phone that was sent a code. */
    private fun codeStep(): Triple<AppCompatActivity, NavController, String> {
        val phone = LoginFlows.newPhone()
        // Calls sign_up_user directly so the server holds a code for the phone without going
        // through the contact screen.
        runBlocking { assertTrue(RetrofitInstanceLogin.apiLogin.sign_up_user(SignUpRequestModel(phone)).isSuccessful) }
        val (activity, nav) = LoginFlows.host(R.id.signupConfirmCodeFragment, bundleOf("login_cert" to phone))
        return Triple(activity, nav, phone)
    }

    private fun AppCompatActivity.enterCode(code: String) {
        // One character per box, so code must have at least four characters or code[i] throws.
        listOf(R.id.edt_code_1, R.id.edt_code_2, R.id.edt_code_3, R.id.edt_code_4)
            .forEachIndexed { i, id -> text(id, code[i].toString()) }
        click(this, R.id.btn_submit)
    }

    @Test
    fun theRightCodeLeadsToPersonalInfoWithTheContactLocked() {
        val (activity, nav, phone) = codeStep()
        assertEquals(phone, activity.textOf(R.id.txt_user_cert))
        activity.enterCode(LoginFlows.code(phone))
        // Navigation follows an asynchronous check, so the test polls instead of asserting at
        // once.
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.signupGetInfoFragment }
        assertEquals(phone, nav.currentBackStackEntry?.arguments?.getString("login_cert"))
        assertEquals(phone, activity.textOf(R.id.edt_mobile))
        // A disabled mobile field means the verified contact cannot be changed at this step.
        assertFalse(activity.findViewById<View>(R.id.edt_mobile_ly).isEnabled)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val (activity, nav, phone) = codeStep()
        val right = LoginFlows.code(phone)
        activity.enterCode(if (right == "0000") "1111" else "0000")
        awaitToast("کد معتبر نمی باشه")
        assertEquals(R.id.signupConfirmCodeFragment, nav.currentDestination?.id)
        // The button must still accept taps after a refusal so another code can be tried.
        assertTrue(activity.findViewById<View>(R.id.btn_submit).isClickable)
    }

    @Test
    fun resendOpensAfter40SecondsThenCountsDown90() {
        val (activity, nav, phone) = codeStep()
        val resend = activity.findViewById<TextView>(R.id.txt_resend)
        assertFalse(resend.isEnabled)
        // Timeline: still locked at 20 s with a countdown label, then open at 41 s with the plain
        // label. This puts the unlock somewhere between 20 s and 41 s.
        later(20)
        assertFalse(resend.isEnabled)
        assertTrue(resend.text.toString(), resend.text.startsWith("ارسال مجدد کد در "))
        later(21)
        assertTrue(resend.isEnabled)
        assertEquals("ارسال مجدد کد", resend.text.toString())

        // The current code is captured before resending so it can be compared with the new one.
        val first = LoginFlows.code(phone)
        click(activity, R.id.txt_resend)
        awaitToast("کد با موفقیت فرستاده شد")
        assertFalse(resend.isEnabled)
        later(2)
        // A 90 s countdown now: 87 or 88 seconds left.
        val left = Regex("\\d+").find(resend.text)!!.value.toInt()
        // 2 s into a 90 s countdown, the label reads 88, or 87 depending on when the tick lands.
        assertTrue(resend.text.toString(), left in 87..88)

        // The last code is the one the server takes.
        val latest = LoginFlows.code(phone)
        // If the resend issued a new code, the old one must be refused; if the code is unchanged
        // there is nothing to refuse.
        if (latest != first) {
            activity.enterCode(first)
            awaitToast("کد معتبر نمی باشه")
        }
        activity.enterCode(latest)
        TestSupport.waitUntil { nav.currentDestination?.id == R.id.signupGetInfoFragment }
    }

    @Test
    fun offlineTheCodeIsNotSent() {
        val (activity, nav, phone) = codeStep()
        LoginFlows.offline()
        activity.enterCode(LoginFlows.code(phone))
        assertEquals("No Network", LoginFlows.toast())
        assertEquals(R.id.signupConfirmCodeFragment, nav.currentDestination?.id)

        // A resend tried offline can be tried again.
        later(41)
        click(activity, R.id.txt_resend)
        assertTrue(activity.findViewById<View>(R.id.txt_resend).isEnabled)
    }

    // ---- L6: personal info ----

    private fun infoStep(): Triple<AppCompatActivity, NavController, String> {
        val phone = LoginFlows.verifiedPhone()
        val (activity, nav) = LoginFlows.host(R.id.signupGetInfoFragment, bundleOf("login_cert" to phone))
        return Triple(activity, nav, phone)
    }

    /** Types a username and lets the 2 s pause pass, which sends the check. */
    private fun AppCompatActivity.username(name: String) {
        text(R.id.edt_username, name)
        // 2 s covers the pause after typing, so the username check has been sent by the time this
        // returns.
        later(2)
    }

    /**
     * confirm defaults to password, so a matching pair is typed unless a test asks otherwise.
     */
    private fun AppCompatActivity.fill(username: String, email: String = "", password: String = "password123", confirm: String = password) {
        text(R.id.edt_name, "Nima")
        text(R.id.edt_family, "Karimi")
        text(R.id.edt_email, email)
        username(username)
        // Waits until the name is accepted before typing the passwords. A name that is already
        // taken would keep this wait from ever succeeding.
        TestSupport.waitUntil { error(R.id.edt_username_ly) == "نام کاربری معتبر است" }
        text(R.id.edt_password, password)
        text(R.id.edt_password_confirm, confirm)
    }

    @Test
    fun theUsernameIsCheckedTwoSecondsAfterTyping() {
        val (activity, _, _) = infoStep()
        // "sa" has 2 letters. After 1 s no error shows yet; after the second 1 s the 2 s pause is
        // over and the minimum-length error appears.
        activity.text(R.id.edt_username, "sa")
        later(1)
        assertNull(activity.error(R.id.edt_username_ly))
        later(1)
        assertEquals("نام کاربری نمی تواند کمتر از 3 حرف باشد", activity.error(R.id.edt_username_ly))

        activity.username(SEED_USERNAME)
        TestSupport.waitUntil { activity.error(R.id.edt_username_ly) == "این نام کاربری وجود دارد" }

        activity.username(LoginFlows.newUsername())
        TestSupport.waitUntil { activity.error(R.id.edt_username_ly) == "نام کاربری معتبر است" }
    }

    @Test
    fun emptyFieldsAndBadPasswordsAreShownAtOnce() {
        val (activity, nav, _) = infoStep()
        click(activity, R.id.btn_submit)
        assertEquals("نام خود را وارد کنید", activity.error(R.id.edt_name_ly))
        assertEquals("ایمیل خود را وارد کنید", activity.error(R.id.edt_email_ly))
        // The length check runs too and has the last word on the password field.
        assertEquals("رمز عبور باید حداقل 8 حرف باشد", activity.error(R.id.edt_password_ly))

        // "short" has 5 letters, so the password is refused on length even though the confirmation
        // matches.
        activity.fill(LoginFlows.newUsername(), email = "n@example.com", password = "short", confirm = "short")
        click(activity, R.id.btn_submit)
        assertEquals("رمز عبور باید حداقل 8 حرف باشد", activity.error(R.id.edt_password_ly))

        activity.text(R.id.edt_password, "password123")
        // The pair differs only in its last character, enough to trigger the mismatch error.
        activity.text(R.id.edt_password_confirm, "password124")
        click(activity, R.id.btn_submit)
        assertEquals("تکرار رمز عبور با رمز عبور یکسان نمی باشد", activity.error(R.id.edt_password_confirm_ly))
        assertEquals(R.id.signupGetInfoFragment, nav.currentDestination?.id)
        // No toast shows that none of the refused submits reached the server.
        assertNull(LoginFlows.toast())
    }

    @Test
    fun aTakenEmailShowsTheServersMessage() {
        val (activity, nav, _) = infoStep()
        activity.fill(LoginFlows.newUsername(), email = SEED_EMAIL)
        click(activity, R.id.btn_submit)
        awaitToast("این ایمیل قبلا ثبت شده است")
        assertEquals(R.id.signupGetInfoFragment, nav.currentDestination?.id)
        // No saved token shows no account was created when the e-mail was refused.
        assertNull(TokenManager.getToken(app))
    }

    @Test
    fun theAccountIsMadeAndTheTokenKeptForTheLastStep() {
        val (activity, nav, _) = infoStep()
        val name = LoginFlows.newUsername()
        activity.fill(name, email = "$name@example.com")
        // A confirmed name cut below three letters is checked again on submit, not sent.
        activity.username("ab")
        click(activity, R.id.btn_submit)
        assertEquals("نام کاربری نمی تواند کمتر از 3 حرف باشد", activity.error(R.id.edt_username_ly))
        // A local refusal leaves the button enabled for the next attempt.
        assertTrue(activity.findViewById<View>(R.id.btn_submit).isEnabled)
        activity.username(name)
        TestSupport.waitUntil { activity.error(R.id.edt_username_ly) == "نام کاربری معتبر است" }
        // The hit count is taken before submitting, so the wait below sees an increase from this
        // signup only.
        val hits = LoginFlows.analyticsHits("sign_up", "mobile")
        click(activity, R.id.btn_submit)
        awaitToast("ثبت نام شما با موفقیت انجام شد")
        TestSupport.waitUntil { LoginFlows.analyticsHits("sign_up", "mobile") > hits }
        assertEquals(R.id.signupGetUserFavActs, nav.currentDestination?.id)
        // The token saved by the signup is used to fetch the profile, showing that it belongs to
        // the account just made under name.
        val user = runBlocking { RetrofitInstance.api.get_user_info("Bearer " + TokenManager.getToken(app)) }.body()?.user
        assertEquals(name, user?.username)
    }

    // ---- L7: favourite activities ----

    private fun activitiesStep(): AppCompatActivity {
        // A token for a new account is saved before hosting, so the screen loads activities for
        // that account.
        TokenManager.saveToken(app, LoginFlows.newAccountToken())
        val (activity, _) = LoginFlows.host(R.id.signupGetUserFavActs)
        val grid = activity.findViewById<RecyclerView>(R.id.recy_attractions)
        // Waits for the third cell's label to load, because the tests tick positions 0 to 2.
        TestSupport.waitUntil { grid.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<TextView>(R.id.txt_act_item)?.text?.isNotEmpty() == true }
        return activity
    }

    private fun AppCompatActivity.tick(position: Int) {
        val grid = findViewById<RecyclerView>(R.id.recy_attractions)
        // Forces a layout pass so that view holders exist for the positions being looked up.
        grid.layout(0, 0, grid.width, grid.height)
        val cell = grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.card_acts_item)
        assertTrue(cell.performClick())
        LoginFlows.idle()
    }

    @Test
    fun threeActivitiesAreStoredAndMainOpens() {
        val activity = activitiesStep()
        activity.tick(0)
        activity.tick(1)
        click(activity, R.id.btn_submit)
        // Two ticks are refused with the at-least-three toast, and nothing is sent.
        assertEquals("لطفا حداقل 3 مورد انتخاب کنید", LoginFlows.toast())

        activity.tick(2)
        click(activity, R.id.btn_submit)
        awaitToast("اطلاعات شما ثبت شد, خوش آمدید")
        LoginFlows.assertStartedMain(activity)
        val stored = runBlocking { RetrofitInstance.api.get_user_fav_activities("Bearer " + TokenManager.getToken(app)) }
            .body()!!.userActivities.userActivity
        // Exactly the three ticked activities are stored on the server.
        assertEquals(3, stored.size)
    }

    @Test
    fun offlineTheChoiceIsNotSent() {
        val activity = activitiesStep()
        (0..2).forEach { activity.tick(it) }
        LoginFlows.offline()
        click(activity, R.id.btn_submit)
        assertEquals("No Network", LoginFlows.toast())
        // No started activity shows the main screen did not open after the offline submit.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
