/*
 * One page of filtered places, with page numbers for fetching further pages.
 */
package app.quatenix.irangardiandroid.models

data class FilterPlacesItemModel(
    val data: List<PlacesDetailsItemModel>,
    val current_page: Int,
    val last_page: Int,
)
