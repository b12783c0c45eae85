/*
 * Callable object that builds a fresh ActivitiesAdapter, passing false, each time it is invoked.
 */
package app.quatenix.irangardiandroid.ui.details

import app.quatenix.irangardiandroid.adapters.ActivitiesAdapter

internal object ActivitiesAdapterInitializer :
    () -> ActivitiesAdapter {
    override fun invoke(): ActivitiesAdapter = ActivitiesAdapter(false)
}
