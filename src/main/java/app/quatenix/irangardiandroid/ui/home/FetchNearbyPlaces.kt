/*
 * Suspends on the shared Retrofit API to get places near the given latitude and longitude,
 * returning the raw Response for callers to check.
 */
package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.PlacesDetailsItemModel
import retrofit2.Response

internal suspend fun fetchNearbyPlaces(
    lat: Double,
    lon: Double,
): Response<List<PlacesDetailsItemModel>> = RetrofitInstance.api.getNearbyPlaces(lat, lon)
