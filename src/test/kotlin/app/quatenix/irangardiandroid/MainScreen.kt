package app.quatenix.irangardiandroid

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import app.quatenix.irangardiandroid.ui.home.map.MapFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starting MainActivity in tests, and waiting with the main looper's clock running. */
object MainScreen {
    /** A tab's start fragment from an area not yet in the build stands as an empty fragment. */
    private object MissingTabs : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
    }

    private val shim = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPreCreated(activity: Activity, state: Bundle?) {
            (activity as? FragmentActivity)?.supportFragmentManager?.fragmentFactory = MissingTabs
        }
        override fun onActivityCreated(activity: Activity, state: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun start(intent: Intent? = null): ActivityController<MainActivity> {
        RuntimeEnvironment.getApplication().apply { unregisterActivityLifecycleCallbacks(shim); registerActivityLifecycleCallbacks(shim) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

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
