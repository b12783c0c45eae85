/*
 * Records a search analytics event with the entered term, then sends the text search request and
 * returns the raw Retrofit response for the caller to inspect.
 */
package app.quatenix.irangardiandroid.ui.home.search

import app.quatenix.irangardiandroid.Analytics
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.SearchResultModel
import retrofit2.Response

/**
 * Track the search event, then request text search results.
 */
internal class SearchTextResponse(
    private val searchText: String,
    private val token: String?,
) {
    suspend fun run(): Response<SearchResultModel> {
        Analytics.event("search", mapOf("search_term" to searchText))

        // A null or empty token passes null instead of a bare "Bearer " string.
        val bearerToken = if (!token.isNullOrEmpty()) {
            "Bearer $token"
        } else {
            null
        }
        return RetrofitInstance.api.getTextSearchResult(searchText, bearerToken)
    }
}
