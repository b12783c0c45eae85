package app.quatenix.irangardiandroid.ui.details

import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.adapters.BlogAdapter
import app.quatenix.irangardiandroid.adapters.BlogViewShape
import app.quatenix.irangardiandroid.adapters.PlacesAdapter
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.models.BlogDataItemModel
import app.quatenix.irangardiandroid.models.BlogPodcastModel
import app.quatenix.irangardiandroid.podcast.PodcastLevels
import app.quatenix.irangardiandroid.podcast.PodcastService
import app.quatenix.irangardiandroid.podcast.WaveformView
import app.quatenix.irangardiandroid.ui.more.UiKit
import com.google.common.util.concurrent.ListenableFuture

/**
 * The post page's parts below the body: one player row per podcast in ly_blog_podcasts, and the
 * related posts and the post's places in ly_blog_extras. Playback runs in PodcastService, reached
 * through a MediaController that is connected on the first play.
 */
class BlogDetailsExtras(private val activity: BlogDetailsActivity) {

    private class PodcastRow(val url: String, val play: ImageView, val wave: WaveformView)

    private val rows = ArrayList<PodcastRow>()
    private var controllerFuture: ListenableFuture<MediaController>? = null
    private var controller: MediaController? = null
    private var currentUrl: String? = null
    private val handler = Handler(Looper.getMainLooper())

    // Feeds position, play state and loudness to the rows while a controller is connected.
    private val ticker = object : Runnable {
        override fun run() {
            updateRows()
            handler.postDelayed(this, 100)
        }
    }

    fun bind(podcasts: LinearLayout, extras: LinearLayout, blog: BlogDataItemModel, related: List<BlogDataItemModel>?) {
        podcasts.removeAllViews()
        rows.clear()
        val playable = blog.podcasts.orEmpty().filter { !it.url.isNullOrEmpty() }
        playable.forEach { podcasts.addView(podcastRow(it)) }
        podcasts.visibility = if (playable.isEmpty()) View.GONE else View.VISIBLE

        extras.removeAllViews()
        if (!related.isNullOrEmpty())
            extras.addView(section("مطالب مرتبط", BlogAdapter(BlogViewShape.SIMPLE).apply { setDataList(related) }))
        val places = blog.places
        if (!places.isNullOrEmpty())
            extras.addView(section("مکان\u200cهای این مقاله", PlacesAdapter().apply { setDataList(places) }))
        extras.visibility = if (extras.childCount == 0) View.GONE else View.VISIBLE
    }

    private fun section(title: String, adapter: RecyclerView.Adapter<*>): View = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(0, UiKit.dp(activity, 12), 0, 0)
        addView(UiKit.text(activity, title, 16f, R.color.text_primary, bold = true))
        addView(RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        })
    }

    private fun podcastRow(podcast: BlogPodcastModel): View {
        val ctx = activity
        val url = ApiUrls.url(podcast.url)
        val dp = { v: Int -> UiKit.dp(ctx, v) }
        fun button(icon: Int, description: String) = ImageView(ctx).apply {
            setImageResource(icon)
            contentDescription = description
            setPadding(dp(6), dp(6), dp(6), dp(6))
            layoutParams = LinearLayout.LayoutParams(dp(44), dp(44))
        }

        val play = button(R.drawable.ic_play_solid, "پخش")
        val back = button(R.drawable.ic_replay_10, "۱۰ ثانیه عقب")
        val forward = button(R.drawable.ic_forward_10, "۱۰ ثانیه جلو")
        val wave = WaveformView(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48))
        }
        val row = PodcastRow(url, play, wave)
        rows.add(row)

        play.setOnClickListener { onPodcastRowClick(this, podcast.id.toString(), url, it) }
        back.setOnClickListener { skip(url, -10_000) }
        forward.setOnClickListener { skip(url, 10_000) }
        wave.onSeek = { fraction, done ->
            val c = controller
            if (done && c != null && url == currentUrl && c.duration > 0) c.seekTo((fraction * c.duration).toLong())
        }

        val header = LinearLayout(ctx).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(ImageView(ctx).apply {
                setImageResource(R.drawable.ic_headphones)
                layoutParams = LinearLayout.LayoutParams(dp(24), dp(24))
            })
            addView(UiKit.text(ctx, podcast.title ?: "", 14f, R.color.white, bold = true).apply {
                setPadding(dp(8), 0, dp(8), 0)
            })
        }
        val controls = LinearLayout(ctx).apply {
            gravity = Gravity.CENTER
            addView(back)
            addView(play)
            addView(forward)
        }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.bg_podcast_card)
            setPadding(dp(12), dp(10), dp(12), dp(10))
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .apply { topMargin = dp(8) }
            addView(header)
            addView(wave)
            addView(controls)
        }
    }

    /** Plays the podcast at [url], or pauses and resumes it when it is the current one. */
    private fun toggle(url: String) {
        val c = controller
        if (c == null) {
            connect { toggle(url) }
            return
        }
        if (url == currentUrl) {
            if (c.isPlaying) c.pause() else c.play()
        } else {
            currentUrl = url
            rows.forEach { it.wave.progress = 0f }
            c.setMediaItem(MediaItem.fromUri(url))
            c.prepare()
            c.play()
        }
        updateRows()
    }

    private fun skip(url: String, deltaMs: Long) {
        val c = controller ?: return
        if (url != currentUrl) return
        c.seekTo((c.currentPosition + deltaMs).coerceAtLeast(0L))
    }

    /** Connects a controller to PodcastService (which the system starts for it), then runs [then]. */
    private fun connect(then: () -> Unit) {
        if (controllerFuture != null) return
        val token = SessionToken(activity, ComponentName(activity, PodcastService::class.java))
        val future = MediaController.Builder(activity, token).buildAsync()
        controllerFuture = future
        future.addListener({
            val c = runCatching { future.get() }.getOrNull()
            if (c == null || controllerFuture !== future) {
                if (controllerFuture === future) controllerFuture = null
                return@addListener
            }
            controller = c
            handler.post(ticker)
            then()
        }, ContextCompat.getMainExecutor(activity))
    }

    private fun updateRows() {
        val c = controller ?: return
        for (row in rows) {
            val current = row.url == currentUrl
            val playing = current && c.isPlaying
            row.play.setImageResource(if (playing) R.drawable.ic_pause_solid else R.drawable.ic_play_solid)
            row.play.contentDescription = if (playing) "توقف" else "پخش"
            row.wave.playing = playing
            if (current && c.duration > 0) row.wave.progress = c.currentPosition.toFloat() / c.duration
            if (playing) row.wave.record(PodcastLevels.level)
        }
    }

    /** Lets go of the controller; the service keeps playing what was started. */
    fun release() {
        handler.removeCallbacks(ticker)
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controllerFuture = null
        controller = null
    }

    companion object {
        /** The play button of a podcast row. */
        @JvmStatic
        fun onPodcastRowClick(extras: BlogDetailsExtras, podcastId: String, url: String, v: View) {
            extras.toggle(url)
        }
    }
}
