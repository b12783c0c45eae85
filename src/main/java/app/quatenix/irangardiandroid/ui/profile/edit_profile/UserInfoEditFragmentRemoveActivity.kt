package app.quatenix.irangardiandroid.ui.profile.edit_profile

import I5.O_2

import android.util.Log
import android.widget.Toast

import app.quatenix.irangardiandroid.models.SubActivitiesModel
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpResponseModel

import kotlinx.coroutines.delay

suspend fun UserInfoEditFragment.removeActivityResult(
    responseRemoveAct: O_2<SignUpResponseModel>,
    item: SubActivitiesModel
) {
    Log.i("remove_act", responseRemoveAct.a.toString())
    delay(200)
    loadingDialogFragment?.dismiss()
    loadingDialogFragment = null
    // Only a code of exactly 200 removes the item; any other value leaves the list and count
    // unchanged.
    if (responseRemoveAct.a.r == 200) {
        userFavActivitiesAdapter.deleteItem(item.id)
        // Keeps the count from refreshUserInfo in step with the adapter.
        user_fav_count--
        binding.txtUserFavActivitiesQty.text = "$user_fav_count مورد"
    } else {
        Toast.makeText(context, "خطا در اجرای درخواست", Toast.LENGTH_SHORT).show()
    }
}
