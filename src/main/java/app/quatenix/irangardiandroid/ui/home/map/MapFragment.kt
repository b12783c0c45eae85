/*
 * Shows a Mapbox map of places held by MainActivity as a clustered GeoJSON layer with an icon per
 * place type, and lets the user filter, restyle, locate themselves and open a sheet of nearby
 * places. The place list lives on MainActivity (responseMapPlaces, filters, focus request);
 * fetchPlaces refills it over the network, and loadPlacesStyle or the first style load then
 * rebuilds the source and layers from it. Every style load drops all runtime sources and layers,
 * so the places layers are re-added in each style-loaded callback. Async work (coroutines, style
 * callbacks, location callbacks) checks _binding first, because the view may be gone by the time
 * it runs. A focus request set on MainActivity is picked up once the style has loaded or on
 * resume, and moves the camera and opens the sheet.
 */
package app.quatenix.irangardiandroid.ui.home.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ToggleButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.quatenix.irangardiandroid.MainActivity
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.databinding.FragmentMapBinding
import app.quatenix.irangardiandroid.models.map.MapPlacesModel
import com.mapbox.common.location.AccuracyLevel
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.common.location.IntervalSettings
import com.mapbox.common.location.Location
import com.mapbox.common.location.LocationProviderRequest
import com.mapbox.common.location.LocationService
import com.mapbox.common.location.LocationServiceFactory
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.animation.MapAnimationOptions.Companion.mapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.gestures.gesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class MapFragment : Fragment() {


    /**
     * View binding; non-null only between onCreateView and onDestroyView, and getBinding() throws
     * outside that window.
     */
    private var _binding: FragmentMapBinding? = null


    /**
     * Set in onViewCreated from the map view; onResume checks isInitialized before using it.
     */
    private lateinit var mapboxMap: MapboxMap


    /**
     * Filled by get_user_location when the location service returns a provider; stays null if
     * permission was never granted or creation failed.
     */
    var locationProvider: DeviceLocationProvider? = null


    val locationService: LocationService = LocationServiceFactory.getOrCreate()


    private var locationPlugin: LocationComponentPlugin? = null

    /**
     * Rebuilt from the activity's place list each time the places layers are added.
     */
    lateinit var featureCollection: FeatureCollection


    /**
     * Registered in onViewCreated before it is launched, since a result launcher has to be
     * registered before the fragment is started.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>


    /**
     * The four style toggles, treated as a radio group by their click listeners.
     */
    private val toggleButtons = mutableListOf<ToggleButton>()


    /**
     * Style loaded by loadPlacesStyle and on view creation; replaced by night mode and by the
     * style toggles, and kept on the fragment rather than the view.
     */
    private var currentStyleUri: String = "mapbox://styles/mapbox/outdoors-v12"




    /**
     * Set by MapPlacesPagerSheet.nearby just before the places sheet is shown, by a map tap or a
     * focus request.
     */
    var sheetPlaces: List<Pair<MapPlacesModel, Double>> = emptyList()

    var isMapStylesHidden = false
    var isBottomNavHidden = false



    /**
     * Removes the three places layers before the "quateNix" source, because a source cannot be
     * removed while a layer still uses it; each exists check makes the call harmless on a fresh
     * style.
     */
    private fun removePlacesLayers(style: Style) {
        listOf("count", "clusters", "unclustered-points").forEach { id ->
            if (style.styleLayerExists(id)) style.removeStyleLayer(id)
        }
        if (style.styleSourceExists("quateNix")) style.removeStyleSource("quateNix")
    }


    /**
     * Consumes a one-shot focus request left on MainActivity: the flag and the id and fallback
     * fields are cleared right away, so a second call (onResume and the style callback both call
     * this) finds isCoordsFromActivity false and returns.
     */
    fun consumePendingFocus() {
        val main = activity as? MainActivity ?: return
        if (!main.isCoordsFromActivity) return
        if (_binding == null) return

        main.isCoordsFromActivity = false
        val focusId = main.focusPlaceId
        main.focusPlaceId = 0
        val fallback = main.focusPlaceFallback
        main.focusPlaceFallback = null

        val target = Point.fromLngLat(main.longitude, main.latitude)


        // Runs in the view lifecycle scope, so the polling below is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val myId = focusId

            // Builds the sheet list around the focused id; if the loaded list lacks that id and a
            // fallback place was given, the fallback is appended so nearby() can still find it.
            fun show(list: List<MapPlacesModel>) {
                if (_binding == null) return
                val source = if (list.any { it.id == myId }) list else
                    (if (fallback != null && list.none { it.id == myId }) list + fallback else list)
                sheetPlaces = MapPlacesPagerSheet.nearby(source, myId)
                if (sheetPlaces.isNotEmpty() &&
                    childFragmentManager.findFragmentByTag("MapPlacesSheet") == null
                ) MapPlacesPagerSheet().show(childFragmentManager, "MapPlacesSheet")
            }

            // The short pause lets the freshly loaded style settle before the camera flies to the
            // target at zoom 13.
            delay(600)
            if (_binding == null) return@launch
            mapboxMap.flyTo(
                CameraOptions.Builder().center(target).zoom(13.0).build(),
                mapAnimationOptions { duration(1800) }
            )

            // An id of 0 means only a camera target was requested, so no sheet is opened.
            if (myId == 0) return@launch

            // wait for the places list to contain the requested place
            val deadline = 20_000
            // Polls every 500 ms for up to 20 s. If the place shows up, the sheet opens 1.2 s
            // later; if data is loaded but still lacks the id once at least 3 s have passed, it
            // stops waiting. Example: data lands at 1000 ms without the id, the loop keeps going
            // until waited reaches 3000, then breaks and shows the list with the fallback added.
            var waited = 0
            while (waited < deadline) {
                if (_binding == null) return@launch
                val dataReady = main.isMapDataInit()
                val list = if (dataReady) {
                    main.responseMapPlaces.body() ?: emptyList()
                } else emptyList()
                if (list.isNotEmpty() && list.any { it.id == myId }) {
                    delay(1200)
                    show(list)
                    return@launch
                }
                if (dataReady && list.isNotEmpty() && waited >= 3_000) break
                delay(500);
                waited += 500
            }

            // Reached when the place never appeared in time; shows whatever is loaded, or an empty
            // list, in which case nearby() decides whether any sheet opens.
            delay(300)

            show(if (main.isMapDataInit())
                main.responseMapPlaces.body() ?: emptyList() else emptyList())
        }
    }


    /**
     * Wraps the layer setup so a failure from the style API or a drawable is logged instead of
     * crashing the style-loaded callback.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun addClusteredGeoJsonSource(style: Style) {
        try {
            addClusteredGeoJsonSourceUnsafe(style)
        } catch (ex: Exception) {
            Log.e("frag_map", "failed to add places layers", ex)
        }
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun addClusteredGeoJsonSourceUnsafe(style: Style){
        // Old layers and source are removed first so that calling this again on the same style
        // does not fail on duplicate ids.
        removePlacesLayers(style)
        val main = activity as? MainActivity ?: return
        if (!main.isMapDataInit()) return
        val data = main.responseMapPlaces.body() ?: emptyList()
        // Converts the current place list; with no map data loaded yet the method returns and the
        // style shows no places.
        featureCollection = convertPlacesToFeatureCollection(data)

        // Source clustering: points within 50 px merge into clusters, and clusters are computed
        // only up to zoom 11, so from there on places are drawn one by one.
        context?.let { ctx ->
            style.addSource(
                    geoJsonSource("quateNix") {
                        featureCollection(featureCollection)
                        cluster(true)
                        maxzoom(11)
                        clusterRadius(50)
                    }
                )


            // Drawable-to-image-key pairs; their order must match the type list in the iconImage
            // match below, because the two lists are zipped by position.
            val mapIcons = listOf(
                R.drawable.img_canyoning_map to "img_canyoning_map-icon",
                R.drawable.img_cave_map to "img_cave_map-icon",
                R.drawable.img_conteryside_map to "img_conteryside_map-icon",
                R.drawable.img_beach_map to "img_Beach_map-icon",
                R.drawable.img_dam_map to "img_Dam_map-icon",
                R.drawable.img_desert_map to "img_desert_map-icon",
                R.drawable.img_grass_map to "img_grass_map-icon",
                R.drawable.img_islands_map to "img_islands_map-icon",
                R.drawable.img_jangles_map to "img_jangles_map-icon",
                R.drawable.img_lake_map to "img_Lake_map-icon",
                R.drawable.img_mountain_map to "img_mountain_map-icon",
                R.drawable.img_national_park_map to "img_National_Park_map-icon",
                R.drawable.img_ponds_map to "img_ponds_map-icon",
                R.drawable.img_protected_areas_map to "img_protected_areas_map-icon",
                R.drawable.img_rivers_map to "img_rivers_map-icon",
                R.drawable.img_villages_map to "img_villages_map-icon",
                R.drawable.img_waterfall_map to "img_waterfall_map-icon",
                R.drawable.img_wildlife_sanctuaries_map to "img_Wildlife_sanctuaries_map-icon",
                R.drawable.img_no_type_map_map to "no_type_place-icon"
            )

            // Each drawable is turned into a bitmap at its intrinsic size, then scaled to 100x121
            // and added to the style under its key; a null drawable or a failed add falls through
            // to the error log.
            for ((resourceId, key) in mapIcons) {
                val drawable = ctx.getDrawable(resourceId)

                if (drawable != null) {
                    val width = drawable.intrinsicWidth
                    val height = drawable.intrinsicHeight
                    // A bitmap drawable whose bitmap differs from its intrinsic size is scaled
                    // first; for example a 96x116 bitmap with intrinsic size 48x58 becomes 48x58,
                    // then 100x121.
                    val bitmap = if (drawable is BitmapDrawable) {
                        (drawable.bitmap ?: throw IllegalArgumentException("bitmap is null"))
                            .let { bitmap ->
                                if (width != bitmap.width || height != bitmap.height) {
                                    android.graphics.Bitmap.createScaledBitmap(
                                        bitmap, width, height, true
                                    )
                                } else {
                                    bitmap
                                }
                            }
                    } else {
                        // Other drawables are drawn onto a new ARGB bitmap; their bounds are saved
                        // and put back afterwards, since setBounds changes the shared drawable.
                        val drawableBounds = drawable.bounds
                        val left = drawableBounds.left
                        val top = drawableBounds.top
                        val right = drawableBounds.right
                        val bottom = drawableBounds.bottom

                        val bitmap = android.graphics.Bitmap.createBitmap(
                            width, height, android.graphics.Bitmap.Config.ARGB_8888
                        )

                        drawable.setBounds(0, 0, width, height)
                        drawable.draw(android.graphics.Canvas(bitmap))
                        drawable.setBounds(left, top, right, bottom)

                        bitmap
                    }

                    // Define the desired width and height for resizing
                    val desiredWidth = 100
                    val desiredHeight = 121

                    // Resize the bitmap
                    val resizedBitmap = android.graphics.Bitmap.createScaledBitmap(
                        bitmap, desiredWidth, desiredHeight, true
                    )

                    val addImageTransaction = style.addImage(key, resizedBitmap)
                    // A non-null result from addImage is taken as success here and skips the log
                    // line.
                    if (addImageTransaction != null) continue
                }
                Log.e("MapIcons", "Failed to load or resize drawable: $resourceId")
            }

            style.addLayer(
                symbolLayer("unclustered-points", "quateNix") {
                    // A place shows the icon added above for its `type` (same order); a cluster
                    // has no type and no icon here.
                    iconImage(Expression.match {
                        get("type")
                        // Zip pairs the 19 type names with the 19 icons in order and stops at the
                        // shorter list, so an added type needs an icon in the same position; a
                        // type with no match gets the empty image name.
                        listOf("canyoning", "cave", "conteryside", "Beach", "Dam", "desert", "grass",
                            "islands", "jangles", "Lake", "mountain", "National Park", "ponds",
                            "protected areas", "rivers", "villages", "waterfall", "Wildlife sanctuaries",
                            "no_type_place").zip(mapIcons)
                            .forEach { (type, icon) -> stop { literal(type); literal(icon.second) } }
                        literal("")
                    })
                    // Overlap is allowed so that nearby places are all drawn rather than hidden by
                    // collision.
                    iconAllowOverlap(true)
                }
            )


            // Only the color of the first row is read below, so clusters are drawn in the accent
            // color.
            val layers = arrayOf(
                intArrayOf(150, ctx.getColor(R.color.accent)),
                intArrayOf(20, ctx.getColor(R.color.accent)),
                intArrayOf(0, ctx.getColor(R.color.accent))
            )


            // Clusters and counts are added after the place symbols, so they draw above them.
            style.addLayer(
                circleLayer("clusters", "quateNix") {
                    circleColor(layers[0][1])
                    circleRadius(10.99999)
                }
            )

            style.addLayer(
                symbolLayer("count", "quateNix") {
                    textSize(10.99999)
                }
            )
        }
    }


    /**
     * Reads the filters from MainActivity and encodes them for the request: id lists become
     * comma-joined strings or null when empty, a rate of 0 becomes null, and ranges become
     * "[min,max]" with the decimals cut off, e.g. [120.7, 3400.2] gives "[120,3400]".
     */
    private fun fetchPlaces() {
        val ctx = context ?: return
        if (!NetworkUtil.isNetworkAvailable(ctx)) {
            Toast.makeText(ctx, "No Network", Toast.LENGTH_SHORT).show()
            return
        }
        val main = activity as? MainActivity ?: return
        val token = TokenManager.getToken(ctx)
        val typeIds    = main.mapFilterTypeIds.takeIf { it.isNotEmpty() }?.joinToString(",")
        val difficulty = main.mapFilterDifficulty
        val provinceIds  = main.mapFilterProvinceIds.takeIf  { it.isNotEmpty() }?.joinToString(",")
        val activityIds  = main.mapFilterActivityIds.takeIf  { it.isNotEmpty() }?.joinToString(",")
        val rate = main.mapFilterRate.takeIf { it != 0 }
        val elevRange = main.mapFilterElevation?.let { "[${it[0].toInt()},${it[1].toInt()}]" }
        val distRange = main.mapFilterDistance?.let { "[${it[0].toInt()},${it[1].toInt()}]" }


        // The filter badge is refreshed and the spinner shown before the request starts, so the
        // button reflects the filters being applied.
        updateFilterButton()
        getBinding().progressMapPlaces.visibility = View.VISIBLE

        // The request runs on the IO dispatcher inside the view's lifecycle scope; the error text
        // is returned through the Ref holder and only used for the log.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                var errorMessage: String? = null
                val error = Ref.ObjectRef<String?>()
                val response = withContext(Dispatchers.IO) {
                    fetchPlacesResponse(main, typeIds, difficulty, activityIds, rate, elevRange, distRange, token, provinceIds, error)
                }
                errorMessage = error.element
                _binding?.progressMapPlaces?.visibility = View.GONE
                // On success the response replaces the activity's place list and the style is
                // reloaded to redraw the places; an empty result with filters set also shows a
                // toast.
                if (response.isSuccessful && response.body() != null) {
                    main.responseMapPlaces = response
                    if (main.hasMapFilter() && response.body()!!.isEmpty())
                        Toast.makeText(context, "جاذبه\u200cای با این فیلتر پیدا نشد", Toast.LENGTH_SHORT).show()
                    loadPlacesStyle()
                } else {
                    Log.e("frag_map", "map places failed: ${response.code()} $errorMessage")
                    Toast.makeText(context, "خطا در دریافت اطلاعات نقشه (کد ${response.code()})", Toast.LENGTH_SHORT).show()
                }
            } catch (ce: CancellationException) {
                // Cancellation is rethrown so that a coroutine stopped by view destruction ends
                // quietly instead of showing the error toast.
                throw ce
            } catch (e: Exception) {
                Log.e("frag_map_getPlaces_call", e.toString(), e)
                // Uses the nullable binding because the view may already be gone when the failure
                // arrives.
                _binding?.progressMapPlaces?.visibility = View.GONE
                Toast.makeText(context, "خطا در دریافت اطلاعات نقشه (${e.javaClass.simpleName})", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Redraws from cached data when the activity already holds places, otherwise fetches them;
     * casts the activity without a check, unlike the other methods.
     */
    private fun get_places() {
        val activity = activity as MainActivity

        if (activity.isMapDataInit()) {
            loadPlacesStyle()
        } else {
            fetchPlaces()
        }
    }

    /**
     * Loading a style clears all runtime layers, so the places are re-added in the callback, which
     * checks the binding because the load finishes asynchronously.
     */
    private fun loadPlacesStyle() {
        _binding?.apply {
            mapView.mapboxMap.loadStyle(currentStyleUri) { style -> if (_binding != null) addClusteredGeoJsonSource(style) }
        }
    }

    /**
     * Turns on the location puck and asks the location service for a high-accuracy device provider
     * with zero interval and displacement; on success the provider is kept for the user-location
     * button.
     */
    private fun get_user_location() {

        // get mapView object from xml layout
        val mapView = getBinding().mapView

        // initialize location puck
        locationPlugin = mapView.getPlugin<LocationComponentPlugin>(Plugin.MAPBOX_LOCATION_COMPONENT_PLUGIN_ID)!!
        locationPlugin!!.updateSettings {
            enabled = true
        }

// set update interval
        val intervalSettings =
            IntervalSettings.Builder().interval(0).minimumInterval(0).maximumInterval(0).build()

// set accuracy level
        val accuracyLevel = AccuracyLevel.HIGH

// Sets the request with above specified settings.
        val request = LocationProviderRequest.Builder()
            .interval(intervalSettings)
            .displacement(0F) // set displacement
            .accuracy(accuracyLevel).build()

// Creates a location provider, check for null or failure response.
        val result = locationService.getDeviceLocationProvider(request)
        // The call returns an expected value or error; only the value branch sets
        // locationProvider, the error branch just logs.
        if (result.isValue) {
            locationProvider = result.value!!
        } else {
            Log.e("frag_map", "Failed to get device location provider")
        }

    }

    /**
     * Public entry point for a new fetch with the current filters, e.g. after the filter sheet
     * changes them.
     */
    fun reloadPlaces() = fetchPlaces()


    /**
     * Explains that location access is denied and offers to open this app's settings page.
     */
    private fun showPermissionSettingsDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("اجازه دسترسی به موقعیت داده نشده است")
        builder.setMessage(
            "برای مشخص کردن مکان خود در نقشه از تنظیمات برنامه دسترسی مکان را فعال کنید"
        )

        // Null listeners here stop the builder from wiring buttons; the real handlers are attached
        // in the show listener, since getButton returns buttons only once the dialog is shown.
        builder.setPositiveButton("رفتن به تنظیمات", null)
        builder.setNegativeButton("انصراف", null)

        val dialog = builder.create()
        dialog.setOnShowListener { dialogInterface ->

            dialog.window?.setBackgroundDrawableResource(R.drawable.alert_dialog_bg)
            // Forces right-to-left layout to suit the dialog text.
            dialog.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_RTL

            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)

            positiveButton.setTextColor(requireContext().getColor(R.color.accent))
            negativeButton.setTextColor(requireContext().getColor(R.color.title_color))
            positiveButton.setOnClickListener {
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A "package" URI for this app opens its own details screen in system settings.
                val uri = Uri.fromParts("package", requireContext().packageName, null)
                intent.data = uri
                startActivity(intent)
                dialog.dismiss()
            }

            negativeButton.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    /**
     * Each place becomes a point feature with id, name, rate, difficulty, address, photo path, the
     * first type's cover and its English type name, which drives the icon match; places without
     * types get "no_type_place".
     */
    fun convertPlacesToFeatureCollection(places: List<MapPlacesModel>): FeatureCollection {

        // create a list to hold points
        val features = mutableListOf<Feature>()

        // loop places and create points list
        places.forEach { place ->
            try {
                // Coordinates may hold several comma-separated values; only the first is used,
                // e.g. latitude "35.7, 35.8" gives 35.7. Text that does not parse as a number
                // throws and the place is skipped by the catch below.
                val lat = (place.latitude ?: "").split(',')
                val lon = (place.longitude ?: "").split(',')
                if (lat.isEmpty() || lon.isEmpty()) return@forEach // skip points with no coordinates
                // GeoJSON points take longitude first, then latitude.
                val point = Point.fromLngLat(lon[0].trim().toDouble(), lat[0].trim().toDouble())
                val pointFeature = Feature.fromGeometry(point).apply {
                    addNumberProperty("id", place.id)
                    addStringProperty("name", place.name ?: "")
                    addStringProperty("rate", (place.rate ?: 0f).toString())
                    addStringProperty("difficulty", place.difficulty ?: "")
                    addStringProperty("address", place.address ?: "")

                    if (place.types.isNullOrEmpty()) {
                        addStringProperty("type_cover", "")
                    } else {
                        addStringProperty("type_cover", place.types!![0].cover)
                    }

                    if (place.photo == null) {
                        addStringProperty("photo", "")
                    } else {
                        addStringProperty("photo", place.photo!!.path.toString())
                    }

                    if (place.types.isNullOrEmpty()) {
                        addStringProperty("type", "no_type_place")
                    } else {
                        addStringProperty("type", place.types!![0].en_name.toString())
                    }
                }
                features.add(pointFeature)
            } catch (e: Exception) {
                // skip malformed coordinate entry
            }
        }

        // build feature collection from point list
        return FeatureCollection.fromFeatures(features)
    }


    /**
     * Inflates the binding; it stays set until onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMapBinding.inflate(inflater, container, false)
        val root: View = getBinding().root
        return root
    }

    private fun getBinding(): FragmentMapBinding {
        return _binding!!
    }

    /**
     * Restores the activity's shared controls: hides the button this fragment showed and brings
     * the bottom navigation back if the map had hidden it, so other screens do not inherit that
     * state.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        val activity = activity as? MainActivity
        activity?.let {
            activity.show_hide_btn(false)
            if (isBottomNavHidden) {
                activity.showBottomNavigationView()
                isBottomNavHidden = !isBottomNavHidden
            }
        }

        // Cleared last, after the activity calls, so the pending async callbacks see a null
        // binding and stop.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Picks up a focus request that arrived while the fragment was in the background; on first
     * start the map may not exist yet, and the style callback handles it instead.
     */
    override fun onResume() {
        super.onResume()
        if (_binding != null && ::mapboxMap.isInitialized) {
            consumePendingFocus()
        }
    }

    /**
     * Sets up permission, style, places, bottom-nav toggle, filter, style panel, user location and
     * tap handling; the style load is asynchronous, so places and focus are handled in its
     * callback.
     */
    @SuppressLint("MissingPermission", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).show_hide_btn(true)

        //get permission response
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (isGranted) {
                    // Permission granted, proceed with location fetching
                    get_user_location()
                } else {
                    // Permission denied
                    Toast.makeText(context, "اجازه دسترسی به موقعیت داده نشد", Toast.LENGTH_SHORT)
                        .show()
                }
            }

        // check and ask location permission
        if (activity?.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) get_user_location()
        else requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)


        // map widget
        mapboxMap = getBinding().mapView.mapboxMap
        // Set night mode style if device is in dark theme
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            // In night mode the dark style is chosen before the first load and the toggles are set
            // to match.
            currentStyleUri = "mapbox://styles/mapbox/dark-v11"
            getBinding().toggleMapSTopo.isChecked = false
            getBinding().toggleMapSDark.isChecked = true
        }

        // places setup
        val onStyleLoaded: (Style) -> Unit = { style ->

            // set latitude and longitude
            val initLon = 54.10687539333412
            val initLat = 32.34046260843212


            // Zoom into the center coordinates
            val centerPoint = Point.fromLngLat(initLon, initLat)
            val cameraOptions = CameraOptions.Builder()
                .center(centerPoint)
                .zoom(3.0)
                .build()
            mapboxMap.setCamera(cameraOptions)

            if ((activity as? MainActivity)?.isMapDataInit() == true) {
                // add places points to style
                addClusteredGeoJsonSource(style)
            } else {
                // With no cached places a fetch is started; it reloads the style when it succeeds,
                // which runs this callback again with data present.
                fetchPlaces()
            }

            // consume a pending focus request now that the style is loaded
            consumePendingFocus()
        }
        // load map style by currently selected style
        mapboxMap.loadStyle(currentStyleUri, onStyleLoaded)



        // show/hide bottom nav
        (activity as MainActivity).btn_hide_bottom_nav.setOnClickListener {

            // Flips the bottom navigation and the arrow; isBottomNavHidden is also read by
            // onDestroyView to restore the navigation.
            val activity = activity as MainActivity

            if (isBottomNavHidden) {
                activity.rotate_hide_btn_up()
                activity.showBottomNavigationView()
            } else {
                activity.rotate_hide_btn_down()
                activity.hideBottomNavigationView()
            }
            isBottomNavHidden = !isBottomNavHidden
        }

        // map places filter
        updateFilterButton()
        // The tag check keeps a second tap from opening a second filter sheet.
        getBinding().btnMapFilter.setOnClickListener {
            if (childFragmentManager.findFragmentByTag("MapFilterSheet") == null)
                MapFilterBottomSheet().show(childFragmentManager, "MapFilterSheet")
        }

        // show/hide the map style panel
        getBinding().btnShowMapStyles.setOnClickListener {
            // Toggles the style panel between shown and gone.
            getBinding().lyMapStyles.visibility =
                if (getBinding().lyMapStyles.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // These four toggles form the radio-style group handled below.
        toggleButtons.add(getBinding().toggleMapSLight)
        toggleButtons.add(getBinding().toggleMapSDark)
        toggleButtons.add(getBinding().toggleMapSTopo)
        toggleButtons.add(getBinding().toggleMapSSatellite)

        toggleButtons.forEach { toggleButton ->
            toggleButton.setOnClickListener {
                // Clicking the active toggle keeps it checked
                if (!toggleButton.isChecked) {
                    // A ToggleButton flips its state before the click listener runs, so finding it
                    // unchecked means it was already active; it is set back to checked and nothing
                    // else changes.
                    toggleButton.isChecked = true
                    return@setOnClickListener
                }

                // Uncheck all other toggle buttons
                toggleButtons.forEach {
                    if (it != toggleButton) {
                        it.isChecked = false
                    }
                }
                // The panel closes once a style is picked; the style is reloaded only when the URI
                // changed, and loadPlacesStyle re-adds the places layers.
                getBinding().lyMapStyles.visibility = View.GONE
                // Determine the new style based on the clicked toggle button
                val newStyleUri = when (toggleButton.id) {
                    // Toggle ids map to style URIs; any other id, including the topo toggle, gets
                    // the outdoors style.
                    R.id.toggle_mapS_light -> "mapbox://styles/mapbox/light-v11"
                    R.id.toggle_mapS_dark -> "mapbox://styles/mapbox/dark-v11"
                    R.id.toggle_mapS_satellite -> "mapbox://styles/mapbox/satellite-v9"
                    else -> "mapbox://styles/mapbox/outdoors-v12" // Default style
                }
                if (newStyleUri != currentStyleUri) {
                    currentStyleUri = newStyleUri
                    loadPlacesStyle()
                }
            }
        }

        getBinding().btnUserLoc.setOnClickListener {
            // check if location permission granted
            if (activity?.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // check if GPS is enabled
                if (isLocationEnabled()) {

                    // The provider is requested again on each tap, so the last known location is
                    // read from the newest provider; if none exists the tap does nothing.
                    get_user_location()

                    // set camera on user location
                    locationProvider?.getLastLocation { location: Location? ->
                        if (location != null) {
                            val cameraPosition = CameraOptions.Builder().center(
                                Point.fromLngLat(
                                    location.longitude, location.latitude
                                )
                            ).zoom(9.0).build()

                            // Flies to the user's last known location at zoom 9 over 3 seconds; a
                            // null location is ignored.
                            mapboxMap.flyTo(cameraPosition, mapAnimationOptions { duration(3000) })

                            Log.i(
                                "frag_map",
                                "long: ${location.longitude} , lat: ${location.latitude}"
                            )
                        }
                    }
                } else {
                    Toast.makeText(context, "موقعیت مکانی (gps) را روشن کنید", Toast.LENGTH_SHORT).show()
                }
            } else {
                // With permission missing, the user is pointed to app settings.
                showPermissionSettingsDialog()
            }
        }
        // map object click
        mapboxMap.gesturesPlugin {
            // Queries only the cluster and place layers at the tapped pixel and uses the topmost
            // hit; a tap on empty map finds nothing and does nothing.
            addOnMapClickListener { clickedPoint ->
                val pixel = mapboxMap.pixelForCoordinate(clickedPoint)
                mapboxMap.queryRenderedFeatures(
                    RenderedQueryGeometry(pixel),
                    RenderedQueryOptions(listOf("clusters", "unclustered-points"), null)
                ) { result ->
                    result.value?.firstOrNull()?.queriedFeature?.feature?.let {

                        // Detect if clusters Points
                        if (it.hasProperty("point_count")) {
                            (it.geometry() as? Point)?.let { point ->
                                val lon = point.coordinates()[0]
                                // Clusters carry point_count; a tap zooms 3 levels in around the
                                // cluster, e.g. from zoom 6 to 9, which splits it up.
                                val lat = point.coordinates()[1]
                                mapboxMap.flyTo(
                                    CameraOptions.Builder().center(
                                        Point.fromLngLat(
                                            lon, lat
                                        )
                                    ).zoom(mapboxMap.cameraState.zoom + 3).build(),
                                    mapAnimationOptions { duration(2000) }
                                )
                            }

                            // IF UNCLUSTERED POINTS (PLACES)
                        } else {
                            // show the places near the tapped one
                            val activity = activity as? MainActivity
                            // A place tap builds the nearby list from the activity's data using
                            // the feature's id, and opens the sheet if it is not already showing.
                            sheetPlaces = MapPlacesPagerSheet.nearby(
                                    if (activity?.isMapDataInit() == true) activity.responseMapPlaces.body() ?: emptyList() else emptyList(),
                                    it.getNumberProperty("id").toInt()
                                )
                            if (sheetPlaces.isNotEmpty() && childFragmentManager.findFragmentByTag("MapPlacesSheet") == null)
                                MapPlacesPagerSheet().show(childFragmentManager, "MapPlacesSheet")
                        }
                    }
                }
                // Returning true marks the click as handled.
                true
            }
        }
    }


    /**
     * Flies to a place from the sheet, zooming in to at least 12 but never out: at zoom 14 it
     * stays 14, at 8 it goes to 12. Places whose coordinates coord() cannot read are ignored.
     */
    fun focusPlace(place: MapPlacesModel) {
        if (_binding == null) return
        val lat = MapPlacesPagerSheet.coord(place.latitude) ?: return
        val lon = MapPlacesPagerSheet.coord(place.longitude) ?: return
        mapboxMap.flyTo(
            CameraOptions.Builder().center(Point.fromLngLat(lon, lat))
                .zoom(maxOf(mapboxMap.cameraState.zoom, 12.0)).build(),
            mapAnimationOptions { duration(900) })
    }


    /**
     * Counts the seven filters that are set; for example type ids and a rate give a badge of 2 and
     * the light accent tint, while none set hides the badge and clears the tint.
     */
    private fun updateFilterButton() {
        val activity = activity as? MainActivity ?: return
        val binding  = _binding  ?: return

        val filters = listOf(
            activity.mapFilterTypeIds.isNotEmpty(),
            activity.mapFilterActivityIds.isNotEmpty(),
            activity.mapFilterProvinceIds.isNotEmpty(),
            activity.mapFilterDifficulty != null,
            activity.mapFilterRate != 0,
            activity.mapFilterElevation != null,
            activity.mapFilterDistance != null
        )
        val hasAny = filters.any { it }
        val count  = filters.count { it }

        binding.txtMapFilterBadge.text       = count.toString()
        binding.txtMapFilterBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.btnMapFilter.backgroundTintList = if (hasAny)
            android.content.res.ColorStateList.valueOf(
                binding.root.context.getColor(R.color.accent_ultra_light))
        else null
    }

    /**
     * Location counts as on when either the GPS or the network provider is enabled.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }


}
