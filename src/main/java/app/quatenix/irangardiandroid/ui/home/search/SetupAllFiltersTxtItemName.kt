/*
 * Maps a filter list item to its name as a CharSequence.
 */
package app.quatenix.irangardiandroid.ui.home.search

class SetupAllFiltersTxtItemName() : (SearchFilterListItem) -> CharSequence {
    override fun invoke(item: SearchFilterListItem): CharSequence {
        return item.name
    }
}
