/*
 * Applies the result of a book toggle request: success flips is_book and tints both book icons to
 * match, anything else shows an error toast, and both paths hide the book progress indicator.
 */
package app.quatenix.irangardiandroid.ui.details

import android.widget.Toast
import app.quatenix.irangardiandroid.R
import retrofit2.Response

fun PlacesDetailsActivity.handlePlaceBookResponse(response: Response<Unit>) {
    // Only an exact 200 counts as success, so any other code, such as 201 or 204, falls into the
    // error branch.
    if (response.code() == 200) {
        if (is_book) {
            is_book = false
            binding.imgPlaceBookTop.setColorFilter(getColor(R.color.white_alpha70))
            binding.imgPlaceBookSlider.setColorFilter(getColor(R.color.white_alpha70))
        } else {
            is_book = true
            binding.imgPlaceBookTop.setColorFilter(getColor(R.color.accent))
            binding.imgPlaceBookSlider.setColorFilter(getColor(R.color.accent))
        }
        book_progress_visibility(false)
    } else {
        Toast.makeText(
            this,
            "خطا در انجام عملیات",
            Toast.LENGTH_SHORT
        ).show()
        book_progress_visibility(false)
    }
}
