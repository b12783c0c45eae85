/*
 * Suspending wrapper that only forwards to the activity's send_place_fav call.
 */
package app.quatenix.irangardiandroid.ui.details

internal suspend fun sendPlaceFavoriteFirst(activity: PlacesDetailsActivity) {
    activity.send_place_fav()
}
