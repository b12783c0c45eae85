/*
 * Holds one podcast attached to a blog post; title and url may be null.
 */
package app.quatenix.irangardiandroid.models

data class BlogPodcastModel(
    val id: Int,
    val title: String?,
    val url: String?
)
