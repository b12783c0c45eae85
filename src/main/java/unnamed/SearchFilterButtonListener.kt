package unnamed

import android.view.View

/**
 * Click listener for the filter dialog's buttons, selected by `kind`.
 *
 * - kind 0 = Clear: removes all chips and selected items, updates the summary, and
 *   notifies the adapter.
 * - any other kind = Select: reports the current selection to the listener and
 *   dismisses the dialog.
 */
class SearchFilterButtonListener(
    private val dialog: SearchFilterDialog,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // Clear
            0 -> {
                val d = dialog
                // واقعاً همهٔ چیپ‌ها و انتخاب‌ها حذف شوند
                d.selectedItems.clear()
                // Chips must leave the group before chipViews is cleared; once the map is emptied
                // nothing here can find them, and they would stay on screen.
                d.chipViews.values.forEach { d.binding!!.chipGroup.removeView(it) }
                d.chipViews.clear()

                d.updateSummary()
                d.adapter?.notifyDataSetChanged()
            }
            // Select
            else -> {
                val d = dialog
                // The selection is reported before dismiss, so the listener gets it while the
                // dialog is still open.
                d.listener.onItemsSelected(d.selectedItems, d.filterType)
                d.dismiss()
            }
        }
    }
}
