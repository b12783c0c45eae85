/*
 * Function object whose invoke call builds a fresh PlacesAdapter with no arguments.
 */
package app.quatenix.irangardiandroid.ui.details

import app.quatenix.irangardiandroid.adapters.PlacesAdapter

object CreatePlacesAdapter : () -> PlacesAdapter {

    override fun invoke(): PlacesAdapter {
        return PlacesAdapter(
        )
    }
}
