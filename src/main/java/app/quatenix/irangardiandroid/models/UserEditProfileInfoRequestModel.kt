/*
 * Holds edited profile values; every field is required and non-null, including numeric location
 * ids.
 */
package app.quatenix.irangardiandroid.models

data class UserEditProfileInfoRequestModel(
    val first_name: String,
    val last_name: String,
    val email: String,
    val mobile: String,
    val height: Int,
    val weight: Int,
    val city_id: Int,
    val province_id: Int
)
