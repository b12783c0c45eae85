/*
 * Listens for an animation's end and then hides the given view.
 */
package app.quatenix.irangardiandroid.ui.home.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

private class SlideDownEndListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // GONE, unlike INVISIBLE, also frees the view's layout space.
        view.visibility = View.GONE
    }
}
