/*
 * Wraps a list of search history entries; the list itself may be null.
 */
package app.quatenix.irangardiandroid.models

data class SearchHistoryModel(
    val history: List<SearchHistoryItemModel>?
)
