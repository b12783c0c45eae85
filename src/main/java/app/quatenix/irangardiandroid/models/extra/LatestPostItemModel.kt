/*
 * One post entry with an id and nullable title, photo and slug strings.
 */
package app.quatenix.irangardiandroid.models.extra

data class LatestPostItemModel(
    val id: Int,
    val title: String?,
    val photo: String?,
    val slug: String?
)
