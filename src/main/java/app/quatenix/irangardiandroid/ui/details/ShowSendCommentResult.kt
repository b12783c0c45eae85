/*
 * Updates the comment form from a send-comment response; sendPlaceComment calls it on the main
 * thread.
 */
package app.quatenix.irangardiandroid.ui.details

import android.view.View
import android.widget.Toast
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpResponseModel
import retrofit2.Response

internal fun PlacesDetailsActivity.showSendCommentResult(responseSendComment: Response<SignUpResponseModel>) {
    binding.progressSendComment.visibility = View.INVISIBLE

    // Only HTTP 201 counts as success and clears the input before the dialog. Any other code keeps
    // the text, re-enables the field and shows the same toast text sendPlaceComment uses on
    // exceptions.
    if (responseSendComment.code() == 201) {
        binding.edtUserComment.text.clear()
        binding.edtUserComment.isEnabled = true
        // نمایش دیالوگ موفقیت
        show_comment_success_dialog()
    } else {
        binding.edtUserComment.isEnabled = true
        Toast.makeText(this, "خطا در ارسال نظر", Toast.LENGTH_SHORT).show()
    }
}
