/*
 * Routes ValueAnimator frame updates to one of several targets, picking the behaviour by the
 * integer kind fixed at construction and casting the untyped target to the type that kind expects.
 * Kinds 0, 3, 4 and 5 read animatedValue as a Float, kind 1 ignores it, and kind 2 and any
 * unmatched kind hand the animator to the target itself.
 */
package app.ui.listeners

import android.animation.ValueAnimator

import app.quatenix.irangardiandroid.ui.profile.edit_profile.UserInfoEditFragment

import com.mapbox.maps.threading.AnimationThreadController

import compass.CompassDelegate
import compass.CompassHost

import drawable.Mode
import drawable.TintedDrawable

import indicator.ProgressDrawable

import overlay.OverlayHost

import playback.Indicator

/**
 * Nothing here checks that kind and target agree; a mismatched pair fails with ClassCastException
 * on the first frame.
 */
internal class AnimatorUpdateDispatcher(private val kind: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                (target as Refreshable)
                    .iconView.alpha = animation.animatedValue as Float
            }
            1 -> (target as TintedDrawable).run {
                // A null updateMode counts as AUTOMATIC; only ENABLED just redraws, and any other
                // mode forwards the source's current value to the tint layer if one exists.
                val mode = updateMode ?: Mode.AUTOMATIC
                if (mode == Mode.ENABLED) {
                    invalidateSelf()
                    return
                }
                val tinter = tintLayer
                if (tinter != null) {
                    tinter.update(source.currentValue())
                }
            }
            2 -> UserInfoEditFragment.onAnimationUpdate(target as UserInfoEditFragment, animation)
            3 -> (target as ProgressDrawable).run {
                val progress = animation.animatedValue as Float
                // Maps 0..1 progress onto the 0..255 paint alpha, so 0.5f gives 127 after
                // truncation.
                paint.alpha = (progress * 255).toInt()
                fraction = progress
            }
            4 -> (target as CompassDelegate).run {
                val rotation = animation.animatedValue as Float
                // Frames at or above the threshold leave the compass alpha as last set.
                if (rotation < options.threshold) {
                    (compassView as CompassHost).setCompassAlpha(rotation)
                }
            }
            5 -> (target as Indicator).run{
                animatedFraction = animation.animatedValue as Float
                invalidate(region)
            }
            else -> {
                val surfaceView = (target as OverlayHost)
                // The host receives the animator itself on the main thread, so it reads the
                // animator's state when the posted block runs.
                AnimationThreadController.postOnMainThread {
                    surfaceView.onAnimatorUpdate(animation)
                }
            }
        }
    }
}
