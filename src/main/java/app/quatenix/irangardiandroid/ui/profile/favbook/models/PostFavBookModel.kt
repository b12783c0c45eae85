/*
 * One saved blog post entry, and its post may be null.
 */
package app.quatenix.irangardiandroid.ui.profile.favbook.models

import app.quatenix.irangardiandroid.models.BlogDataItemModel

data class PostFavBookModel(
    val post: BlogDataItemModel?
)
