/*
 * Callable object that creates a new BlogAdapter with BlogViewShape.SIMPLE on every invoke.
 */
package app.quatenix.irangardiandroid.ui.details

import app.quatenix.irangardiandroid.adapters.BlogAdapter
import app.quatenix.irangardiandroid.adapters.BlogViewShape

internal object BlogSimpleAdapterInitializer :
    () -> BlogAdapter {
    override fun invoke(): BlogAdapter =
        BlogAdapter(BlogViewShape.SIMPLE)
}
