package app.quatenix.irangardiandroid.ui.details

import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendPlaceComment(activity: PlacesDetailsActivity) {
    // Any exception, from the token lookup or the request, is only printed, and
    // showSendCommentResult is then never called.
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
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
