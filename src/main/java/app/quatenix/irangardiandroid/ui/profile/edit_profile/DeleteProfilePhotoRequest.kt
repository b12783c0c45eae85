package app.quatenix.irangardiandroid.ui.profile.edit_profile

import I5.O_2

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance

import q5.K_2

/**
 * Callers pass the bare token; the Bearer prefix is added here.
 */
suspend fun deleteProfilePhotoResponse(token: String): O_2<K_2> {
    return RetrofitInstance.api.deleteProfilePhoto(
        "Bearer $token"
    )
}
