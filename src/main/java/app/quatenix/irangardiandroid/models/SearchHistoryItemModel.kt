/*
 * Holds one search history entry: a numeric id and text that may be null.
 */
package app.quatenix.irangardiandroid.models

data class SearchHistoryItemModel(
    val id: Int,
    val text: String?
)
