package app.quatenix.irangardiandroid.ui.login

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TestSupport
import app.quatenix.irangardiandroid.ui.login.loginApi.RetrofitInstanceLogin
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpRequestModel
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpUserInfoRequestModel
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicInteger

fun AppCompatActivity.text(id: Int, value: String) = findViewById<EditText>(id).setText(value)

fun AppCompatActivity.error(id: Int): String? = findViewById<TextInputLayout>(id).error?.toString()

/** Shared by the login tests: hosting the login graph, the stand-in server's codes, fresh accounts. */
object LoginFlows {
    const val SEED_MOBILE = "09120000000"
    const val SEED_USERNAME = "sara_traveler"
    const val SEED_EMAIL = "sara@example.com"
    const val SEED_PASSWORD = "password123"

    /** Hosts the login graph in a plain activity, opened at [start] with [args] (a sign-up step, say). */
    fun host(start: Int, args: Bundle? = null): Pair<AppCompatActivity, NavController> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        val nav = navHost.navController
        val graph = nav.navInflater.inflate(R.navigation.login_navigation)
        graph.setStartDestination(start)
        nav.setGraph(graph, args)
        idle()
        return activity to nav
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Waits for [text] as the latest toast. */
    fun awaitToast(text: String) {
        TestSupport.waitUntil { toast() == text }
    }

    fun click(activity: AppCompatActivity, id: Int) {
        assertTrue(activity.findViewById<View>(id).performClick())
        idle()
    }

    /** MainActivity was started in a new task, clearing the login task. */
    fun assertStartedMain(activity: AppCompatActivity) {
        val started: Intent = shadowOf(activity).nextStartedActivity ?: throw AssertionError("nothing was started")
        assertEquals("app.quatenix.irangardiandroid.MainActivity", started.component?.className)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(flags, started.flags and flags)
    }

    /** Analytics hits of [event] with ep.method=[method] that the stand-in server got so far. */
    fun analyticsHits(event: String, method: String): Int =
        TestSupport.server.analyticsHits().count { it.contains("en=$event&") && it.contains("ep.method=$method") }

    fun offline() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(false)
    }

    private val serial = AtomicInteger((System.nanoTime() % 1_000_000).toInt())

    /** A phone number no account has (the server lives for the whole test JVM). */
    fun newPhone(): String = "0919" + "%07d".format(serial.incrementAndGet() % 10_000_000)

    fun newUsername(): String = "tester_" + serial.incrementAndGet()

    /** The one-time code the stand-in server last made for [contact] (what the SMS would carry). */
    fun code(contact: String): String = TestSupport.server.lastCode(contact)
        ?: throw AssertionError("no code was sent to $contact")

    /** A phone number that passed user/signup and user/active/sms (ready for the personal-info step). */
    fun verifiedPhone(): String = runBlocking {
        val phone = newPhone()
        val api = RetrofitInstanceLogin.apiLogin
        assertTrue(api.sign_up_user(SignUpRequestModel(phone)).isSuccessful)
        assertTrue(api.sign_up_confirm(phone, code(phone)).isSuccessful)
        phone
    }

    /** A new account's token, as the personal-info step gets it. */
    fun newAccountToken(): String = runBlocking {
        val phone = verifiedPhone()
        val res = RetrofitInstanceLogin.apiLogin.sign_up_user_info(
            SignUpUserInfoRequestModel("Test", "User", phone, "", newUsername(), "password123", "password123", phone)
        )
        res.body()?.`0`?.original ?: throw AssertionError("no token: ${res.code()}")
    }
}
