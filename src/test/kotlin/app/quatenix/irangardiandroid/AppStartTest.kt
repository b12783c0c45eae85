package app.quatenix.irangardiandroid

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import app.quatenix.irangardiandroid.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(AppTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    private fun SplashActivity.next() = shadowOf(this).nextStartedActivity?.component?.className

    @Test fun launchOpensLoginWithoutTokenAndMainWithOne() {
        val splash = launch()
        assertEquals(LoginActivity::class.java.name, splash.next())
        assertTrue(splash.isFinishing)
        TestSupport.login("any-token")           // not validated
        assertEquals(MainActivity::class.java.name, launch().next())
    }

    @Test fun aCrashIsReportedOnceAtTheNextLaunch() {
        // the handler QuateNixApp installed keeps the trace
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        assertTrue(File(app.filesDir, "last_crash.txt").exists())
        val splash = launch()
        MainScreen.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(!shadowOf(dialog).isCancelable)
        assertEquals("اپ دفعه قبل بسته شد (گزارش خطا)", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertNull(splash.next())                // waits for a button
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); MainScreen.idle()
        val copied = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertTrue(copied.contains("IllegalStateException: boom"))
        assertEquals(LoginActivity::class.java.name, splash.next())
        assertTrue(!File(app.filesDir, "last_crash.txt").exists())
        val again = launch()                     // read once: no dialog now
        assertEquals(LoginActivity::class.java.name, again.next())
    }

    @Test fun fontScaleIsTheUsersTimesTheSystemsWithinLimits() {
        val prefs = app.getSharedPreferences("font_prefs", Context.MODE_PRIVATE)
        prefs.edit().putFloat("font_scale", 1.25f).commit()
        assertEquals(1.25f, launch().resources.configuration.fontScale, 0.001f)
        RuntimeEnvironment.setFontScale(1.2f)
        assertEquals(1.30f, launch().resources.configuration.fontScale, 0.001f)
        prefs.edit().putFloat("font_scale", 0.5f).commit()
        assertEquals(0.85f, launch().resources.configuration.fontScale, 0.001f)
    }

    @Test fun storedNightModeIsAppliedAtStart() {
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        app.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("night_mode", AppCompatDelegate.MODE_NIGHT_YES).commit()
        try {
            (app as QuateNixApp).onCreate()
            val night = launch().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            assertEquals(Configuration.UI_MODE_NIGHT_YES, night)
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
