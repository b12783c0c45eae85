/*
 * One saved place entry whose place can be null, while id and photo have defaults for direct
 * construction.
 */
package app.quatenix.irangardiandroid.ui.profile.favbook.models

import app.quatenix.irangardiandroid.models.BannerHomeModel
import app.quatenix.irangardiandroid.models.PlacesDetailsItemModel

data class PlaceFavBookModel(
    val id: Int = 0,
    val place: PlacesDetailsItemModel?,
    val photo: BannerHomeModel? = null
)
