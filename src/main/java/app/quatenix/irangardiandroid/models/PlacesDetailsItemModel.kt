/*
 * Holds one place's full record as an immutable value; the latest, most-viewed and recently
 * visited wrappers each deserialize into lists of it.
 */
package app.quatenix.irangardiandroid.models

/**
 * Property names repeat the payload's snake_case keys, so Gson matches them without annotations;
 * coordinates, elevation and difficulty stay strings while distance and rate are floats.
 */
data class PlacesDetailsItemModel(
    val id: Int,

    val name: String,

    val city_id: Int,

    val village_id: Int,

    val fa_title: String,

    val en_title: String,

    val address: String,

    val description: String,

    val difficulty: String,

    val distance: Float,

    val elevation: String,

    val latitude: String,

    val longitude: String,

    val rate: Float,

    val view_count: Int,

    val photo: BannerHomeModel,

    val collection: CollectionModel,

    val photos: List<BannerHomeModel>?,

    val activities: List<ActivitiesItemModel>,

    val tools: List<ToolsItemModel>,

    val posts: List<BlogDataItemModel>,

    val comments: List<CommentsModel>,

    val types: List<AttractionCatsItemModel>?,

    val type_cover: String? = null,

    val place_type_id: Int? = null,

    val params: List<PlaceParamModel>? = null,

    val facilities: List<PlaceFacilityModel>? = null,

    val videos: List<PlaceVideoModel>? = null
)
