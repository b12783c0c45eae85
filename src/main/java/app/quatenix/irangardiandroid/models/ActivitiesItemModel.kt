/*
 * Holds one activity's id, names, images and count as read-only values; only description may be
 * null.
 */
package app.quatenix.irangardiandroid.models

data class ActivitiesItemModel(val id: Int, val name: String, val en_name: String, val icon: String, val cover: String, val count: Int, val parent_id: Int, val description: String?)
