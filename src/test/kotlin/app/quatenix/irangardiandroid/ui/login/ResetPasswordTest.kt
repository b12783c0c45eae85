/*
 * Tests the password-reset screen as one screen that works in two phases. sendCode is the shared
 * first phase: it submits a phone or e-mail, waits for the code-sent toast and checks that the
 * code and password fields appeared, so every step-two test calls it first. Later steps read the
 * issued code with LoginFlows.code, type with text, tap with click, and judge the result by
 * toasts, field errors, view state and the NavController's destination. Some tests also check the
 * server afterwards, for example by logging in through RetrofitInstanceLogin.
 */
package app.quatenix.irangardiandroid.ui.login

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.quatenix.irangardiandroid.AppTestRunner
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.ui.login.LoginFlows.SEED_EMAIL
import app.quatenix.irangardiandroid.ui.login.LoginFlows.SEED_MOBILE
import app.quatenix.irangardiandroid.ui.login.LoginFlows.SEED_PASSWORD
import app.quatenix.irangardiandroid.ui.login.LoginFlows.awaitToast
import app.quatenix.irangardiandroid.ui.login.LoginFlows.click
import app.quatenix.irangardiandroid.ui.login.loginApi.RetrofitInstanceLogin
import app.quatenix.irangardiandroid.ui.login.loginModels.UserLoginRequestModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** L3: recovery code by phone or e-mail, then a new password. */
@RunWith(AppTestRunner::class)
class ResetPasswordTest {

    /**
     * Only VISIBLE counts as shown, so INVISIBLE and GONE both read as hidden.
     */
    private fun AppCompatActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** Step 1 for [contact]; returns the screen showing the code and password fields. */
    private fun sendCode(contact: String): Pair<AppCompatActivity, androidx.navigation.NavController> {
        val (activity, nav) = LoginFlows.host(R.id.resetPasswordFragment)
        // Checking that the code field is hidden before submitting shows that the send is what
        // reveals the second phase.
        assertFalse(activity.shown(R.id.edt_code_ly))
        activity.text(R.id.edt_contact, contact)
        click(activity, R.id.btn_submit)
        awaitToast("کد بازیابی ارسال شد")
        assertTrue(activity.shown(R.id.edt_code_ly))
        assertTrue(activity.shown(R.id.edt_password_ly))
        assertTrue(activity.shown(R.id.edt_password_confirm_ly))
        // The contact field is locked and the button relabelled, so the same btn_submit now
        // submits the new password for that contact.
        assertFalse(activity.findViewById<View>(R.id.edt_contact).isEnabled)
        assertEquals("تغییر رمز عبور", activity.findViewById<TextView>(R.id.btn_submit).text.toString())
        return activity to nav
    }

    @Test
    fun codeByPhoneThenNewPasswordClosesTheScreen() {
        val (activity, nav) = sendCode(SEED_MOBILE)
        // The code is read only after sendCode, so it is the one just issued for this contact.
        activity.text(R.id.edt_code, LoginFlows.code(SEED_MOBILE))
        // The seeded user keeps the password the other tests log in with.
        activity.text(R.id.edt_password, SEED_PASSWORD)
        activity.text(R.id.edt_password_confirm, SEED_PASSWORD)
        click(activity, R.id.btn_submit)
        awaitToast("رمز عبور با موفقیت تغییر کرد")
        // Only leaving the reset destination is checked, not which destination follows.
        assertNotEquals(R.id.resetPasswordFragment, nav.currentDestination?.id)
    }

    @Test
    fun codeByEmailSetsThePasswordTheServerThenAccepts() {
        val email = "ali@example.com"
        val (activity, _) = sendCode(email)
        activity.text(R.id.edt_code, LoginFlows.code(email))
        activity.text(R.id.edt_password, "password123")
        activity.text(R.id.edt_password_confirm, "password123")
        click(activity, R.id.btn_submit)
        awaitToast("رمز عبور با موفقیت تغییر کرد")
        // Logging in straight through the API with the new password shows the server stored it,
        // not just that the toast appeared.
        val login = runBlocking { RetrofitInstanceLogin.apiLogin.user_login(UserLoginRequestModel(email, "password123")) }
        assertTrue(login.isSuccessful)
    }

