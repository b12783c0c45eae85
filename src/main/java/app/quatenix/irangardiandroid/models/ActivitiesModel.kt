/*
 * Wraps the activity list, which Gson fills from the JSON key activities.
 */
package app.quatenix.irangardiandroid.models

import com.google.gson.annotations.SerializedName

data class ActivitiesModel (@SerializedName("activities") val activities: List<ActivitiesItemModel>)
