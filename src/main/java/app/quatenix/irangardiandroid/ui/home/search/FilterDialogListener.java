/*
 * Callback keyed by a filterFor string: one method hands over a chosen list of
 * SearchFilterListItem, and the other asks for the list currently held for that same key.
 */
package app.quatenix.irangardiandroid.ui.home.search;

import java.util.List;

public interface FilterDialogListener {
    public void onItemsSelected(List<SearchFilterListItem> items, String filterFor);
    public List<SearchFilterListItem> getSelectedItems(String filterFor);
}
