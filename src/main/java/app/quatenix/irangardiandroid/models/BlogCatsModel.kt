/*
 * Has the same id and name shape as BlogCategoryModel, yet instances of the two never compare
 * equal.
 */
package app.quatenix.irangardiandroid.models

data class BlogCatsModel (val id: Int, val name: String)
