/*
 * Body pairing mobile with mini_code; property names become the JSON keys.
 */
package app.quatenix.irangardiandroid.ui.login.loginModels

data class SignUpConfirmCodeRequestModel(val mobile: String, val mini_code: String)
