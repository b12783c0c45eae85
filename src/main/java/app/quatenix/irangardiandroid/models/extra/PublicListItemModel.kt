/*
 * Holds one list entry: an integer id plus optional titles, sub-title, description, cover and
 * icon.
 */
package app.quatenix.irangardiandroid.models.extra

data class PublicListItemModel(
    val id: Int,
    val title_fa: String?,
    val title_en: String?,
    val sub_title_fa: String?,
    val description: String?,
    val cover: String?,
    val icon: String?
)
