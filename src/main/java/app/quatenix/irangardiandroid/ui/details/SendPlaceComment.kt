package app.quatenix.irangardiandroid.ui.details

import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendPlaceComment(activity: PlacesDetailsActivity) {
    // Any exception, from the token lookup or the request, is printed, the input is given back
    // and the error is shown as on a refused comment; cancellation is passed on.
    try {
        val token = TokenManager.getToken(activity)
        val responseSendComment = RetrofitInstance.api.send_place_user_comment(
            activity.placeId,
            activity.binding.edtUserComment.editableText.toString(),
            "Bearer $token"
        )
        // The result touches views, so it is handed to the main thread.
        withContext(Dispatchers.Main) {
            activity.showSendCommentResult(responseSendComment)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            activity.binding.progressSendComment.visibility = View.INVISIBLE
            activity.binding.edtUserComment.isEnabled = true
            Toast.makeText(activity, "خطا در ارسال نظر", Toast.LENGTH_SHORT).show()
        }
    }
}
