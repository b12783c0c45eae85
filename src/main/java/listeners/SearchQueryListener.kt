package listeners

import androidx.appcompat.widget.SearchView
import unnamed.SearchFilterDialog

/**
 * Query listener of a search box, chosen by `kind`; kind 9 narrows the filter dialog's list as the
 * text changes. Submit is left to the SearchView.
 */
class SearchQueryListener(private val kind: Int, private val target: Any) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        when (kind) {
            9 -> (target as SearchFilterDialog).adapter?.applyFilter(newText.orEmpty())
            else -> return false
        }
        return true
    }
}
