package app.quatenix.irangardiandroid.adapters

/** Card shape of a PlacesAdapter rail; every shape binds recy_places_item. */
enum class PlacesViewShape {
    SIMPLE,
    COVER,
    NEARBY
}
