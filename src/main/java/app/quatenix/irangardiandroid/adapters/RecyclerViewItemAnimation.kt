/*
 * Provides three one-shot View animations for list items: a full fade-in, a fade from half
 * opacity, and a slide-plus-fade from the right. The slide runs only for positions beyond a last
 * position that the caller tracks. Each helper wraps its effects in an AnimationSet that shares
 * one interpolator and starts it on the given view.
 */
package app.quatenix.irangardiandroid.adapters

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

object RecyclerViewItemAnimation {
    /***************fade_in***************/
    fun fadeInAnime(viewToAnimate: View) {
        val fadeIn: Animation = AlphaAnimation(0f, 1f)
        fadeIn.duration = 600

        val animation = AnimationSet(true)
        animation.addAnimation(fadeIn)
        // The 100 ms offset delays the 600 ms fade, so the item is fully shown about 700 ms after
        // the call.
        animation.startOffset = 100
        viewToAnimate.startAnimation(animation)
    }

    /***************fade_in_half***************/
    fun fadeInHalfAnime(viewToAnimate: View) {
        val fadeIn: Animation = AlphaAnimation(0.5f, 1f)
        fadeIn.duration = 600

        val animation = AnimationSet(true)
        animation.addAnimation(fadeIn)
        animation.startOffset = 20
        viewToAnimate.startAnimation(animation)
    }

    /***************slide_in_right***************/
    fun setSlideInRightAnim(viewToAnimate: View, position: Int, lastPosition: Int) {
        // lastPosition is only compared here, never updated, so the caller must advance it. With
        // lastPosition 4, position 5 animates but scrolling back to 3 does not.
        if (position > lastPosition) {
            // The view starts 50 pixels to the right of its place and slides back to its resting
            // x.
            val slide = TranslateAnimation(50f, 0f, 0f, 0f)
            slide.duration = 400
            val fade = AlphaAnimation(0.0f, 1.0f)
            fade.duration = 400

            val animation = AnimationSet(true)
            animation.addAnimation(slide)
            animation.addAnimation(fade)
            animation.startOffset = 300
            viewToAnimate.startAnimation(animation)
        }
    }
}
