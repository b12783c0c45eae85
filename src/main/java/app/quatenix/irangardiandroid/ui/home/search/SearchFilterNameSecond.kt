/*
 * Maps a filter item to its name; being private, it is visible only in this file.
 */
package app.quatenix.irangardiandroid.ui.home.search

private object SearchFilterNameSecond : Function1<SearchFilterListItem, CharSequence> {
    override fun invoke(it: SearchFilterListItem): CharSequence {
        return it.name
    }
}
