/*
 * Holds one attraction category's id, names, images and place count; only description may be null.
 */
package app.quatenix.irangardiandroid.models

data class AttractionCatsItemModel(val id: Int, val name: String, val local_name: String, val en_name: String, val cover: String, val icon: String, val description: String?, val place_count : Int)
