/*
 * Suspends on the shared Retrofit API for the activities data and returns the Response unchecked,
 * so callers handle failure.
 */
package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.ActivitiesModel
import retrofit2.Response

internal suspend fun loadActivities(): Response<ActivitiesModel> = RetrofitInstance.api.getActivities()
