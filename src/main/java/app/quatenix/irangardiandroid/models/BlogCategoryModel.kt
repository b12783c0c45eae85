/*
 * Pairs a blog category id with its name; neither property may be null.
 */
package app.quatenix.irangardiandroid.models

data class BlogCategoryModel (val id: Int, val name: String)
