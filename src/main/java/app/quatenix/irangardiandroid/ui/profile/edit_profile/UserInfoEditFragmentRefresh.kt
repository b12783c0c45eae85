/*
 * Fills the profile edit screen from five responses the fragment already holds: user info,
 * favourite activities, sub-activities, provinces and cities. After a short pause it closes the
 * loading dialog, then stops with an error toast if any response failed or the user is missing.
 * Otherwise it fills the form, then applies the favourite activities and later the sub-activity
 * list, each after a delay. The binding is checked again after every suspension, because the view
 * may be destroyed meanwhile. Along the way it sets the fragment's shared state user_province,
 * user_city, favActs and user_fav_count.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import android.widget.Toast

import app.quatenix.irangardiandroid.models.UserModel
import app.quatenix.irangardiandroid.ui.home.search.SearchFilterListItem

import kotlinx.coroutines.delay

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

suspend fun UserInfoEditFragment.refreshUserInfo() {
    delay(500)
    loadingDialogFragment?.dismiss()
    loadingDialogFragment = null
    if (_binding == null) return
    val data: UserModel? = responseUserInfo.body()?.user
    // every response is checked before deciding, then the user must be present
    if (!responseUserInfo.isSuccessful or !responseUserFavActivities.isSuccessful or !responseSubActivities.isSuccessful or !responseProvinces.isSuccessful or !responseCity.isSuccessful || data == null) {
        Toast.makeText(context, "خطا در ارتیاط با سرور", Toast.LENGTH_SHORT).show()
        return
    }
    // --- اطلاعات کاربری ---
    binding.run {
        if (!data.photo.isNullOrEmpty()) {
            // The photo value is treated as a path appended to the base URL from the
            // quatenix.api.baseUrl system property, or the built-in default when that property is
            // unset.
            Glide.with(imgUserImage.context).load(System.getProperty("quatenix.api.baseUrl", "https://api.tourapp.example") + data.photo)
                .diskCacheStrategy(DiskCacheStrategy.DATA).transition(DrawableTransitionOptions.withCrossFade())
                .into(imgUserImage)
        }
        txtUsername.text = data.username
        edtName.setText(data.first_name)
        edtFamily.setText(data.last_name)
        edtEmail.setText(data.email)
        edtMobile.setText(data.mobile)
        // Only one contact field is locked: email stays editable whenever the mobile is active,
        // even if email is active too.
        if (data.isMobileActive()) {
            edtMobileLy.isEnabled = false
        } else if (data.isEmailActive()) {
            edtEmailLy.isEnabled = false
        }
        // A null height counts as 0.0, so height, weight, province and city are filled only for
        // users with a nonzero height.
        if ((data.height ?: 0.0) != 0.0) {
            // toInt truncates, so a height of 175.9 shows as 175.
            edtUserHeight.setText(data.height?.toInt()?.toString())
            edtUserWeight.setText(data.Weight?.toInt()?.toString())
            txtUserProvince.text =
                responseProvinces.body()?.provinces?.firstOrNull { it.id == data.province_id }?.name
            txtUserCity.text =
                responseCity.body()?.city?.firstOrNull { it.id == data.city_id }?.name
            responseProvinces.body()?.provinces?.firstOrNull { it.id == data.province_id }
                ?.let {
                    user_province = SearchFilterListItem(
                        it.id,
                        it.name
                    )
                }
            responseCity.body()?.city
                ?.firstOrNull { it.id == data.city_id }?.let {
                    user_city = SearchFilterListItem(
                        it.id,
                        it.name
                    )
                }
        }
    }
    // --- فعالیت‌های مورد علاقه ---
    delay(700)
    if (_binding == null) return
    // The adapter gets its own mutable copy, while favActs keeps the read-only list whose size
    // seeds the count label.
    userFavActivitiesAdapter.dataList =
        (responseUserFavActivities.body()?.userActivities?.userActivity ?: emptyList()).toMutableList()
    favActs = responseUserFavActivities.body()?.userActivities?.userActivity ?: emptyList()
    user_fav_count = favActs.size
    binding.txtUserFavActivitiesQty.text = "$user_fav_count مورد"
    renderFavChips()
    delay(700)
    if (_binding == null) return
    subActivitiesAdapter.dataList = (responseSubActivities.body() ?: emptyList()).toMutableList()
}
