/*
 * Applies the result of a favorite toggle request: success flips is_fav and tints the top and
 * slider favorite icons, anything else shows an error toast, and both paths hide the favorite
 * progress indicator.
 */
package app.quatenix.irangardiandroid.ui.details

import android.widget.Toast
import app.quatenix.irangardiandroid.R
import retrofit2.Response

fun PlacesDetailsActivity.handlePlaceFavResponse(response: Response<Unit>) {
    // Only an exact 200 counts as success, so any other code, such as 201 or 204, falls into the
    // error branch.
    if (response.code() == 200) {
        if (is_fav) {
            is_fav = false
            binding.imgPlaceFavoriteTop.setColorFilter(getColor(R.color.white_alpha70))
            binding.imgPlaceFavoriteSlider.setColorFilter(getColor(R.color.white_alpha70))
        } else {
            is_fav = true
            // Favorited icons use error_color, while un-favorited ones go back to white_alpha70.
            binding.imgPlaceFavoriteTop.setColorFilter(getColor(R.color.error_color))
            binding.imgPlaceFavoriteSlider.setColorFilter(getColor(R.color.error_color))
        }
        fav_progress_visibility(false)
    } else {
        Toast.makeText(
            this,
            "خطا در انجام عملیات",
            Toast.LENGTH_SHORT
        ).show()
        fav_progress_visibility(false)
    }
}
