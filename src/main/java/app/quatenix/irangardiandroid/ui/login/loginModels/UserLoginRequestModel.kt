/*
 * Login body holding mobile and password, sent under those JSON keys.
 */
package app.quatenix.irangardiandroid.ui.login.loginModels

data class UserLoginRequestModel(val mobile: String, val password: String)
