/*
 * Function object that returns a new PlacesAdapter on each invocation.
 */
package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.adapters.PlacesAdapter

internal object PlacesMostViewAdapterFactory : () -> PlacesAdapter {
    override fun invoke(): PlacesAdapter = PlacesAdapter()
}
