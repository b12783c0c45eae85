/*
 * Fills a caller's builder with one lookup expression: first an input that reads a feature's type,
 * then a fixed run of type-to-icon pairs, then a fallback icon id.
 */
package app.quatenix.irangardiandroid.ui.home.map

import d4.a_2
import java.util.ArrayList

/** Builds the `match` expression that maps a feature's `type` property to its map icon id. */
internal fun addClusterIconMatch(builder: a_2) {
    // A separate builder holds the type lookup, and its finished result goes onto builder.p before
    // any pair.
    val get = a_2("get")
    get.k("type") // field name
    (builder.p as ArrayList<Any?>).add(get.c()) // input

    // Labels and ids pass through as written, so casing and spaces like "National Park" are kept.
    fun pair(label: String, id: String) {
        builder.l { k(label); k(id) }
    }
    pair("canyoning", "img_canyoning_map-icon")
    pair("cave", "img_cave_map-icon")
    pair("conteryside", "img_conteryside_map-icon")
    pair("Beach", "img_Beach_map-icon")
    pair("Dam", "img_Dam_map-icon")
    pair("desert", "img_desert_map-icon")
    pair("grass", "img_grass_map-icon")
    pair("islands", "img_islands_map-icon")
    pair("jangles", "img_jangles_map-icon")
    pair("Lake", "img_Lake_map-icon")
    pair("mountain", "img_mountain_map-icon")
    pair("National Park", "img_National_Park_map-icon")
    pair("ponds", "img_ponds_map-icon")
    pair("protected areas", "img_protected_areas_map-icon")
    pair("rivers", "img_rivers_map-icon")
    pair("villages", "img_villages_map-icon")
    pair("waterfall", "img_waterfall_map-icon")
    pair("Wildlife sanctuaries", "img_Wildlife_sanctuaries_map-icon")
    pair("no_type_place", "no_type_place-icon")

    // Added after the last pair, so it is the final value the builder receives.
    builder.k("default-icon") // default
}
