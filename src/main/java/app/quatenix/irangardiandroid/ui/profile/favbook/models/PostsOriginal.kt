/*
 * Saved posts split into bookmarks and favorites, with no custom collections.
 */
package app.quatenix.irangardiandroid.ui.profile.favbook.models

data class PostsOriginal(
    val bookmarks: List<PostFavBookModel>,
    val favorites: List<PostFavBookModel>
)
