/*
 * Function object that returns a new CoverCardAdapter, constructed with its flag set to true, on
 * each call.
 */
package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.adapters.CoverCardAdapter

internal object FeaturedListsAdapterFactory : () -> CoverCardAdapter {
    override fun invoke(): CoverCardAdapter = CoverCardAdapter(true)
}
