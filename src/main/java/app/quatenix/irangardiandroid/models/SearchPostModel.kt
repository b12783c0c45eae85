/*
 * Describes one post in search results by id, with nullable title and photo strings.
 */
package app.quatenix.irangardiandroid.models

data class SearchPostModel(
    val id: Int,
    val title: String?,
    val photo: String?
)
