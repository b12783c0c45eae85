/*
 * On a failed favorite request, hides the favorite progress indicator and shows a short error
 * toast.
 */
package app.quatenix.irangardiandroid.ui.details

import android.widget.Toast

fun PlacesDetailsActivity.handlePlaceFavError() {
    fav_progress_visibility(false)
    Toast.makeText(
        this@handlePlaceFavError,
        "خطا در انجام عملیات",
        Toast.LENGTH_SHORT
    ).show()
}
