/*
 * Response model; Gson fills access_token from the JSON key of that name.
 */
package app.quatenix.irangardiandroid.ui.login.loginModels

data class UserLoginResponseModel(
    val access_token: String
)
