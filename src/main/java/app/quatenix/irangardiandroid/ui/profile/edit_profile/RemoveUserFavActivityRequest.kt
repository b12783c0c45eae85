/*
 * Asks the server to remove one favourite activity by its id, authorizing with the token as a
 * Bearer header, and returns the raw response.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.SubActivitiesModel
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpResponseModel
import retrofit2.Response

suspend fun UserInfoEditFragment.removeUserFavActivityRequest(
    item: SubActivitiesModel,
    token: String
): Response<SignUpResponseModel> {
    val api = RetrofitInstance.api
    return api.remove_user_fav_act(item.id, "Bearer $token")
}
