/*
 * Holds one map place as plain data: only the id, latitude and longitude are required, and the
 * coordinates are kept as strings.
 */
package app.quatenix.irangardiandroid.models.map

import app.quatenix.irangardiandroid.models.BannerHomeModel
import app.quatenix.irangardiandroid.models.CollectionModel

/**
 * Being a data class, equality covers every field, so copies differing only in view_count compare
 * unequal.
 */
data class MapPlacesModel(
    val address:String?,
    val city_id:Int?,
    val collection:CollectionModel?,
    val created_at:String?,
    val description:String?,
    val difficulty:String?,
    val dis:Double?,
    val distance:Double?,
    val elevation:String?,
    val en_title:String?,
    val fa_title:String?,
    val id:Int,
    val latitude:String,
    val longitude:String,
    val name: String?,
    val photo:BannerHomeModel?,
    val rate:Float?,
    val types:List<MapPlaceTypeModel>?,
    val updated_at:String?,
    val view_count:Int?,
    val village_id:Int?,
)
