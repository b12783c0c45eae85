/*
 * Wraps an optional page of places under the placeCustomLists field.
 */
package app.quatenix.irangardiandroid.models.extra

data class PublicListPlacesModel(
    val placeCustomLists: PublicListPlacesPage?
)
