/*
 * Ends a rating submission in failure: it hides the progress view, brings the submit button back
 * and shows an error toast.
 */
package app.quatenix.irangardiandroid.ui.details

import android.view.View
import android.widget.Toast

internal fun PlacesDetailsActivity.showSubmitRatingError() {
    binding.progressSubmitRating.visibility = View.GONE
    binding.btnPlaceDetailsSubmitRate.visibility = View.VISIBLE
    Toast.makeText(
        this,
        "خطا در ثبت امتیاز",
        Toast.LENGTH_SHORT
    ).show()
}
