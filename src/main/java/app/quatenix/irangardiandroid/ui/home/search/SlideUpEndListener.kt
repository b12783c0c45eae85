/*
 * Listens for an animation's end but only passes the call to the base adapter.
 */
package app.quatenix.irangardiandroid.ui.home.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

private class SlideUpEndListener() : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
