/*
 * Closes and clears the loading dialog, then shows a connection error toast.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import android.widget.Toast

fun UserInfoEditFragment.showLoadError() {
    loadingDialogFragment?.dismiss()
    loadingDialogFragment = null
    Toast.makeText(context, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show()
}
