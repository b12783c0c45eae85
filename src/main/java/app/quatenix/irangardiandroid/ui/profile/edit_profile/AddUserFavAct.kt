/*
 * Adds a sub-activity to the user's favourites through the API, then updates the fragment on
 * Dispatchers.Main. The token lookup and the request run on whatever dispatcher the caller uses.
 * The fragment's loadingDialogFragment and user_fav_count are shared state that this function
 * reads and changes.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import android.util.Log
import android.widget.Toast

import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.SubActivitiesModel
import app.quatenix.irangardiandroid.models.UserAddFavActRequestModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun addUserFavAct(fragment: UserInfoEditFragment, item: SubActivitiesModel) {
  try {
    val token = TokenManager.getToken(fragment.requireContext())
    // The item id is passed twice, as the first argument and inside the request body, and the
    // stored token is sent with a Bearer prefix.
    val responseAddAct = RetrofitInstance.api.add_user_fav_act(item.id, UserAddFavActRequestModel(item.id), "Bearer $token")
    Log.i("remove_act", responseAddAct.raw().toString())
    withContext(Dispatchers.Main) {
      delay(200L)
      fragment.loadingDialogFragment?.dismiss()
      fragment.loadingDialogFragment = null
      // Only 201 counts as success. Any other code, including another 2xx, shows the generic error
      // toast and leaves the count alone. For example, a count of 3 becomes 4, and the label shows
      // 4 before the unit text.
      if (responseAddAct.code() == 201) {
        fragment.user_fav_count = fragment.user_fav_count + 1
        fragment.binding.txtUserFavActivitiesQty.text = "${fragment.user_fav_count} مورد"
        Toast.makeText(fragment.context, "${item.name} اضافه شد", Toast.LENGTH_SHORT).show()
      } else {
        Toast.makeText(fragment.context, "خطا در اجرای درخواست", Toast.LENGTH_SHORT).show()
      }
    }
  } catch (_: Exception) {
    // Any exception from the token lookup or the request ends up here.
    withContext(Dispatchers.Main) { fragment.dismissLoadingOnError() }
  }
}
