/*
 * Handles a filter-places response by logging the body, hiding the progress indicator and
 * recording the last page number. It marks paging as finished once the current page reaches that
 * number. Its state is shared with the caller through Ref holders, so the caller sees these
 * updates.
 */
package app.quatenix.irangardiandroid.ui.home.search

import android.util.Log
import android.view.View
import app.quatenix.irangardiandroid.models.FilterPlacesModel
import kotlin.jvm.internal.Ref
import retrofit2.Response

internal fun handleFilterPlacesResponse(
    fragment: SearchFragment,
    responseFilteredPlaces: Ref.ObjectRef<Response<FilterPlacesModel>?>,
    lastPage: Ref.IntRef,
    currentPage: Ref.IntRef,
    isLastPage: Ref.BooleanRef
) {
    // The caller must have stored a response first, because a null value throws here.
    val response = responseFilteredPlaces.element!!
    Log.i("search_filter_res", response.body().toString())
    fragment.binding.progressSearchResult.visibility = View.INVISIBLE
    val body = response.body()
    val filteredPlaces = body?.filteredPlaces
    // Without paging info in the response, treat the result as a single page
    lastPage.element = filteredPlaces?.last_page ?: 1
    // For example, current page 3 with last_page 3 sets isLastPage, and this code never sets the
    // flag back to false.
    if (currentPage.element == lastPage.element) {
        isLastPage.element = true
    }
}
