/*
 * Maps a search filter item to its name as a one-argument function.
 */
package app.quatenix.irangardiandroid.ui.home.search

private object SearchFilterNameFirst : Function1<SearchFilterListItem, CharSequence> {
    override fun invoke(it: SearchFilterListItem): CharSequence {
        return it.name
    }
}
