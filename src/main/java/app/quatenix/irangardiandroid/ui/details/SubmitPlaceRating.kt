/*
 * Sends the rating bar value with the stored token as a Bearer header, then passes the response,
 * or any exception, to the activity's handlers on the main dispatcher.
 */
package app.quatenix.irangardiandroid.ui.details

import android.util.Log
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Any failure lands in the catch and shows the rating error.
 */
internal suspend fun PlacesDetailsActivity.submitPlaceRating() {
    try {
        val usToken = TokenManager.getToken(this@submitPlaceRating)
        val response = RetrofitInstance.api.submitUserPlaceRating(
            "Bearer $usToken",
            placeId,
            binding.ratingPlaceDetails.rating.toInt()
        )
        Log.i("signup_info", response.raw().toString())
        // The request runs on the caller's dispatcher, and only the result handling is switched to
        // Main.
        withContext(Dispatchers.Main) {
            showSubmitRatingResult(response)
        }
    } catch (ex: Exception) {
        Log.i("signup_info", ex.toString())
        withContext(Dispatchers.Main) {
            showSubmitRatingError()
        }
    }
}
