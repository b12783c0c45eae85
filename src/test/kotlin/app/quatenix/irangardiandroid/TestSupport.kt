package app.quatenix.irangardiandroid

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiStubServer

/** Shared by the tests (run them with [AppTestRunner]): the stand-in API server, the stored token and waiting for background work. */
object TestSupport {
    /** The one server of this JVM, started by [AppTestRunner]. */
    val server: ApiStubServer
        get() = System.getProperties()[AppTestRunner.SERVER] as ApiStubServer

    /** The seeded user's token (stubs/server/stubserver/seed.json). */
    const val SEED_TOKEN = "seed-token-sara"

    fun login(token: String = SEED_TOKEN) {
        TokenManager.saveToken(RuntimeEnvironment.getApplication(), token)
    }

    /** Runs the main looper until [condition] holds; fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 8000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(25)
        }
    }
}
