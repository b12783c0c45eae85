/*
 * Hides the filter dialog's progress bar and shows an error toast, skipping everything if the
 * binding is gone.
 */
package unnamed

import android.view.View
import android.widget.Toast

class LoadFilterErrorTask(private val dialog: SearchFilterDialog) {
    fun run() {
        val b = dialog.binding ?: return
        b.progressFilterDialog.visibility = View.GONE
        Toast.makeText(dialog.context, "خطا در دریافت اطلاعات", Toast.LENGTH_SHORT).show()
    }
}
