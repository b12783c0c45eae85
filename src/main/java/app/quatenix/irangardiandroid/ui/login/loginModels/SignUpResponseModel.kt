package app.quatenix.irangardiandroid.ui.login.loginModels

/**
 * The plain answer of the sign-up, comment, rating and profile calls: the server's message text.
 */
data class SignUpResponseModel(val message: String)
