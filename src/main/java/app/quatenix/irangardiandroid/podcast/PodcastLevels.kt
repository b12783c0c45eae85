package app.quatenix.irangardiandroid.podcast

import java.nio.ByteBuffer
import java.nio.ByteOrder

import androidx.media3.common.C
import androidx.media3.exoplayer.audio.TeeAudioProcessor

/**
 * A tap in the podcast player's audio pipeline that measures the loudness of
 * the samples passing through it, publishing a smoothed RMS level in [0, 1]
 * on every buffer.
 *
 * It handles both 16-bit PCM and float PCM; buffers in any other encoding
 * are ignored.
 */
object PodcastLevels : TeeAudioProcessor.AudioBufferSink {

    /** Smoothed RMS of whatever played most recently, 0–1. */
    @Volatile
    var level: Float = 0f
        private set

    private var encoding: Int = C.ENCODING_PCM_16BIT

    /**
     * Stores the encoding for the next buffers and drops the old level, so a new stream starts its
     * smoothing from silence.
     */
    override fun flush(sampleRateHz: Int, channelCount: Int, encoding: Int) {
        this.encoding = encoding
        level = 0f
    }

    override fun handleBuffer(buffer: ByteBuffer) {
        if (!buffer.hasRemaining()) return
        // Reading from a duplicate leaves the original buffer's position untouched for the rest of
        // the pipeline.
        val b = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN)
        var sum = 0.0
        var count = 0
        when (encoding) {
            C.ENCODING_PCM_FLOAT -> while (b.remaining() >= 4) {
                val s = b.float.toDouble()
                sum += s * s
                count++
            }
            C.ENCODING_PCM_16BIT -> while (b.remaining() >= 2) {
                // Normalise to ±1.
                val s = b.short / 32768.0
                sum += s * s
                count++
            }
            else -> return
        }
        // A buffer shorter than one sample yields no reading and leaves the level as it was.
        if (count == 0) return
        val rms = kotlin.math.sqrt(sum / count).toFloat()
        // Boost the RMS before clamping it to [0, 1].
        val target = (rms * 3.2f).coerceIn(0f, 1f)
        // Exponential smoothing towards the new reading.
        level = target * 0.4f + level * 0.6f
    }
}
