/*
 * Closes the fragment's loading dialog after a half-second delay, then reports the profile-update
 * response in a toast. It touches views, so it must run on the main thread.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import android.widget.Toast

import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpResponseModel

import kotlinx.coroutines.delay

import retrofit2.Response

internal suspend fun showEditUserInfoResult(fragment: UserInfoEditFragment, responseEditUserInfo: Response<SignUpResponseModel>) {
  delay(500L)
  fragment.loadingDialogFragment?.dismiss()
  fragment.loadingDialogFragment = null
  // A 201 shows a fixed success message, and any non-2xx code shows the server's error body text.
  // A 2xx other than 201 shows nothing.
  if (responseEditUserInfo.code() == 201) {
    Toast.makeText(fragment.context, "بروزرسانی اطلاعات شما با موفقیت انجام شد", Toast.LENGTH_SHORT).show()
  } else if (!responseEditUserInfo.isSuccessful()) {
    Toast.makeText(fragment.context, responseEditUserInfo.errorBody()?.string(), Toast.LENGTH_LONG).show()
  }
}
