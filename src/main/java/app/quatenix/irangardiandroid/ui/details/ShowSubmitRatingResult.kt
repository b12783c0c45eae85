/*
 * Restores the submit button, then shows exactly one toast for a rating response, chosen by HTTP
 * code and, for 200 and 201, by the body's message.
 */
package app.quatenix.irangardiandroid.ui.details

import android.view.View
import android.widget.Toast
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpResponseModel
import retrofit2.Response

internal fun PlacesDetailsActivity.showSubmitRatingResult(responseMessage: Response<SignUpResponseModel>) {
    binding.progressSubmitRating.visibility = View.GONE
    binding.btnPlaceDetailsSubmitRate.visibility = View.VISIBLE
    // Retrofit gives a null body for non-2xx responses, so message is null there and only the 401
    // branch or the fallback can match.
    val message: String? = responseMessage.body()?.message
    // Messages are compared exactly. A 200 or 201 whose message differs at all, even in case,
    // reaches the final error toast.
    if (responseMessage.code() == 200 && message == "you are used rate this place"
    ) {
        Toast.makeText(
            this,
            "شما قبلا به این مکان امتیاز داده اید",
            Toast.LENGTH_SHORT
        ).show()
    } else if (responseMessage.code() == 201 &&
        message == "place rated"
    ) {
        Toast.makeText(
            this,
            "امتیاز شما ثبت شد",
            Toast.LENGTH_SHORT
        ).show()
    } else if (responseMessage.code() == 401) {
        Toast.makeText(
            this,
            "برای ثبت امتیاز وارد حساب خود شوید",
            Toast.LENGTH_SHORT
        ).show()
    } else {
        Toast.makeText(
            this,
            "خطا در ثبت امتیاز",
            Toast.LENGTH_SHORT
        ).show()
    }
}
