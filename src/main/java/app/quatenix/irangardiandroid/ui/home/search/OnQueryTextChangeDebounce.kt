/*
 * Waits the fragment's debounce delay, then clears filters, rebuilds the filter text and searches.
 * Cancellation during the delay skips all three steps.
 */
package app.quatenix.irangardiandroid.ui.home.search

import kotlinx.coroutines.delay

internal suspend fun onQueryTextChangeDebounce(fragment: SearchFragment) {
    delay(fragment.searchDebounceMs)
    fragment.empty_filters()
    fragment.setup_all_filters_txt()
    fragment.search_text()
}
