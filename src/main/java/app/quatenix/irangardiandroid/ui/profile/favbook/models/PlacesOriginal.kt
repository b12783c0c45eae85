/*
 * Splits saved places into bookmarks, favorites and custom collections.
 */
package app.quatenix.irangardiandroid.ui.profile.favbook.models

data class PlacesOriginal(
    val bookmarks: List<PlaceFavBookModel>,
    val customs: List<CustomModel>,
    val favorites: List<PlaceFavBookModel>
)
