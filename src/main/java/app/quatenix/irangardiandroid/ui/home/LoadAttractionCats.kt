/*
 * Suspends on the shared Retrofit API for attraction categories and returns the Response
 * unchecked, so callers handle failure.
 */
package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.AttractionCatsModel
import retrofit2.Response

internal suspend fun loadAttractionCats(): Response<AttractionCatsModel> = RetrofitInstance.api.getAttractionCats()
