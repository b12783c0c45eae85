package app.quatenix.irangardiandroid.ui.profile.edit_profile

import I5.O_2
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.SubActivitiesModel
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpResponseModel

suspend fun UserInfoEditFragment.removeUserFavActivityRequest(
    item: SubActivitiesModel,
    token: String
): O_2<SignUpResponseModel> {
    val api = RetrofitInstance.api
    // The raw token is expected here; the Bearer prefix is added before sending.
    return api.remove_user_fav_act(item.id, "Bearer $token")
}
