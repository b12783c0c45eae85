package app.quatenix.irangardiandroid

import I5.Q_2
import a.a_2
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import q5.A_2
import q5.C_2
import q5.E_2
import q5.F_2
import q5.z_2
import r5.b_2
import u5.j
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

/**
 * Minimal Google Analytics 4 reporter (no SDK) — sends screen views and
 * events. Requests are sent from a background thread so they never block
 * the UI.
 */
object Analytics {

    private const val PREFS = "analytics"
    private lateinit var app: Application
    private val http: A_2 by lazy {
        val builder = z_2()
        val unit = TimeUnit.SECONDS
        builder.a(10L, unit)
        builder.w = b_2.b("timeout", 10L, unit)
        A_2(builder)
    }
    private val worker = Executors.newSingleThreadExecutor()
    private var measurementId = ""
    private var apiSecret = ""
    private var clientId = ""
    private var sessionId = 0L
    private var sessionCount = 0
    private var hitCount = 0
    private var lastHit = 0L
    private var firstVisit = false
    private var screenStart = 0L
    /**
     * Thirty minutes (1,800,000 ms). A gap longer than this between two events starts a new
     * session.
     */
    private const val SESSION_TIMEOUT_MS = 30 * 60 * 1000L

    fun install(application: Application) {
        app = application
        measurementId = application.getString(R.string.ga_measurement_id).trim()
        apiSecret = application.getString(R.string.ga_api_secret).trim()
        // Without a measurement id, no client id is made and no callbacks are registered, so
        // event() drops every call.
        if (measurementId.isEmpty()) return
        val prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The client id is made once and then stored: a random integer, a dot, then epoch seconds.
        // Only this first run sets firstVisit, so only the first event carries _fv.
        clientId = prefs.getString("cid", null) ?: run {
            firstVisit = true
            val n = (Math.random() * Int.MAX_VALUE).toLong()
            val c = n.toString() + "." + (System.currentTimeMillis() / 1000)
            prefs.edit().putString("cid", c).apply(); c
        }
        // Stored count of sessions, raised and saved at each session start.
        sessionCount = prefs.getInt("sct", 0)

        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                screenStart = System.currentTimeMillis()
                // Every resume sends a page_view, including a return from another activity or from
                // background.
                screen(screenName(activity), activity.title?.toString())
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun screenName(activity: Activity): String {
        // "TripDetailsActivity" becomes "TripDetails", then "Trip-Details", then "trip-details".
        // Only a lowercase-to-uppercase boundary is split, so runs of capitals stay joined.
        val raw = activity.javaClass.simpleName.removeSuffix("Activity")
        val sep = Pattern.compile("([a-z])([A-Z])").matcher(raw).replaceAll("$1-$2")
        return sep.lowercase(Locale.US)
    }

    fun screen(name: String, title: String? = null) {
        // The title falls back to the screen name.
        val path = "https://travelapp.example/app/$name"
        event("page_view", mapOf("page_location" to path, "page_title" to (title ?: name)))
    }

    fun event(name: String, params: Map<String, Any?> = emptyMap()) {
        // Events sent before install, or with no measurement id, are dropped without notice.
        if (measurementId.isEmpty() || !::app.isInitialized) return
        val now = System.currentTimeMillis()

        // A session starts on the first event of the process (sessionId is still 0) or after more
        // than 30 minutes idle. Its id is the epoch seconds at that event, and hitCount restarts.
        val sessionStart = sessionId == 0L || now - lastHit > SESSION_TIMEOUT_MS
        if (sessionStart) {
            sessionId = now / 1000
            sessionCount++
            hitCount = 0
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putInt("sct", sessionCount).apply()
        }
        lastHit = now
        hitCount++
        val isFirstVisit = firstVisit
        firstVisit = false

        // Snapshot the session state for the background request.
        val sid = sessionId
        val sct = sessionCount
        val hitN = hitCount
        val sessionStartFlag = sessionStart
        val firstVisitFlag = isFirstVisit

        // A single worker thread sends requests in call order. Any failure is swallowed and the
        // event is not resent.
        worker.execute {
            try {
                // API secret set => Measurement Protocol; otherwise gtag collect.
                val req = if (apiSecret.isNotEmpty()) {
                    measurementProtocol(name, params, sid)
                } else {
                    gtagCollect(name, params, sid, sct, hitN, sessionStartFlag, firstVisitFlag)
                }
                // Closing the response releases the connection; its body is not read.
                j(http, req, false).g().close()
            } catch (_: Exception) {
            }
        }
    }

    /* gtag browser protocol at /g/collect */
    private fun gtagCollect(
        name: String,
        params: Map<String, Any?>,
        sid: Long,
        sct: Int,
        hitN: Int,
        sessionStart: Boolean,
        firstVisit: Boolean
    ): C_2 {
        val dm = app.resources.displayMetrics
        val parser = androidx.recyclerview.widget.j()
        parser.i(null, "https://www.google-analytics.com/g/collect")
        val url = parser.b().f()
        url.a("v", "2")
        url.a("tid", measurementId)
        url.a("cid", clientId)
        url.a("sid", sid.toString())
        url.a("sct", sct.toString())
        url.a("seg", "1")
        // Hit number within the session, so 1 for the first event after a session start.
        url.a("_s", hitN.toString())
        url.a("ul", Locale.getDefault().toLanguageTag().lowercase(Locale.US))
        url.a("sr", "${dm.widthPixels}x${dm.heightPixels}")
        url.a("en", name)
        // Engagement time is fixed at 100 ms for every event, as in measurementProtocol.
        url.a("_et", "100")
        url.a("ep.platform", "android")
        url.a("ep.app_version", "2.0.34")
        url.a("ep.store", "site")
        if (sessionStart) url.a("_ss", "1")
        if (firstVisit) url.a("_fv", "1")
        // Null values are skipped. page_location and page_title map to dl and dt; numbers go under
        // epn.*, everything else under ep.* as text.
        for ((k, v) in params) {
            if (v == null) continue
            when (k) {
                "page_location" -> url.a("dl", v.toString())
                "page_title" -> url.a("dt", v.toString())
                else -> if (v is Number) url.a("epn.$k", v.toString())
                else url.a("ep.$k", v.toString())
            }
        }
        val ua = "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) " +
            "TravelApp/2.0.34"
        val request = Q_2()
        request.q = url.b()
        request.e("User-Agent", ua)
        // The body is empty; all data travels in the query string.
        request.f("POST", E_2.c(F_2.Companion, ByteArray(0), null, 0, 6))
        return request.a()
    }

    /* GA4 Measurement Protocol (requires an api_secret) */
    private fun measurementProtocol(name: String, params: Map<String, Any?>, sid: Long): C_2 {
        val p = JSONObject()
            .put("session_id", sid.toString())
            .put("engagement_time_msec", 100)
            .put("store", "site")
        // Caller params are put after the defaults, so a key such as session_id or store replaces
        // the default value.
        for ((k, v) in params) if (v != null) p.put(k, v)
        val body = JSONObject()
            .put("client_id", clientId)
            .put("events", JSONArray().put(JSONObject().put("name", name).put("params", p)))
        val parser = androidx.recyclerview.widget.j()
        parser.i(null, "https://www.google-analytics.com/mp/collect")
        val urlBuilder = parser.b().f()
        urlBuilder.a("measurement_id", measurementId)
        urlBuilder.a("api_secret", apiSecret)
        val url = urlBuilder.b()
        val request = Q_2()
        request.q = url
        request.f("POST", E_2.a(body.toString(), a_2.h("application/json")))
        return request.a()
    }
}
