/*
 * Fills the place details screen from the response held in responsePlacesDetails, or stops the
 * shimmer and shows a short toast when there is no body. On success it stores the place in
 * loadedPlace and logs a view event. It then feeds the photo slider, favourite and bookmark tints,
 * texts, coordinates and weather. It also fills the activities, tools, similar places, blog and
 * comments lists and hides sections that have nothing to show. It writes activity fields
 * (loadedPlace, is_fav, is_book, lat_place, long_place) as it goes.
 */
package app.quatenix.irangardiandroid.ui.details

import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import app.quatenix.irangardiandroid.Analytics
import app.quatenix.irangardiandroid.PlaceImages
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.models.BannerHomeModel

internal fun PlacesDetailsActivity.showPlaceDetails() {
    val response = responsePlacesDetails
    // A null response and a null body both take this branch, and the return leaves every view
    // unfilled.
    val placeData = response?.body() ?: run {
        binding.shimmerLayout.stopShimmer()
        Toast.makeText(
            this@showPlaceDetails,
            "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062c\u0627\u0630\u0628\u0647",
            Toast.LENGTH_SHORT
        ).show()
        return
    }
    Log.i("place_details_res", placeData.toString())
    val placeInfo = placeData.placeDetailsInfo
    loadedPlace = placeInfo
    Analytics.event(
        "view_place",
        mapOf(
            "place_id" to placeInfo.id,
            "place_name" to placeInfo.name
        )
    )

    // The slider always shows at least one page; if there are no usable photos, fall back to
    // a single placeholder bound with an empty path.
    val rawPhotos = placeInfo.photos ?: emptyList()
    // Photos rejected by PlaceImages.usable are dropped before the emptiness check, so a place
    // whose photos are all unusable still gets the placeholder.
    val usablePhotos = rawPhotos.filter { PlaceImages.usable(it.path) }
    val photoList = if (usablePhotos.isEmpty()) listOf(BannerHomeModel(placeInfo.id, "")) else usablePhotos
    // Set before dataList so the pages bound from the new list use this placeholder type.
    sliderBigAdapter.placeholderTypeId = PlaceImages.typeOf(placeInfo)
    sliderBigAdapter.dataList = photoList.toMutableList()
    val fadeIn = AnimationUtils.loadAnimation(
        this,
        R.anim.fade_in_top
    )
    binding.shimmerLayout.stopShimmer()
    binding.shimmerLayout.hideShimmer()
    // Favourite is a string flag, and only the exact "true" sets is_fav and tints both hearts. Any
    // other value leaves is_fav and the tints as they were rather than resetting them.
    if (placeInfo.collection.favorite == "true") {
        is_fav = true
        binding.imgPlaceFavoriteTop.setColorFilter(getColor(R.color.error_color))
        binding.imgPlaceFavoriteSlider.setColorFilter(getColor(R.color.error_color))
    }
    // The icons are tinted when either bookmark or saved is "true", but is_book follows bookmark
    // alone. For example, saved "true" with bookmark "false" gives tinted icons while is_book
    // stays false.
    val bookmarkSaved = placeInfo.collection.bookmark == "true" || placeInfo.collection.saved == "true"
    is_book = placeInfo.collection.bookmark == "true"
    if (bookmarkSaved) {
        binding.imgPlaceBookTop.setColorFilter(getColor(R.color.accent))
        binding.imgPlaceBookSlider.setColorFilter(getColor(R.color.accent))
    }
    binding.lyPlaceDetailsInfo.visibility = View.VISIBLE
    binding.lyPlaceDetailsInfo.startAnimation(fadeIn)
    binding.txtPlaceDetailsTitle.text = placeInfo.name
    // A local title of "-" counts as empty, and in that case the view keeps its layout visibility.
    if (placeInfo.fa_title.isNotEmpty() && placeInfo.fa_title != "-") {
        binding.txtPlaceLocalTitle.text = placeInfo.fa_title
        binding.txtPlaceLocalTitle.visibility = View.VISIBLE
    }
    binding.ratingPlaceDetails.rating = placeInfo.rate
    // The count is converted with toInt and shown only when that result is above zero. For
    // example, a count that converts to 12 shows 12 inside the parenthesised label.
    placeData.ratingCount?.takeIf { it.toInt() > 0 }?.let {
        binding.txtRatingCount.text = "(${it.toInt()} \u0631\u0623\u06cc)"
        binding.txtRatingCount.visibility = View.VISIBLE
    }
    binding.txtPlaceDetailsTitleTopbar.text = placeInfo.name
    binding.txtPlaceAddress.text = placeInfo.address
    // Only the text before the first comma is parsed, so "35.7,51.4" gives 35.7. An unparseable
    // value falls back to 0.0.
    lat_place = placeInfo.latitude.split(',').first().trim().toDoubleOrNull() ?: 0.0
    long_place = placeInfo.longitude.split(',').first().trim().toDoubleOrNull() ?: 0.0
    binding.txtDifficulty.text = placeInfo.difficulty
    binding.txtElevation.text = placeInfo.elevation
    binding.txtDistance.text = placeInfo.distance.toString()
    binding.txtSeenCount.text = placeInfo.view_count.toString()
    val weather = placeData.weather?.list?.firstOrNull()
    val weatherDaily = placeData.weather?.daily?.firstOrNull()
    // Description and wind speed are picked separately: the first list entry wins, and the first
    // daily entry fills in only what it lacks.
    val description =
        weather?.weather_type?.firstOrNull()?.description ?: weatherDaily?.weather?.description
    val windSpeed = weather?.wind?.speed ?: weatherDaily?.windSpeed
    if (description != null) {
        binding.txtWeather.text = description
    } else {
        binding.txtWeather.text = "\u0646\u0627\u0645\u0634\u062e\u0635"
    }
    if (windSpeed != null) {
        binding.txtWindSpeed.text = windSpeed.toString()
    } else {
        binding.txtWindSpeed.text = "\u0646\u0627\u0645\u0634\u062e\u0635"
        // INVISIBLE keeps the unit's space in the layout. The other branch never sets it visible
        // again.
        binding.txtWindSpeedUnit.visibility = View.INVISIBLE
    }

    PlaceDetailsExtras.bindActions(binding.lyPlaceActions, placeId, placeInfo.videos, supportFragmentManager)
    PlaceDetailsExtras.bindWeather(binding.lyPlaceWeather, placeData.weather?.daily)
    PlaceDetailsExtras.bindParams(binding.lyPlaceParams, placeInfo.params, placeInfo.facilities)

    val activities = placeInfo.activities
    // A null activities list is bound as empty, and the title and list are then hidden.
    activitiesAdapter.setDataList(activities ?: emptyList())
    val isActivitiesEmpty = activities.isNullOrEmpty()
    binding.txtPlaceDetailsActsTitle.visibility =
        if (isActivitiesEmpty) View.GONE else View.VISIBLE
    binding.recyActivitiesPlaceDetails.visibility =
        if (isActivitiesEmpty) View.GONE else View.VISIBLE
    val tools = placeInfo.tools
    toolsAdapter.dataList = (tools ?: emptyList()).toMutableList()
    val isToolsEmpty = tools.isNullOrEmpty()
    binding.txtPlaceDetailsToolsTitle.visibility =
        if (isToolsEmpty) View.GONE else View.VISIBLE
    binding.recyToolsPlaceDetails.visibility =
        if (isToolsEmpty) View.GONE else View.VISIBLE
    binding.txtPlaceDetailsDesc.text = placeInfo.description
    setupDescriptionToggle()
    // Unlike activities and tools, these sections are only ever hidden here. With an empty list
    // the adapter keeps whatever data it had.
    if (placeData.placeDetailsSimilarPlaces.isEmpty()) {
        binding.txtPlaceDetailsSimilarPlacesTitle.visibility = View.GONE
        binding.recyPlaceDetailsSimilarPlaces.visibility = View.GONE
    } else {
        placesAdapter.setDataList(placeData.placeDetailsSimilarPlaces)
    }
    if (placeInfo.posts.isEmpty()) {
        binding.txtPlaceDetailsBlogTitle.visibility = View.GONE
        binding.recyPlaceDatailsRelatedBlogs.visibility = View.GONE
    } else {
        blogSimpleAdapter.setDataList(placeInfo.posts)
    }
    // Only comments whose approved value is nonzero are shown. A null list is treated as empty and
    // brings up the empty-state text.
    val approvedComments = (placeInfo.comments ?: emptyList()).filter { it.approved != 0 }
    commentsAdapter.setDataList(approvedComments)
    binding.recyCommentsPlaceDetails.requestLayout()
    binding.txtCommentsEmpty.visibility =
        if (approvedComments.isNotEmpty()) View.GONE else View.VISIBLE
}
