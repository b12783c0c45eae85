/*
 * Maps a filter item to its id as text, matching the shape of a joinToString transform.
 */
package app.quatenix.irangardiandroid.ui.home.search

internal object SearchFilterIdMapper : (SearchFilterListItem) -> CharSequence {
    override fun invoke(item: SearchFilterListItem): CharSequence {
        return item.id.toString()
    }
}
