/*
 * Password-reset body: Gson sends otpCode as otp_code and confirmPassword as c_password; mobile
 * and email are nullable.
 */
package app.quatenix.irangardiandroid.ui.login.loginModels

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequestModel(
    @SerializedName("otp_code") val otpCode: String,
    val mobile: String?,
    val email: String?,
    val password: String,
    @SerializedName("c_password") val confirmPassword: String
)
