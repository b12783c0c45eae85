/*
 * Reports screen views and custom events to a Google Analytics 4 endpoint using hand-built OkHttp
 * requests. install reads the measurement settings, loads or creates a persistent client id and
 * hooks activity resumes so that each resume becomes a page_view. event updates the session
 * counters on the caller's thread, then passes a snapshot of them to one background thread. That
 * thread builds either a Measurement Protocol JSON request or a gtag-style collect URL, sends it
 * and drops any failure. Until install has run with a non-empty measurement id, event does
 * nothing.
 */
package app.quatenix.irangardiandroid

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
    /**
     * Built on first use, which is on the worker thread; the 10-second connect and read timeouts
     * cap how long one stalled request holds up the requests queued behind it.
     */
    private val http: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.readTimeout(10L, TimeUnit.SECONDS)
        builder.build()
    }
    /** The analytics host; the same setting as the API's base URL points it elsewhere. */
    private val host = System.getProperty("quatenix.api.baseUrl", "https://www.google-analytics.com/")
    /**
     * A single thread sends requests in the order event was called.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private var measurementId = ""
    private var apiSecret = ""
    private var clientId = ""
    /**
     * Zero means no session has started yet, so the next event opens one.
     */
    private var sessionId = 0L
    private var sessionCount = 0
    private var hitCount = 0
    /**
     * Time of the previous event in milliseconds; a gap longer than SESSION_TIMEOUT_MS starts a
     * new session.
     */
    private var lastHit = 0L
    /**
     * True only when install had to create a new client id; the first event clears it, so only
     * that event carries the first-visit flag.
     */
    private var firstVisit = false
    private var screenStart = 0L
    /**
     * 30 × 60 × 1000 = 1,800,000 ms of inactivity.
     */
    private const val SESSION_TIMEOUT_MS = 30 * 60 * 1000L

    fun install(application: Application) {
        app = application
        measurementId = application.getString(R.string.ga_measurement_id).trim()
        apiSecret = application.getString(R.string.ga_api_secret).trim()
        // Without a measurement id, no client id or lifecycle hook is set up.
        if (measurementId.isEmpty()) return
        val prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The id is a random number up to Int.MAX_VALUE, a dot, and the creation time in epoch
        // seconds; storing it under "cid" keeps it the same across launches.
        clientId = prefs.getString("cid", null) ?: run {
            firstVisit = true
            val n = (Math.random() * Int.MAX_VALUE).toLong()
            val c = n.toString() + "." + (System.currentTimeMillis() / 1000)
            prefs.edit().putString("cid", c).apply(); c
        }
        // The session count persists, so a new session continues the stored count instead of
        // restarting at one.
        sessionCount = prefs.getInt("sct", 0)

        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                screenStart = System.currentTimeMillis()
                // Hooking resume rather than create counts a return to an activity as a new view.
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
        // For example, "TripDetailsActivity" becomes "TripDetails", then "Trip-Details", then
        // "trip-details"; a dash is inserted only at a lowercase-to-uppercase boundary, so
        // "URLView" becomes "urlview".
        val raw = activity.javaClass.simpleName.removeSuffix("Activity")
        val sep = Pattern.compile("([a-z])([A-Z])").matcher(raw).replaceAll("$1-$2")
        return sep.lowercase(Locale.US)
    }

    fun screen(name: String, title: String? = null) {
        val path = "https://travelapp.example/app/$name"
        // The title falls back to the screen name when the activity has none.
        event("page_view", mapOf("page_location" to path, "page_title" to (title ?: name)))
    }

    fun event(name: String, params: Map<String, Any?> = emptyMap()) {
        if (measurementId.isEmpty() || !::app.isInitialized) return
        val now = System.currentTimeMillis()

        // A session starts on the first event after launch or after more than 30 idle minutes; its
        // id is the start time in seconds, and hitCount restarts so the session's first event is
        // hit 1.
        val sessionStart = sessionId == 0L || now - lastHit > SESSION_TIMEOUT_MS
        if (sessionStart) {
            sessionId = now / 1000
            sessionCount++
            hitCount = 0
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putInt("sct", sessionCount).apply()
        }
        // Set on every event, so the timeout measures idle time since the last event, not since
        // the session began.
        lastHit = now
        hitCount++
        val isFirstVisit = firstVisit
        firstVisit = false

        // Snapshot the session state for the background request.
        val sid = sessionId
        val sct = sessionCount
        val hitN = hitCount

        // Failures, including network errors, are caught and dropped, so a failed hit is not
        // retried.
        worker.execute {
            try {
                // API secret set => Measurement Protocol; otherwise gtag collect.
                val req = if (apiSecret.isNotEmpty()) {
                    measurementProtocol(name, params, sid)
                } else {
                    gtagCollect(name, params, sid, sct, hitN, sessionStart, isFirstVisit)
                }
                // The response is closed unread so the connection can be reused.
                http.newCall(req).execute().close()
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
    ): Request {
        val dm = app.resources.displayMetrics
        // The path is appended directly, so host must end with a slash.
        val url = (host + "g/collect").toHttpUrl().newBuilder()
        url.addQueryParameter("v", "2")
        url.addQueryParameter("tid", measurementId)
        url.addQueryParameter("cid", clientId)
        url.addQueryParameter("sid", sid.toString())
        url.addQueryParameter("sct", sct.toString())
        url.addQueryParameter("seg", "1")
        // _s is the event's position in its session, e.g. 3 for the third event since the session
        // started.
        url.addQueryParameter("_s", hitN.toString())
        url.addQueryParameter("ul", Locale.getDefault().toLanguageTag().lowercase(Locale.US))
        url.addQueryParameter("sr", "${dm.widthPixels}x${dm.heightPixels}")
        url.addQueryParameter("en", name)
        url.addQueryParameter("_et", "100")
        url.addQueryParameter("ep.platform", "android")
        url.addQueryParameter("ep.app_version", "2.0.34")
        url.addQueryParameter("ep.store", "site")
        // These flags appear only on the event that opened a session or that followed a newly
        // created client id.
        if (sessionStart) url.addQueryParameter("_ss", "1")
        if (firstVisit) url.addQueryParameter("_fv", "1")
        // page_location and page_title become dl and dt; other numeric values go under epn. and
        // the rest under ep. as text, so count=3 gives epn.count=3; null values are skipped.
        for ((k, v) in params) {
            if (v == null) continue
            when (k) {
                "page_location" -> url.addQueryParameter("dl", v.toString())
                "page_title" -> url.addQueryParameter("dt", v.toString())
                else -> if (v is Number) url.addQueryParameter("epn.$k", v.toString())
                else url.addQueryParameter("ep.$k", v.toString())
            }
        }
        val ua = "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) " +
            "TravelApp/2.0.34"
        val request = Request.Builder()
        request.url(url.build())
        request.header("User-Agent", ua)
        // The POST body is empty; all data travels in the query string.
        request.method("POST", ByteArray(0).toRequestBody(null))
        return request.build()
    }

    /* GA4 Measurement Protocol (requires an api_secret) */
    private fun measurementProtocol(name: String, params: Map<String, Any?>, sid: Long): Request {
        // Unlike the gtag path, parameters keep their own names and JSON types, and the session id
        // is sent as a string.
        val p = JSONObject()
            .put("session_id", sid.toString())
            .put("engagement_time_msec", 100)
            .put("store", "site")
        // Caller parameters are added after the defaults, so a caller key such as store replaces
        // the fixed value.
        for ((k, v) in params) if (v != null) p.put(k, v)
        val body = JSONObject()
            .put("client_id", clientId)
            .put("events", JSONArray().put(JSONObject().put("name", name).put("params", p)))
        val urlBuilder = (host + "mp/collect").toHttpUrl().newBuilder()
        urlBuilder.addQueryParameter("measurement_id", measurementId)
        urlBuilder.addQueryParameter("api_secret", apiSecret)
        val url = urlBuilder.build()
        val request = Request.Builder()
        request.url(url)
        request.method("POST", body.toString().toRequestBody("application/json".toMediaType()))
        return request.build()
    }
}
