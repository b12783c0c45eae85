package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

/**
 * Almost every field is nullable; only id is always present.
 */
data class UserModel(
    val id: Int,
    val active: Any?,
    val created_at: String?,
    val email: String?,

    // Flexible: may come as boolean, number or string
    val email_active: Any?,

    val first_name: String?,
    val height: Double?,
    @SerializedName(value = "weight", alternate = ["Weight"])
    val Weight: Double?,
    val city_id: Int?,
    val province_id: Int?,

    val birth_day: Any?,
    val deleted_at: Any?,
    val is_admin: Any?,
    val last_name: String?,
    val mobile: String?,

    // Flexible: may come as boolean, number or string
    val mobile_active: Any?,

    val photo: String?,
    val remember_token: String?,
    val username: String?,
    val verified_at: String?,
    val updated_at: String?
) {

    /**
     * Gives true only for true, a number truncating to 1 (so 1.7 counts), "1", or "true" in any
     * case. Null, "yes" and everything else give false.
     */
    private fun toBool(value: Any?): Boolean {
        return when (value) {
            is Boolean -> value
            is Number -> value.toInt() == 1
            is String -> value == "1" || value.equals("true", true)
            else -> false
        }
    }

    /**
     * ایمیل فعال است یا خیر
     */
    fun isEmailActive(): Boolean {
        return toBool(email_active)
    }

    /**
     * شماره موبایل فعال است یا خیر
     */
    fun isMobileActive(): Boolean {
        return toBool(mobile_active)
    }
}
