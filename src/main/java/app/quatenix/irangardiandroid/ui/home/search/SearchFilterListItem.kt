package app.quatenix.irangardiandroid.ui.home.search

/**
 * Equality compares all four fields, not just id.
 */
data class SearchFilterListItem(
    val id: Int,
    val name: String,
    val icon: String? = null,
    /** Optional subtitle of the item. */
    val subtitle: String? = null,
)
