/*
 * Body with a single mobile field, serialized under that name.
 */
package app.quatenix.irangardiandroid.ui.login.loginModels

data class SignUpRequestModel(val mobile: String)
