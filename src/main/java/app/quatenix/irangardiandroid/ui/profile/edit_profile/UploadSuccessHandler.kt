/*
 * Hides the upload progress bar, then shows a success or failure toast based on the HTTP status.
 * Only a successful upload refreshes the profile image.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import android.view.View
import android.widget.Toast
import retrofit2.Response

fun UserInfoEditFragment.showUploadResult(response: Response<Unit>) {
    binding.progressUploadUserImage.visibility = View.GONE
    if (response.isSuccessful) {
        Toast.makeText(requireContext(), "تصویر با موفقیت ارسال شد", Toast.LENGTH_SHORT).show()
        update_profile_image()
    } else {
        Toast.makeText(requireContext(), "خطا در ارسال تصویر", Toast.LENGTH_SHORT).show()
    }
}
