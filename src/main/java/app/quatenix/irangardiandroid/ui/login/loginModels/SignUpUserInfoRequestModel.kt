/*
 * Sign-up details; Gson sends each snake_case property name unchanged as its JSON key.
 */
package app.quatenix.irangardiandroid.ui.login.loginModels

data class SignUpUserInfoRequestModel(
    val first_name: String,
    val last_name: String,
    val mobile: String,
    val email: String,
    val username: String,
    val password: String,
    val c_password: String,
    val auth_way: String
)
