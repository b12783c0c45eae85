package app.quatenix.irangardiandroid.ui.login.loginModels

/**
 * The body of the username check: `{username}`.
 */
data class SignUpCheckUsernameRequestModel(val username: String)
