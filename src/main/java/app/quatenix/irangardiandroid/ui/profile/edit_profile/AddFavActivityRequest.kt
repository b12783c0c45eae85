/*
 * Sends a request adding a sub-activity to the user's favourites, passing the item id both as the
 * first argument and inside the request body, with the token as a bearer value.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.SubActivitiesModel
import app.quatenix.irangardiandroid.models.UserAddFavActRequestModel
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpResponseModel
import retrofit2.Response

suspend fun addFavActivityResponse(
    item: SubActivitiesModel,
    token: String
): Response<SignUpResponseModel> {
    return RetrofitInstance.api.add_user_fav_act(
        item.id,
        UserAddFavActRequestModel(item.id),
        "Bearer $token"
    )
}
