/*
 * Fetches recently visited places for a user by prefixing the token with "Bearer " and returning
 * the Response unchecked.
 */
package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.PlacesRecentVisitedModel
import retrofit2.Response

internal suspend fun loadRecentVisitedPlaces(token: String?): Response<PlacesRecentVisitedModel> =
    RetrofitInstance.api.getRecentVisitedPlaces("Bearer $token")
