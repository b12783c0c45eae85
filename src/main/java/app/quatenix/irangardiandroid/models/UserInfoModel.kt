/*
 * Wraps exactly one non-null UserModel, exposed as the user property.
 */
package app.quatenix.irangardiandroid.models

data class UserInfoModel(
    val user: UserModel
)
