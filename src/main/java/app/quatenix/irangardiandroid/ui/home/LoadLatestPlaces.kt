/*
 * Suspends on the shared Retrofit API for the latest places and returns the Response unchecked for
 * callers.
 */
package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.PlacesLatestModel
import retrofit2.Response

internal suspend fun loadLatestPlaces(): Response<PlacesLatestModel> = RetrofitInstance.api.getLatestPlaces()
