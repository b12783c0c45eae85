/*
 * Fetches the user's search history with the token sent as a bearer header. It returns the raw
 * Retrofit response for the caller to inspect.
 */
package app.quatenix.irangardiandroid.ui.home.search

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.SearchHistoryModel
import retrofit2.Response

internal suspend fun loadSearchHistoryResponse(token: String): Response<SearchHistoryModel> {
    return RetrofitInstance.api.getSearchHistory("Bearer $token")
}
