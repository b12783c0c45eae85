package app.quatenix.irangardiandroid.podcast

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.audio.TeeAudioProcessor
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

/**
 * Hosts the podcast player and its media session in a service, so playback
 * can continue outside the UI.
 */
class PodcastService : MediaSessionService() {

    /**
     * Set in onCreate and cleared in onDestroy, so onGetSession returns null outside that span.
     */
    private var session: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        val renderersFactory = object : DefaultRenderersFactory(this) {
            override fun buildAudioSink(
                context: Context,
                enableFloatOutput: Boolean,
                enableAudioTrackPlaybackParams: Boolean,
            ): AudioSink {
                return DefaultAudioSink.Builder(context)
                    // Routes the played audio through PodcastLevels for metering.
                    .setAudioProcessorChain(DefaultAudioSink.DefaultAudioProcessorChain(TeeAudioProcessor(PodcastLevels)))
                    .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                    .build()
            }
        }
        val playerBuilder = ExoPlayer.Builder(this, renderersFactory)
        // Audio attributes, noisy-audio handling and wake mode, then build.
        playerBuilder.setAudioAttributes(
            AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).setUsage(C.USAGE_MEDIA).build(),
            true,
        )
        playerBuilder.setHandleAudioBecomingNoisy(true)
        playerBuilder.setWakeMode(C.WAKE_MODE_NETWORK)
        val player = playerBuilder.build()

        // The session activity is the app's launch activity.
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        // This is null when the package has no launch activity, and the session is then built
        // without one.
        val sessionActivity = launchIntent?.let {
            PendingIntent.getActivity(
                this, 0, it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        }

        val sessionBuilder = MediaSession.Builder(this, player)
        if (sessionActivity != null) sessionBuilder.setSessionActivity(sessionActivity)
        session = sessionBuilder.build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = session

    /** Stops the service when the task is removed, unless playback is ongoing. */
    override fun onTaskRemoved(rootIntent: Intent?) {
        val player = session?.player
        if (player == null || !player.playWhenReady || player.mediaItemCount == 0) stopSelf()
    }

    override fun onDestroy() {
        val session = this.session
        if (session != null) {
            session.player.release()
            // Unregister and release the session.
            try {
                session.release()
            } catch (e: Exception) {
            }
        }
        // Reached even when releasing throws, so a released session is never handed out again.
        this.session = null
        super.onDestroy()
    }
}
