/*
 * Suspends on the shared Retrofit API for the home banner list and returns the Response unchecked
 * for callers.
 */
package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.BannerHomeModel
import retrofit2.Response

internal suspend fun loadHomeBanner(): Response<List<BannerHomeModel>> = RetrofitInstance.api.getHomeBanner()
