/*
 * Wraps the attraction category list, which Gson fills from the JSON key types.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class AttractionCatsModel(@SerializedName ("types") val types: List<AttractionCatsItemModel>)
