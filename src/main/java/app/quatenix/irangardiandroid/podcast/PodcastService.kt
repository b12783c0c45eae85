package app.quatenix.irangardiandroid.podcast

import E0.n_2

import O3.a0_2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.E0_2

import i.s_2

import q0.e_2
import q0.z_2

import t0.a_2
import t0.v_2

import t1.W0_2
import t1.b0_2
import t1.s0_2
import t1.w0_2
import t1.y0_2

import v0.i_2

import x0.l_2
import x0.o_2

import z0.O_2
import z0.q

/**
 * Hosts the podcast player and its media session in a service, so playback
 * can continue outside the UI.
 */
class PodcastService : W0_2() {

    /**
     * Set in onCreate and cleared in onDestroy, so onGetSession returns null outside that span.
     */
    private var session: y0_2? = null

    override fun onCreate() {
        super.onCreate()
        val renderersFactory = object : l_2(this) {
            override fun buildAudioSink(
                context: Context,
                enableFloatOutput: Boolean,
                enableAudioTrackPlaybackParams: Boolean,
            ): q {
                val b = z_2(context)
                // Routes the played audio through PodcastLevels for metering.
                b.f = b0_2(O_2(PodcastLevels))
                b.b = enableAudioTrackPlaybackParams
                return b.a()
            }
        }
        val builder = o_2(this, n_2(1, renderersFactory), n_2(2, this))
        // Audio attributes, noisy-audio handling and wake mode, then build.
        a_2.j(!builder.y)
        builder.k = e_2(1, 0, 1, 1, 0)
        builder.l = true
        a_2.j(!builder.y)
        builder.n = true
        a_2.j(!builder.y)
        builder.m = 2
        a_2.j(!builder.y)
        builder.y = true
        val player = x0.z_2(builder)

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

        val callback = s_2(21)
        if (sessionActivity != null && v_2.a >= 31) {
            // The session activity has to open an activity.
            a_2.d(s0_2.a(sessionActivity))
        }
        session = y0_2(this, player, sessionActivity, a0_2.s, callback, E0_2(i_2(this)))
    }

    override fun onGetSession(controllerInfo: w0_2): y0_2? = session

    /** Stops the service when the task is removed, unless playback is ongoing. */
    override fun onTaskRemoved(rootIntent: Intent?) {
        val player = session?.a() as x0.z_2?
        if (player == null || !player.p() || player.I().o() == 0) stopSelf()
    }

    override fun onDestroy() {
        val session = this.session
        if (session != null) {
            (session.a() as x0.z_2).N0()
            // Unregister and release the session.
            try {
                synchronized(y0_2.b) {
                    y0_2.c.remove(session.a.i_3)
                }
                session.a.q()
            } catch (e: Exception) {
            }
        }
        // Reached even when releasing throws, so a released session is never handed out again.
        this.session = null
        super.onDestroy()
    }
}
