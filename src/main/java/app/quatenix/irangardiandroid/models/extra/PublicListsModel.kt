/*
 * Wraps an optional list of entries under the placeCustomList field.
 */
package app.quatenix.irangardiandroid.models.extra

data class PublicListsModel(
    val placeCustomList: List<PublicListItemModel>?
)
