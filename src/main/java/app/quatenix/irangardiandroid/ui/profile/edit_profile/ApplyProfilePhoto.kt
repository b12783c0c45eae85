package app.quatenix.irangardiandroid.ui.profile.edit_profile

import I5.O_2
import app.quatenix.irangardiandroid.models.UserInfoModel
import com.bumptech.glide.Glide
import d2.k
import m2.b_2

fun UserInfoEditFragment.applyProfilePhoto(response: O_2<UserInfoModel>) {
    val userPhoto = response.b?.user?.photo
    // Returns once the view is gone so the binding isn't touched; a null or empty photo keeps the
    // current image.
    if (_binding == null) return
    if (!userPhoto.isNullOrEmpty()) {
        Glide.with(binding.imgUserImage.context)
            .load("https://api.tourapp.example" + userPhoto)
            .f(k.d)
            .G(b_2.c())
            .into(binding.imgUserImage)
    }
}
