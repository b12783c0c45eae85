/*
 * Describes a custom collection entry for Gson, sent with place_id, cu_parent and is_public keys,
 * where isPublic defaults to 0 unless given.
 */
package app.quatenix.irangardiandroid.models.extra

import com.google.gson.annotations.SerializedName

data class CustomCollectionRequestModel(
    val name: String?,
    @SerializedName("place_id") val placeId: Int,
    @SerializedName("cu_parent") val cuParent: Int,
    @SerializedName("is_public") val isPublic: Int = 0
)
