/*
 * Wraps a nullable list of post items in a data field.
 */
package app.quatenix.irangardiandroid.models.extra

data class LatestPostsModel(
    val data: List<LatestPostItemModel>?
)
