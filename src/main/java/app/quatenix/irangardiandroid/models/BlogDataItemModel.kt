/*
 * One blog post as JSON-mapped data, nesting categories, comments, a CollectionModel and optional
 * podcast and place lists.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Annotated names equal property names, so renaming those properties keeps their JSON keys.
 */
data class BlogDataItemModel(
    val id: Int,
    val user_id: Int,
    val title: String,
    val summary: String,
    val post: String,
    val photo: String,
    val created_at: String,
    val updated_at: String,

    @SerializedName("categories")
    val categories: List<BlogCategoryModel>,

    @SerializedName("collection")
    val collection: CollectionModel,

    @SerializedName("comments")
    val comments: List<CommentsModel>,

    val podcasts: List<BlogPodcastModel>? = null,
    val places: List<PlacesDetailsItemModel>? = null

)
