/*
 * A suspending call that fetches the cities of one province, sending the token as a Bearer
 * authorization header.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.extra.ProfileCitiesModel
import retrofit2.Response

suspend fun UserInfoEditFragment.requestProfileCities(
    provinceId: Int,
    token: String
): Response<ProfileCitiesModel> {
    val api = RetrofitInstance.api
    return api.getProfileCities(provinceId, "Bearer $token")
}
