/*
 * Callable object that creates a new, argument-less CommentsAdapter on every invoke.
 */
package app.quatenix.irangardiandroid.ui.details

import app.quatenix.irangardiandroid.adapters.CommentsAdapter

internal object CommentsAdapterInitializer :
    () -> CommentsAdapter {
    override fun invoke(): CommentsAdapter = CommentsAdapter()
}
