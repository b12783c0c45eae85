/*
 * Wraps a single non-null UserActivities value under the userActivities property.
 */
package app.quatenix.irangardiandroid.models

data class UserFavActivitiesModel (
    val userActivities: UserActivities
)
