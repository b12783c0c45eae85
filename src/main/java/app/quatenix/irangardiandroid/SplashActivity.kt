/*
 * Decides where the app starts. If CrashReporter.consume returns a report, it is shown in a dialog
 * first; if it returns null, routing happens at once. Every path ends in proceed, which opens
 * MainActivity when a non-empty token is stored and LoginActivity otherwise, then finishes this
 * activity.
 */
package app.quatenix.irangardiandroid

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.quatenix.irangardiandroid.ui.login.LoginActivity

/** First screen: shows a pending crash report (if any) for copying, then routes
 *  to the app. */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val report = CrashReporter.consume(this)
        if (report != null) {
            showCrashDialog(report)
        } else {
            proceed()
        }
    }

    /** Shows the crash report as selectable text so it can be copied. */
    private fun showCrashDialog(report: String) {
        val body = TextView(this).apply {
            text = report
            textSize = 10f
            setTextIsSelectable(true)   // user can select + copy the whole thing
            setPadding(32, 16, 32, 16)
        }
        val scroll = ScrollView(this).apply { addView(body) }

        // setCancelable(false) means the dialog can only be closed with one of its two buttons,
        // and both of them call proceed. Without it, back would dismiss the dialog and leave this
        // screen open with nothing on it.
        AlertDialog.Builder(this)
            .setTitle("اپ دفعه قبل بسته شد (گزارش خطا)")
            .setView(scroll)
            .setCancelable(false)
            .setPositiveButton("کپی و ادامه") { _, _ -> onCopyAndContinue(report) }
            .setNegativeButton("ادامه") { _, _ -> onContinue() }
            .create()
            .show()
    }

    private fun onContinue() = proceed()

    private fun onCopyAndContinue(report: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("crash", report))
        proceed()
    }

    private fun proceed() {
        val token = TokenManager.getToken(this)
        // A null token and an empty token both count as logged out and lead to login.
        val target = if (!token.isNullOrEmpty()) MainActivity::class.java else LoginActivity::class.java
        startActivity(Intent(this, target))
        // finish removes this screen from the back stack, so pressing back on the next screen does
        // not return here.
        finish()
    }
}
