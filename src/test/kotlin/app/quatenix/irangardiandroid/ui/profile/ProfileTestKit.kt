package app.quatenix.irangardiandroid.ui.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.quatenix.irangardiandroid.MainActivity
import app.quatenix.irangardiandroid.TestSupport
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import android.app.AlertDialog
import java.time.Duration

/** Runs the main looper, moving its clock on so that coroutine delays end, until [condition] holds. */
fun waitFor(condition: () -> Boolean) = try {
    TestSupport.waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }
} catch (e: AssertionError) {
    throw AssertionError("${e.message}; latest toast: ${ShadowToast.getTextOfLatestToast()}")
}

/** The latest platform alert dialog, once its show listeners have run. */
fun latestAlert(): AlertDialog {
    shadowOf(Looper.getMainLooper()).idle()
    return ShadowAlertDialog.getLatestDialog() as AlertDialog
}

/** The fragment shown by the selected tab's NavHostFragment. */
fun FragmentActivity.shown(): Fragment? =
    (supportFragmentManager.primaryNavigationFragment as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment

/** MainActivity with the seeded user's token, on the profile tab. */
fun openProfileTab(): MainActivity {
    TestSupport.login()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.navigateToProfileFrag()
    waitFor { activity.shown() is ProfileFragment }
    return activity
}

/** Taps [cardId] of the profile hub and waits for the screen it opens. */
inline fun <reified T : Fragment> MainActivity.openFromProfile(cardId: Int): T {
    shown()!!.requireView().findViewById<View>(cardId).performClick()
    waitFor { shown() is T }
    return shown() as T
}

fun MainActivity.back() {
    NavHostFragment.findNavController(shown()!!).popBackStack()
    waitFor { shown() is ProfileFragment }
}

/** Every view of [T] under this one, in layout order. */
inline fun <reified T : View> View.all(): List<T> = allOf(this, T::class.java)

fun <T : View> allOf(view: View, type: Class<T>): List<T> =
    (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allOf(g.getChildAt(it), type) } } ?: emptyList())

/** A call to the stand-in server outside the app (to read or restore its state). */
fun api(method: String, path: String, json: String? = null, token: String? = TestSupport.SEED_TOKEN): JSONObject {
    val body = json?.toRequestBody("application/json".toMediaType()) ?: if (method == "GET") null else ByteArray(0).toRequestBody()
    val request = Request.Builder().url(TestSupport.server.baseUrl() + path).method(method, body)
    if (token != null) request.header("Authorization", "Bearer $token")
    OkHttpClient().newCall(request.build()).execute().use { r ->
        val text = r.body?.string().orEmpty()
        return JSONObject(if (text.startsWith("{")) text else "{}").put("code", r.code)
    }
}

fun seededUser(): JSONObject = api("GET", "api/v1/profile/get").getJSONObject("user")
