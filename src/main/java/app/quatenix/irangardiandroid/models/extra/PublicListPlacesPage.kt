/*
 * Holds one page of place details with its current and last page numbers.
 */
package app.quatenix.irangardiandroid.models.extra

import app.quatenix.irangardiandroid.models.PlacesDetailsItemModel

data class PublicListPlacesPage(
    val data: List<PlacesDetailsItemModel>?,
    val current_page: Int,
    val last_page: Int
)
