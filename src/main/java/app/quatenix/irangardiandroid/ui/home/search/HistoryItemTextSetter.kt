/*
 * Function value that puts a history entry's text into the search view and submits it at once.
 * Null text becomes an empty query.
 */
package app.quatenix.irangardiandroid.ui.home.search

import app.quatenix.irangardiandroid.models.SearchHistoryItemModel

internal class HistoryItemTextSetter(
    private val fragment: SearchFragment
) : (SearchHistoryItemModel) -> Unit {
    override fun invoke(item: SearchHistoryItemModel) {
        fragment.binding.searchViewSearchFragment.setQuery(item.text ?: "", true)
    }
}
