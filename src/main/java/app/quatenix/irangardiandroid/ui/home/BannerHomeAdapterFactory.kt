/*
 * Function object that returns a new BannerHomeAdapter on each invocation and keeps no shared
 * state.
 */
package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.adapters.BannerHomeAdapter

internal object BannerHomeAdapterFactory : () -> BannerHomeAdapter {
    override fun invoke(): BannerHomeAdapter = BannerHomeAdapter()
}
