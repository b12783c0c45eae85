package app.quatenix.irangardiandroid.podcast

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View

import kotlin.math.max
import kotlin.math.sin

/**
 * The podcast player's waveform: one bar per slice of the episode, drawn
 * from the per-bucket loudness in [levels], with a playhead, and tap or drag
 * to seek.
 */
class WaveformView(context: Context) : View(context) {

    /** 0..1 — how far through the episode playback has got. */
    var progress: Float = 0f
        set(value) {
            // While the finger is down, outside position updates are ignored.
            if (!scrubbing) field = value.coerceIn(0f, 1f)
            // Runs even when the value is ignored during a drag, so the view still redraws.
            invalidate()
        }

    var playing: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /** 0..1 loudness per bucket, index by time across the episode; -1 means no reading. */
    var levels: FloatArray = FloatArray(BUCKETS) { -1f }
        set(value) {
            field = value
            invalidate()
        }

    /** Colour of the part that has played, and the part still to play. */
    var playedColor: Int = Color.WHITE
    var restColor: Int = Color.argb(110, 255, 255, 255)

    /** Tap or drag to jump, reporting the wanted position as a 0..1 fraction and whether the gesture ended. */
    var onSeek: ((Float, Boolean) -> Unit)? = null

    private val density = resources.displayMetrics.density
    private val barWidth = 3f * density
    private val gap = 2.2f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var scrubbing = false

    init {
        layoutDirection = LAYOUT_DIRECTION_LTR  // always play left to right
        isClickable = true
        contentDescription = "موج صدا؛ برای جابه\u200cجایی بکشید"
    }

    /** Peak loudness across the buckets between two fractions of the episode. */
    private fun bucketLevel(start: Float, end: Float): Float {
        val from = (start * BUCKETS).toInt().coerceIn(0, BUCKETS - 1)
        val to = ((end * BUCKETS).toInt())
            .coerceIn(from + 1, BUCKETS)
        var e = -1f
        for (i in from until to) e = maxOf(e, levels[i])
        return e
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) return
        val mid = h / 2f

        // With density 1 and a width of 520, this gives (522.2 / 5.2) = 100 bars in 5.2-pixel
        // slots.
        val count = (((w + gap) / (barWidth + gap)).toInt()).coerceAtLeast(1)
        val slot = w / count
        val playedX = progress * w
        val t = System.currentTimeMillis() / 1000.0

        for (i in 0 until count) {
            val x = i * slot + (slot - barWidth) / 2f
            val centre = x + barWidth / 2f
            val isPlayed = centre <= playedX

            val fraction = i / count.toFloat()
            var e = bucketLevel(fraction, (i + 1f) / count)

            // No reading for this part: a dot instead of a bar.
            if (e < 0f) {
                paint.color = if (isPlayed) playedColor else restColor
                canvas.drawCircle(centre, mid, barWidth / 2f, paint)
                continue
            }

            // While playing, bars up to six slots behind the playhead wobble
            // slightly.
            if (playing) {
                val behind = playedX - centre
                if (behind in 0f..slot * 6f) {
                    // The factor swings between 0.7 and 1.0.
                    e *= 0.85f + 0.15f * sin(t * 9f + i).toFloat()
                }
            }

            // The bar is never shorter than its width, so a quiet bucket still shows as a round
            // pill. 4dp is left as headroom.
            val barHeight = max(barWidth, (h - 4f * density) * e)
            paint.color = if (isPlayed) playedColor else restColor
            rect.set(x, mid - barHeight / 2f, x + barWidth, mid + barHeight / 2f)
            canvas.drawRoundRect(rect, barWidth / 2f, barWidth / 2f, paint)
        }

        // Playhead: a line and a dot.
        paint.color = playedColor
        rect.set(playedX - density, 0f, playedX + density, h)
        canvas.drawRoundRect(rect, density, density, paint)
        canvas.drawCircle(playedX, 2.5f * density, 2.5f * density, paint)

        // Keeps redrawing every frame while playing so the wobble animates.
        if (playing) postInvalidateOnAnimation()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Width is at least 1 to avoid dividing by zero before layout.
        val fraction = (event.x / (width.coerceAtLeast(1)).toFloat()).coerceIn(0f, 1f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                scrubbing = false
                // The setter ignores values while scrubbing, so the flag is cleared to let the
                // finger's own position through.
                progress = fraction
                scrubbing = true
                onSeek?.invoke(fraction, false)
            }
            MotionEvent.ACTION_UP -> {
                scrubbing = false
                progress = fraction
                onSeek?.invoke(fraction, true)
                performClick()
            }
            // A cancelled drag keeps the last dragged position and never reports onSeek with true.
            MotionEvent.ACTION_CANCEL -> scrubbing = false
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /**
     * Raise the stored level for the bucket at the current progress to the
     * given amplitude, clamped to 0..1, if it is louder than what is stored.
     */
    fun record(amplitude: Float) {
        val fraction = progress
        // Progress 0.5 maps to index 199, and progress 1 maps to 399.
        val index = ((fraction * (BUCKETS - 1)).toInt())
            .coerceIn(0, BUCKETS - 1)
        // The stored value only rises. Any reading replaces -1, since amplitude is clamped to at
        // least 0.
        levels[index] = max(levels[index], amplitude.coerceIn(0f, 1f))
    }

    companion object {
        /** Number of loudness buckets across an episode. */
        const val BUCKETS = 400
    }
}
