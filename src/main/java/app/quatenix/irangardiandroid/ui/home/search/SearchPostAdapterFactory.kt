/*
 * Function value that builds a new SearchPostAdapter on each invocation.
 */
package app.quatenix.irangardiandroid.ui.home.search

import app.quatenix.irangardiandroid.adapters.SearchPostAdapter

internal object SearchPostAdapterFactory : () -> SearchPostAdapter {
    override fun invoke(): SearchPostAdapter {
        return SearchPostAdapter()
    }
}
