/*
 * Carries a password change for Gson, sending the current and confirmation passwords under the
 * current_password and c_password keys.
 */
package app.quatenix.irangardiandroid.models.extra

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequestModel(
    @SerializedName("current_password") val currentPassword: String,
    val password: String,
    @SerializedName("c_password") val confirmPassword: String
)
