/*
 * Calls the profile-photo deletion endpoint with the token sent as a bearer authorization value,
 * returning the raw response.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance

import okhttp3.ResponseBody
import retrofit2.Response

suspend fun deleteProfilePhotoResponse(token: String): Response<ResponseBody> {
    return RetrofitInstance.api.deleteProfilePhoto(
        "Bearer $token"
    )
}
