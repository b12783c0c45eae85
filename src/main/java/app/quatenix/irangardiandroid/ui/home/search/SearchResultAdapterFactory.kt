/*
 * Function value that builds a new SearchResultAdapter on each invocation.
 */
package app.quatenix.irangardiandroid.ui.home.search

import app.quatenix.irangardiandroid.adapters.SearchResultAdapter

internal object SearchResultAdapterFactory : () -> SearchResultAdapter {
    override fun invoke(): SearchResultAdapter {
        return SearchResultAdapter()
    }
}
