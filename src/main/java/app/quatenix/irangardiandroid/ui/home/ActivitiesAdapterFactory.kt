/*
 * Object usable as a no-argument function that builds a new ActivitiesAdapter on each call.
 */
package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.adapters.ActivitiesAdapter

internal object ActivitiesAdapterFactory : () -> ActivitiesAdapter {
    override fun invoke(): ActivitiesAdapter = ActivitiesAdapter()
}
