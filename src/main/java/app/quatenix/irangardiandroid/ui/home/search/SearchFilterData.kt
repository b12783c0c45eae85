package app.quatenix.irangardiandroid.ui.home.search

/**
 * Stores the user's selected search filters.
 */
object SearchFilterData {

    /**
     * Map of category-key -> selected filter items.
     */
    var selectedFilterItems: MutableMap<String, List<SearchFilterListItem>> = mutableMapOf()

    /** Elevation range bounds, default 0..50. */
    var elevationRange: IntArray = intArrayOf(0, 50)

    /** Distance range bounds, null when unset. */
    var distanceRange: IntArray? = null

    /** Selected difficulty filter. */
    var hardness: String? = null

    /** Minimum rating filter. */
    var rating = 0
}
