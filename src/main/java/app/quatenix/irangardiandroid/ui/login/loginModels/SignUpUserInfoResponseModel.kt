/*
 * Gson reads JSON key "0" into an OriginalMessage, plus message.
 */
package app.quatenix.irangardiandroid.ui.login.loginModels

import com.google.gson.annotations.SerializedName

data class SignUpUserInfoResponseModel(
    @SerializedName("0") val `0`: OriginalMessage,
    val message: String
)
