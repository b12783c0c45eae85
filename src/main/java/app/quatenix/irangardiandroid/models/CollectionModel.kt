/*
 * Holds a post's bookmark and favorite strings; saved defaults to null.
 */
package app.quatenix.irangardiandroid.models

data class CollectionModel(
    val bookmark: String,
    val favorite: String,
    val saved: String? = null
)
