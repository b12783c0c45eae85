/*
 * Requests filter results for the current page, stores the response in the shared holder, then
 * switches to Main to render it through FilterSearchShowResults. Any exception, whether from the
 * call or from rendering, is logged and only hides the progress indicator.
 */
package app.quatenix.irangardiandroid.ui.home.search

import android.util.Log
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.FilterPlacesModel
import retrofit2.Response
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetch results for the filter queries, then render them on Main.
 */
internal class FilterSearchRequest(
    private val responseFilteredPlaces: Ref.ObjectRef<Response<FilterPlacesModel>?>,
    private val queries: HashMap<String, String>,
    private val currentPage: Ref.IntRef,
    private val fragment: SearchFragment,
    private val lastPage: Ref.IntRef,
    private val isLastPage: Ref.BooleanRef,
) {
    suspend fun run() {
        try {
            val response = RetrofitInstance.api.getFilterSearchResult(queries, currentPage.element)
            // Stored before rendering because FilterSearchShowResults reads it back with a non-null
            // assertion.
            responseFilteredPlaces.element = response

            // The text form of the raw OkHttp response carries the status code and request URL, so
            // the log shows which request was answered and how.
            Log.i("search_filter", response.raw().toString())

            withContext(Dispatchers.Main) {
                FilterSearchShowResults(
                    responseFilteredPlaces = responseFilteredPlaces,
                    fragment = fragment,
                    lastPage = lastPage,
                    currentPage = currentPage,
                    isLastPage = isLastPage,
                ).run()
            }
        } catch (exception: Exception) {
            Log.i("main_frag_scope_exc", exception.toString())

            // The catch block runs on the caller's dispatcher, but view changes must happen on
            // Main.
            withContext(Dispatchers.Main) {
                FilterSearchHideProgress(fragment).run()
            }
        }
    }
}
