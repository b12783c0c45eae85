package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.adapters.CoverCardAdapter

// Creates the adapter for the province cards.
internal object HomeFragmentProvincesAdapter : () -> CoverCardAdapter {
    /**
     * Each call builds a new adapter, so the caller must keep the instance it binds.
     */
    override fun invoke() = CoverCardAdapter()
}
