/*
 * Holds a contact submission for Gson serialization, where email and place name may be null and
 * place name is sent as place_name.
 */
package app.quatenix.irangardiandroid.models.extra

import com.google.gson.annotations.SerializedName

data class ContactRequestModel(
    val title: String,
    val phone: String,
    val email: String?,
    val status: Int,
    val description: String,
    @SerializedName("place_name") val placeName: String?
)
