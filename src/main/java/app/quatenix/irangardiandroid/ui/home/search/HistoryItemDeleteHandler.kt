/*
 * Wraps the fragment's single-item delete as a plain function value, so anything expecting
 * (SearchHistoryItemModel) -> Unit can trigger it.
 */
package app.quatenix.irangardiandroid.ui.home.search

import app.quatenix.irangardiandroid.models.SearchHistoryItemModel

internal class HistoryItemDeleteHandler(
    private val fragment: SearchFragment
) : (SearchHistoryItemModel) -> Unit {
    override fun invoke(item: SearchHistoryItemModel) {
        fragment.deleteHistoryItem(item)
    }
}