    @Test
    fun aWrongCodeShowsTheServersMessage() {
        val (activity, nav) = sendCode(SEED_EMAIL)
        val right = LoginFlows.code(SEED_EMAIL)
        // Always differs from the real code: a real "0000" gets "1111", and anything else gets
        // "0000".
        activity.text(R.id.edt_code, if (right == "0000") "1111" else "0000")
        activity.text(R.id.edt_password, SEED_PASSWORD)
        activity.text(R.id.edt_password_confirm, SEED_PASSWORD)
        click(activity, R.id.btn_submit)
        awaitToast("کد بازیابی معتبر نیست")
        assertEquals(R.id.resetPasswordFragment, nav.currentDestination?.id)
        // The screen stays open and the button is enabled again, so the user can retry.
        assertTrue(activity.findViewById<View>(R.id.btn_submit).isEnabled)
    }

    @Test
    fun anUnknownContactShowsTheServersMessage() {
        val (activity, _) = LoginFlows.host(R.id.resetPasswordFragment)
        // A fresh number from newPhone, which the test expects the server not to know.
        activity.text(R.id.edt_contact, LoginFlows.newPhone())
        click(activity, R.id.btn_submit)
        awaitToast("کاربری با این شماره یا ایمیل یافت نشد")
        assertFalse(activity.shown(R.id.edt_code_ly))
    }

    @Test
    fun theFormIsCheckedBeforeAnythingIsSent() {
        val (activity, _) = LoginFlows.host(R.id.resetPasswordFragment)
        // Bad inputs: empty, four digits, ten digits without the leading 0, an e-mail cut off
        // after "@", and twelve digits. Each input is also the assertion message, so a failure
        // names its case.
        for (bad in listOf("", "0912", "9120000000", "sara@", "091200000001")) {
            activity.text(R.id.edt_contact, bad)
            click(activity, R.id.btn_submit)
            assertEquals(bad, "شماره موبایل (۰۹...) یا ایمیل معتبر وارد کنید", activity.error(R.id.edt_contact_ly))
        }
        // With no toast at all, none of the bad inputs reached the server.
        assertNull(LoginFlows.toast())

        val (step2, _) = sendCode(SEED_MOBILE)
        click(step2, R.id.btn_submit)
        assertEquals("کد را وارد کنید", step2.error(R.id.edt_code_ly))
        step2.text(R.id.edt_code, "1234")
        step2.text(R.id.edt_password, "short")
        click(step2, R.id.btn_submit)
        // Any non-empty code passes the field check, and "short" has 5 characters, under the 8
        // required.
        assertEquals("رمز عبور باید حداقل ۸ کاراکتر باشد", step2.error(R.id.edt_password_ly))
        step2.text(R.id.edt_password, "long-enough")
        step2.text(R.id.edt_password_confirm, "different!")
        click(step2, R.id.btn_submit)
        assertEquals("تکرار رمز عبور برابر نیست", step2.error(R.id.edt_password_confirm_ly))
        // The latest toast is still the code-sent one, so none of the step-two checks sent a
        // request.
        assertEquals("کد بازیابی ارسال شد", LoginFlows.toast())
    }

    @Test
    fun offlineNothingIsSent() {
        val (activity, _) = LoginFlows.host(R.id.resetPasswordFragment)
        // The network is cut only after hosting, so the screen loads normally and only the submit
        // runs offline.
        LoginFlows.offline()
        activity.text(R.id.edt_contact, SEED_MOBILE)
        click(activity, R.id.btn_submit)
        assertEquals("اتصال اینترنت برقرار نیست", LoginFlows.toast())
        assertFalse(activity.shown(R.id.edt_code_ly))
    }
}
