/*
 * Suspends on the shared Retrofit API for the public custom lists and returns the Response
 * unchecked for callers.
 */
package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.extra.PublicListsModel
import retrofit2.Response

internal suspend fun loadPublicCustomLists(): Response<PublicListsModel> = RetrofitInstance.api.getPublicCustomLists()
