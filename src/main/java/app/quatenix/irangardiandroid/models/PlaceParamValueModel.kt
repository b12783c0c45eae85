/*
 * Holds one nullable string value, used as pivot or place_param content.
 */
package app.quatenix.irangardiandroid.models

data class PlaceParamValueModel(
    val value: String?
)
