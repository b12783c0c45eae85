/*
 * Removes a favourite sub-activity by id, then passes the raw response and the item to the
 * fragment's removeActivityResult on the main thread, which decides what the UI shows.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.SubActivitiesModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun removeUserFavAct(fragment: UserInfoEditFragment, item: SubActivitiesModel) {
  try {
    val token = TokenManager.getToken(fragment.requireContext())
    val responseRemoveAct = RetrofitInstance.api.remove_user_fav_act(item.id, "Bearer $token")
    withContext(Dispatchers.Main) {
      fragment.removeActivityResult(responseRemoveAct, item)
    }
  } catch (_: Exception) {
    // Exceptions from the token lookup or the request go to the fragment's error cleanup instead
    // of propagating.
    withContext(Dispatchers.Main) { fragment.dismissLoadingOnError() }
  }
}
