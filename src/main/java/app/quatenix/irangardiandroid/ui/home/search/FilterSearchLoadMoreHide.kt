/*
 * Called after a load-more page is appended. When the page counters meet, it marks the last page
 * and tells the adapter. It always slides the load-more panel away.
 */
package app.quatenix.irangardiandroid.ui.home.search

import kotlin.jvm.internal.Ref

internal class FilterSearchLoadMoreHide(
    private val currentPage: Ref.IntRef,
    private val lastPage: Ref.IntRef,
    private val isLastPage: Ref.BooleanRef,
    private val fragment: SearchFragment,
) {
    suspend fun run() {
        if (currentPage.element == lastPage.element) {
            isLastPage.element = true
            fragment.searchResultAdapter.setIsLastPage(isLastPage.element)
        }
        fragment.slideDownAndHide(fragment.binding.lyLoadMore)
    }
}
