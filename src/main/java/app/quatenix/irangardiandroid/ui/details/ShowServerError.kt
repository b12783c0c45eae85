/*
 * Ends the loading state with a short toast and changes no other view.
 */
package app.quatenix.irangardiandroid.ui.details

import android.widget.Toast

internal fun PlacesDetailsActivity.showServerError() {
    // Stops the shimmer, as the empty-body path does.
    binding.shimmerLayout.stopShimmer()
    Toast.makeText(
        this@showServerError,
        "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631",
        Toast.LENGTH_SHORT
    ).show()
}
