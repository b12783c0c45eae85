package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.adapters.PlacesAdapter

// Creates the adapter for recently visited places.
internal object HomeFragmentPlacesRecentVisitedAdapter : () -> PlacesAdapter {
    /**
     * Each call builds a new adapter, so the caller must keep the instance it binds.
     */
    override fun invoke() = PlacesAdapter()
}
