package app.quatenix.irangardiandroid.ui.home.search

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.FilterPlacesModel
import retrofit2.Response
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetch the next page for the filter queries and append it to the results.
 */
internal class FilterSearchLoadMore(
    private val responseFilteredPlaces: Ref.ObjectRef<Response<FilterPlacesModel>?>,
    private val queries: HashMap<String, String>,
    private val currentPage: Ref.IntRef,
    private val fragment: SearchFragment,
    private val lastPage: Ref.IntRef,
    private val isLastPage: Ref.BooleanRef,
) {
    suspend fun run() {
        // When the request fails, currentPage is stepped back from the value onLoadMore advanced, so
        // the next load-more requests the same page again.
        var fetched = false
        try {
            val response = RetrofitInstance.api.getFilterSearchResult(queries, currentPage.element)
            fetched = true
            responseFilteredPlaces.element = response
            // The panel-hiding and last-page check run only after a successful fetch.
            withContext(Dispatchers.Main) {
                // A missing body or nested field appends an empty list, so the page still counts as
                // loaded. The adapter is updated on the main thread.
                fragment.searchResultAdapter.appendData(responseFilteredPlaces.element!!.body()?.filteredPlaces?.data ?: emptyList())
                FilterSearchLoadMoreHide(
                    currentPage = currentPage,
                    lastPage = lastPage,
                    isLastPage = isLastPage,
                    fragment = fragment,
                ).run()
            }
        } catch (exception: Exception) {
            // A failed request restores the page counter and hides the panel; later failures are
            // ignored.
            if (!fetched) {
                currentPage.element--
                withContext(Dispatchers.Main) { fragment._binding?.let { fragment.slideDownAndHide(it.lyLoadMore) } }
            }
        }
    }
}
