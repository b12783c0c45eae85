/*
 * Hides the search progress indicator; it does nothing once the view binding is gone.
 */
package app.quatenix.irangardiandroid.ui.home.search

import android.view.View

internal class FilterSearchHideProgress(
    private val fragment: SearchFragment,
) {
    suspend fun run() {
        fragment._binding?.progressSearchResult?.visibility = View.INVISIBLE
    }
}
