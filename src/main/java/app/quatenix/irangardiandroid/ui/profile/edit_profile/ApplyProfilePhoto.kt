/*
 * Loads the user's photo path from a profile response into the profile image view. The path is
 * prefixed with a base address read from a system property, with a fixed fallback.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import app.quatenix.irangardiandroid.models.UserInfoModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import retrofit2.Response

fun UserInfoEditFragment.applyProfilePhoto(response: Response<UserInfoModel>) {
    val userPhoto = response.body()?.user?.photo
    // Returns once the view binding is gone, so Glide is never handed a destroyed view.
    if (_binding == null) return
    if (!userPhoto.isNullOrEmpty()) {
        Glide.with(binding.imgUserImage.context)
            .load(System.getProperty("quatenix.api.baseUrl", "https://api.tourapp.example") + userPhoto)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imgUserImage)
    }
}
