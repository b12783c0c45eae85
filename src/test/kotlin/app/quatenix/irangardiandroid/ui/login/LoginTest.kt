/*
 * Tests the login screen end to end against the test server. Each test builds a fresh
 * LoginActivity and types into its fields. It clicks through LoginFlows.click, which runs the main
 * looper after every click, then waits for toasts, the stored token and analytics hits. Success is
 * shown by a token in TokenManager and a started MainActivity Intent carrying the new-task and
 * clear-task flags. The Google test switches off the platform credential service first, so sign-in
 * goes through the provider named in the manifest. The last test follows the two links through the
 * login screen's own NavController.
 */
package app.quatenix.irangardiandroid.ui.login

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.quatenix.irangardiandroid.AppTestRunner
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TestSupport
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.ui.login.LoginFlows.SEED_EMAIL
import app.quatenix.irangardiandroid.ui.login.LoginFlows.SEED_MOBILE
import app.quatenix.irangardiandroid.ui.login.LoginFlows.SEED_PASSWORD
import app.quatenix.irangardiandroid.ui.login.LoginFlows.SEED_USERNAME
import app.quatenix.irangardiandroid.ui.login.LoginFlows.awaitToast
import app.quatenix.irangardiandroid.ui.login.LoginFlows.click
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast
import standin.google.StandInGoogleCredentialProvider

/** L1 password login, L2 Google sign-in, and the login screen's links. */
@RunWith(AppTestRunner::class)
class LoginTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Running the main looper after setup lets the login graph's start fragment finish attaching
     * before fields are looked up.
     */
    private fun open(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        LoginFlows.idle()
        return activity
    }

    /**
     * The two fields are found through the activity, so the login fragment's views must already be
     * attached.
     */
    private fun LoginActivity.type(username: String, password: String) {
        text(R.id.edt_username, username)
        text(R.id.edt_password, password)
    }

    /**
     * The login screen's graph is hosted in the fragment with id fragment_nav. Its controller
     * reports which destination a link opened.
     */
    private fun LoginActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.fragment_nav) as NavHostFragment).navController

    @Test
    fun passwordLoginWithUsernamePhoneOrEmailSavesTheTokenAndOpensMain() {
        // Each identifier gets a fresh activity. The token and last toast are cleared first, so a
        // pass cannot rest on state left by the previous iteration.
        for (login in listOf(SEED_USERNAME, SEED_MOBILE, SEED_EMAIL)) {
            TokenManager.clearToken(app)
            ShadowToast.reset()
            // The server keeps analytics hits for the whole run, so success is an increase over
            // this count, not an exact number.
            val hits = LoginFlows.analyticsHits("login", "password")
            val activity = open()
            activity.type(login, SEED_PASSWORD)
            click(activity, R.id.btn_submit)
            awaitToast("ورود موفق")
            TestSupport.waitUntil { LoginFlows.analyticsHits("login", "password") > hits }
            // The identifier is the assertion message, naming which login form failed.
            assertNotNull(login, TokenManager.getToken(app))
            LoginFlows.assertStartedMain(activity)
        }
    }

    @Test
    fun wrongPasswordIsRefusedAndTheFormComesBack() {
        val activity = open()
        activity.type(SEED_USERNAME, "wrong-password")
        click(activity, R.id.btn_submit)
        awaitToast("نام کاربری یا رمزعبور اشتباه است")
        assertNull(TokenManager.getToken(app))
        // A refused login restores the button's label and hides the progress bar.
        assertEquals("ورود", activity.findViewById<TextView>(R.id.btn_submit).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_login).visibility)
        // A refused login starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun offlineLoginSendsNothing() {
        val activity = open()
        // The network goes off after the screen opens but before submitting. The toast is read
        // with no waiting, so the check happens on the click itself.
        LoginFlows.offline()
        activity.type(SEED_USERNAME, SEED_PASSWORD)
        click(activity, R.id.btn_submit)
        assertEquals("No Network", LoginFlows.toast())
        assertNull(TokenManager.getToken(app))
    }

    @Test
    fun googleSignInWithTheStandInAccountLogsIn() {
        // A device without the platform credential service (Android 13 and below): CredentialManager
        // then takes the provider named in the manifest, the Google sign-in stand-in.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val activity = open()
        val google = activity.findViewById<View>(R.id.btn_google_login)
        // The Google button and its divider are visible in this setup.
        assertEquals(View.VISIBLE, google.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ly_or_divider).visibility)

        val hits = LoginFlows.analyticsHits("login", "google")
        click(activity, R.id.btn_google_login)
        // The token appears before the analytics hit is awaited. Both arrive asynchronously after
        // the click.
        TestSupport.waitUntil { TokenManager.getToken(app) != null }
        TestSupport.waitUntil { LoginFlows.analyticsHits("login", "google") > hits }
        LoginFlows.assertStartedMain(activity)
        // The Google button is enabled again after sign-in.
        assertTrue(google.isEnabled)
        // The token is the stand-in Google account's (the server made it on first sign-in).
        val user = runBlocking { RetrofitInstance.api.get_user_info("Bearer " + TokenManager.getToken(app)) }.body()?.user
        // Asking the server for the user behind the stored token proves the session belongs to the
        // provider's account.
        assertEquals(StandInGoogleCredentialProvider.EMAIL, user?.email)
    }

    @Test
    fun forgotPasswordAndSignUpLinksOpenTheirScreens() {
        val activity = open()
        click(activity, R.id.txt_forget_passoword)
        // The forgot-password link navigates within the same graph.
        assertEquals(R.id.resetPasswordFragment, activity.nav().currentDestination?.id)
        // Popping back returns to the login screen, so the sign-up link can be clicked from there.
        activity.nav().popBackStack()
        LoginFlows.idle()
        click(activity, R.id.txt_go_signup)
        assertEquals(R.id.signupGetNumberFragment, activity.nav().currentDestination?.id)
    }
}
