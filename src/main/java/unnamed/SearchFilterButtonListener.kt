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
                // واقعاً همهٔ چیپ‌ها و انتخاب‌ها حذف شوند
                dialog.selectedItems.clear()
                // Chips must leave the group before chipViews is cleared; once the map is emptied
                // nothing here can find them, and they would stay on screen.
                dialog.chipViews.values.forEach { dialog.binding!!.chipGroup.removeView(it) }
                dialog.chipViews.clear()

                dialog.updateSummary()
                dialog.adapter?.notifyDataSetChanged()
            }
            // Select
            else -> {
                // The selection is reported before dismiss, so the listener gets it while the
                // dialog is still open.
                dialog.listener.onItemsSelected(dialog.selectedItems, dialog.filterType)
                dialog.dismiss()
            }
        }
    }
}
