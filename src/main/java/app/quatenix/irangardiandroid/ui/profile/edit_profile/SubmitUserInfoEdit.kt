/*
 * Gathers the edited profile fields, sends them in one request and passes the outcome to the
 * fragment's handlers on the main thread.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.UserEditProfileInfoRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserInfoEditFragment.submitUserInfoEdit() {
    try {
        val token = TokenManager.getToken(requireContext())
        val api = RetrofitInstance.api
        // Height and weight fall back to 0 when the text is not a whole number. For example, " 175
        // " trims to 175, but "1.75" gives 0.
        val requestModel = UserEditProfileInfoRequestModel(
            binding.edtName.text?.trim().toString(),
            binding.edtFamily.text?.trim().toString(),
            binding.edtEmail.text?.trim().toString(),
            binding.edtMobile.text?.trim().toString(),
            binding.edtUserHeight.text?.trim().toString().toIntOrNull() ?: 0,
            binding.edtUserWeight.text?.trim().toString().toIntOrNull() ?: 0,
            user_city.id,
            user_province.id
        )

        val response = api.edit_user_info(requestModel, "Bearer $token")

        withContext(Dispatchers.Main) {
            handleEditProfileResponse(response)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            showEditProfileError()
        }
    }
}
