/*
 * Holds blog posts read from the JSON key "data", with integer counters and optional related
 * posts.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class BlogModel(
    @SerializedName("data") val blogs_list_data: List<BlogDataItemModel>,

    val current_page: Int,
    val per_page: Int,
    val total: Int,
    val from: Int,
    val last_page: Int,

    val related: List<BlogDataItemModel>? = null
)
