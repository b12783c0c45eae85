/*
 * Wraps a list of activity records held under the property userActivity.
 */
package app.quatenix.irangardiandroid.models

data class UserActivities(
    val userActivity: List<SubActivitiesModel>
)
