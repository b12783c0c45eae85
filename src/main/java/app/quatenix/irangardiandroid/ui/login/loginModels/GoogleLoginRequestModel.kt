/*
 * JSON request body holding one field, credential, sent under that name.
 */
package app.quatenix.irangardiandroid.ui.login.loginModels

data class GoogleLoginRequestModel(val credential: String)
