/*
 * On a failed book request, hides the book progress indicator and shows a short error toast.
 */
package app.quatenix.irangardiandroid.ui.details

import android.widget.Toast

fun PlacesDetailsActivity.handlePlaceBookError() {
    book_progress_visibility(false)
    Toast.makeText(
        this@handlePlaceBookError,
        "خطا در انجام عملیات",
        Toast.LENGTH_SHORT
    ).show()
}
