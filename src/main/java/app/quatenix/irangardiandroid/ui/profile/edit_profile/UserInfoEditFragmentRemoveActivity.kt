/*
 * Applies the result of removing a favourite activity after closing the loading dialog. Only an
 * exact 200 removes the item from the adapter and decrements the shown count. Any other code,
 * including other 2xx codes, shows an error toast instead.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import android.util.Log
import android.widget.Toast

import app.quatenix.irangardiandroid.models.SubActivitiesModel
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpResponseModel

import kotlinx.coroutines.delay

import retrofit2.Response

suspend fun UserInfoEditFragment.removeActivityResult(
    responseRemoveAct: Response<SignUpResponseModel>,
    item: SubActivitiesModel
) {
    Log.i("remove_act", responseRemoveAct.raw().toString())
    delay(200)
    loadingDialogFragment?.dismiss()
    loadingDialogFragment = null
    if (view == null) return
    if (responseRemoveAct.code() == 200) {
        userFavActivitiesAdapter.deleteItem(item.id)
        user_fav_count--
        binding.txtUserFavActivitiesQty.text = "$user_fav_count مورد"
    } else {
        Toast.makeText(context, "خطا در اجرای درخواست", Toast.LENGTH_SHORT).show()
    }
}
