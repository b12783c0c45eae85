/*
 * Handles the adapter's load-more callback by advancing the shared page counter. While pages
 * remain, it shows the load-more panel and launches FilterSearchLoadMore on an IO coroutine bound
 * to the fragment's lifecycle.
 */
package app.quatenix.irangardiandroid.ui.home.search

import androidx.lifecycle.lifecycleScope
import app.quatenix.irangardiandroid.adapters.SearchResultAdapter
import app.quatenix.irangardiandroid.models.FilterPlacesModel
import retrofit2.Response
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilterSearchLoadMoreListener(
    private val currentPage: Ref.IntRef,
    private val lastPage: Ref.IntRef,
    private val isLastPage: Ref.BooleanRef,
    private val fragment: SearchFragment,
    private val responseFilteredPlaces: Ref.ObjectRef<Response<FilterPlacesModel>?>,
    private val queries: HashMap<String, String>,
) : SearchResultAdapter.OnLoadMoreListener {
    override fun onLoadMore() {
        // The counter moves before the check, so with lastPage 3 a call at page 3 moves it to 4
        // and loads nothing. A failed fetch steps it back.
        currentPage.element++
        if (currentPage.element <= lastPage.element && !isLastPage.element) {
            fragment.slideUpAndShow(fragment.binding.lyLoadMore)
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                FilterSearchLoadMore(
                    responseFilteredPlaces = responseFilteredPlaces,
                    queries = queries,
                    currentPage = currentPage,
                    fragment = fragment,
                    lastPage = lastPage,
                    isLastPage = isLastPage,
                ).run()
            }
        }
    }
}
