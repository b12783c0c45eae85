/*
 * Hides the upload progress bar and shows a short connection-error toast.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import android.view.View
import android.widget.Toast

fun UserInfoEditFragment.showUploadConnectionError() {
    binding.progressUploadUserImage.visibility = View.GONE
    Toast.makeText(requireContext(), "خطا در اتصال به سرور", Toast.LENGTH_SHORT).show()
}
