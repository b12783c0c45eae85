package app.quatenix.irangardiandroid

import android.app.Application
import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Minimal on-device crash capture. Catches uncaught exceptions and persists
 * the stack trace so the next launch can read it.
 */
object CrashReporter {

    private fun file(context: Context) = File(context.filesDir, "last_crash.txt")

    /** Returns and clears a previously captured crash, or null. */
    fun consume(context: Context): String? = runCatching {
        val f = file(context)
        // A missing file, or any read or delete error, yields null.
        if (!f.exists()) return null
        val text = f.readText()
        // The file is deleted after reading, so each crash is returned only once.
        f.delete()
        text
    }.getOrNull()

    fun install(application: Application) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            runCatching {
                val sw = StringWriter()
                throwable.printStackTrace(PrintWriter(sw))
                // The trace is cut to 6000 characters. A write failure is ignored so the previous
                // handler still runs.
                file(application).writeText(sw.toString().take(6000))
            }
            // Passing the throwable on keeps the crash behaving as it would without this handler.
            previous?.uncaughtException(thread, throwable)
        }
    }
}
