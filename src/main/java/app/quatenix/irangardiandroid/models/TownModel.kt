/*
 * Describes a town by id and name; cover, icon and province_id may each be null.
 */
package app.quatenix.irangardiandroid.models

data class TownModel(
    val id: Int,
    val name: String,
    val cover: String? = null,
    val icon: String? = null,
    val province_id: Int? = null
)
