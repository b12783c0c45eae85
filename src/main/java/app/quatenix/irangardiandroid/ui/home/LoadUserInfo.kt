/*
 * Fetches the user's info by prefixing the token with "Bearer " and returns the Response
 * unchecked.
 */
package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.UserInfoModel
import retrofit2.Response

internal suspend fun loadUserInfo(token: String): Response<UserInfoModel> =
    RetrofitInstance.api.get_user_info("Bearer $token")
