/*
 * Carries a single Int under the property activities, the only data this model holds.
 */
package app.quatenix.irangardiandroid.models

data class UserAddFavActRequestModel(
    val activities: Int
)
