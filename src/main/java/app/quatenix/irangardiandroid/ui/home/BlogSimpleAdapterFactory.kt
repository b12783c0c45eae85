/*
 * Function object that builds a new BlogAdapter with the SIMPLE view shape each time it is
 * invoked.
 */
package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.adapters.BlogAdapter
import app.quatenix.irangardiandroid.adapters.BlogViewShape

internal object BlogSimpleAdapterFactory : () -> BlogAdapter {
    override fun invoke(): BlogAdapter = BlogAdapter(BlogViewShape.SIMPLE)
}
