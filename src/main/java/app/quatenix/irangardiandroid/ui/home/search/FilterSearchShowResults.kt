/*
 * Renders a fetched filter response: it replaces the adapter's list, toggles the empty-state
 * message, then passes the same shared response to handleFilterPlacesResponse on Main.
 */
package app.quatenix.irangardiandroid.ui.home.search

import android.view.View
import app.quatenix.irangardiandroid.models.FilterPlacesModel
import retrofit2.Response
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FilterSearchShowResults(
    private val responseFilteredPlaces: Ref.ObjectRef<Response<FilterPlacesModel>?>,
    private val fragment: SearchFragment,
    private val lastPage: Ref.IntRef,
    private val currentPage: Ref.IntRef,
    private val isLastPage: Ref.BooleanRef,
) {
    suspend fun run() {
        // A missing body or nested field gives an empty list, so the empty-state message appears
        // instead of a crash.
        val list = responseFilteredPlaces.element!!.body()?.filteredPlaces?.data ?: emptyList()

        fragment.searchResultAdapter.setDataList(list)

        // The adapter is updated in every case, but views are touched only while the binding still
        // exists.
        if (fragment._binding != null) {
            if (list.isEmpty()) {
                fragment.showSearchEmpty("موردی با این فیلترها یافت نشد")
            } else {
                fragment.binding.txtSearchEmpty.visibility = View.GONE
            }
        }

        withContext(Dispatchers.Main) {
            handleFilterPlacesResponse(
                responseFilteredPlaces = responseFilteredPlaces,
                fragment = fragment,
                lastPage = lastPage,
                currentPage = currentPage,
                isLastPage = isLastPage,
            )
        }
    }
}
