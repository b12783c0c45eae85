/*
 * Second suspending wrapper with the same body, also calling the activity's send_place_fav.
 */
package app.quatenix.irangardiandroid.ui.details

internal suspend fun sendPlaceFavoriteSecond(activity: PlacesDetailsActivity) {
    activity.send_place_fav()
}
