/*
 * Describes one map place type; all nine fields are non-null, with created_at and updated_at kept
 * as strings.
 */
package app.quatenix.irangardiandroid.models.map

data class MapPlaceTypeModel(
    val cover: String,
    val created_at: String,
    val description: String,
    val en_name: String,
    val icon: String,
    val id: Int,
    val local_name: String,
    val name: String,
    val updated_at: String
)
