package app.quatenix.irangardiandroid.ui.profile.edit_profile

import I5.O_2
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.extra.ProfileCitiesModel

suspend fun UserInfoEditFragment.requestProfileCities(
    provinceId: Int,
    token: String
): O_2<ProfileCitiesModel> {
    val api = RetrofitInstance.api
    // Callers pass the raw token; the Bearer prefix is added here.
    return api.getProfileCities(provinceId, "Bearer $token")
}
