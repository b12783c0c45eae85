package app.quatenix.irangardiandroid

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.quatenix.irangardiandroid.ui.home.map.MapFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starting MainActivity in tests, and waiting with the main looper's clock running. */
object MainScreen {
    fun start(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /** Runs the main looper [ms] further on its clock (animations, delays). */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Like TestSupport.waitUntil, letting the main looper's clock run too. */
    fun waitFor(timeoutMs: Long = 8000, condition: () -> Boolean) = TestSupport.waitUntil(timeoutMs) { idle(50); condition() }

    /** The tabs' hosts, attached or not. */
    fun hosts(main: MainActivity) = (0..4).mapNotNull { main.supportFragmentManager.findFragmentByTag("bottomNavigation#$it") as NavHostFragment? }

    /** The attached tab's host. */
    fun shownHost(main: MainActivity) = hosts(main).single { !it.isDetached }

    fun map(main: MainActivity): MapFragment? =
        hosts(main).flatMap { it.childFragmentManager.fragments }.filterIsInstance<MapFragment>().firstOrNull { it.view != null }
}
