/*
 * Turns responses the filter dialog has already fetched into list items for its `filterType`, then
 * builds the list adapter, the empty-state label and the search listener. It reads the responses
 * and `selectedItems` from the dialog and writes `idNameList` and `adapter` back to it. The
 * responses must therefore be filled before `run` is called. Nothing happens if the binding is
 * null.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.ui.home.search.SearchFilterListItem
import listeners.SearchQueryListener

class LoadFilterItemsTask(private val dialog: SearchFilterDialog) {
    fun run() {
        val b = dialog.binding ?: return
        b.progressFilterDialog.visibility = View.GONE

        // build items by filterType
        when {
            // If `filterType` matches none of the four branches, `idNameList` keeps whatever value
            // it already had.
            dialog.filterType == "acts" ->
                dialog.idNameList = ArrayList((dialog.responseSubActivities.body() ?: emptyList()).map { SearchFilterListItem(it.id, it.name, it.icon) })

            dialog.filterType == "attrs" ->
                dialog.idNameList = ArrayList((dialog.responseAttrCats.body()?.types ?: emptyList()).map { SearchFilterListItem(it.id, it.name, it.icon) })

            dialog.filterType == "provinces" ->
                dialog.idNameList = ArrayList((dialog.responseProvinces.body()?.provinces ?: emptyList()).map { SearchFilterListItem(it.id, it.name) })

            // Cities are limited to the provinces selected so far. For example, if provinces {3}
            // are selected, only cities with `province_id` 3 remain; if no province is selected,
            // every city is listed.
            dialog.filterType == "cities" -> {
                val provMap = (dialog.responseProvinces.body()?.provinces ?: emptyList()).associateBy({ it.id }, { it.name })
                // پروانس‌های انتخاب‌شده از لیسنر رابط
                val selectedProvIds = dialog.listener.getSelectedItems("provinces").map { it.id }.toSet()
                val cities = (dialog.responseCities.body()?.city ?: emptyList())
                    .filter { c -> selectedProvIds.isEmpty() || selectedProvIds.contains(c.province_id) }
                dialog.idNameList = ArrayList(cities.map {
                    // subtitle is null when the city's province is missing from the provinces
                    // response.
                    SearchFilterListItem(it.id, it.name, subtitle = provMap[it.province_id])
                })
            }
        }

        // آداپتر و جست‌وجو
        b.recyclerView.layoutManager = LinearLayoutManager(dialog.context, LinearLayoutManager.VERTICAL, false)
        // In the clear callback, `map` first copies the selected ids into a new list. The loop
        // therefore iterates that copy rather than `selectedItems`.
        dialog.adapter = FilterListAdapter(
            dialog.idNameList,
            isSelected = { i -> dialog.selectedItems.any { it.id == i.id } },
            onItemSelected = { item -> dialog.selectItem(item) },
            onItemDeselected = { item -> dialog.deselectItem(item.id) },
            placeholderIcon = when (dialog.filterType) {
                "acts" -> R.drawable.ic_f_activity
                "provinces", "cities" -> R.drawable.ic_f_pin
                else -> R.drawable.ic_f_category
            },
            onClickClear = {
                dialog.selectedItems.map { it.id }.forEach { id -> dialog.deselectItem(id) }
                b.recyclerView.adapter?.notifyDataSetChanged()
            }
        )
        b.recyclerView.adapter = dialog.adapter
        // The empty label shows only when the built list has no items, for example when the
        // matching response body was null.
        b.txtFilterEmpty.visibility = if (dialog.idNameList.isEmpty()) View.VISIBLE else View.GONE

        b.dialogSearchFilterSearchView.setOnQueryTextListener(SearchQueryListener(9, dialog))
    }
}
