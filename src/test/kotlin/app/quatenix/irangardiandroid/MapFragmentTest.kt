/*
 * Drives MainActivity's map tab under Robolectric against the API server that the runner starts.
 * The tests check how fetched places reach the map style, and how filters, style toggles, night
 * mode, location and taps behave. Each test logs in first, then openMap starts the activity,
 * switches to the map tab and returns the map fragment that has a view. Fetches finish off the
 * main looper, so the helpers read the features of the GeoJSON source named "quateNix" and poll
 * with waitFor, which also advances the looper clock. Controls in sheets are found by their
 * visible text through a recursive walk of the view tree.
 */
package app.quatenix.irangardiandroid

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.DialogFragment
import app.quatenix.irangardiandroid.MainScreen.idle
import app.quatenix.irangardiandroid.MainScreen.waitFor
import app.quatenix.irangardiandroid.ui.home.map.MapFragment
import com.google.android.material.slider.RangeSlider
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class MapFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by openMap, or directly in the intent test; reading it before either has run throws
     * because it is uninitialized.
     */
    private lateinit var main: MainActivity

    /**
     * Runs before every test, so a token is already saved when MainActivity starts its first
     * fetch, even in the tests that go offline or deny permission.
     */
    @Before fun token() = TestSupport.login()

    /**
     * The !! fails the test at once when no map fragment with a view is attached after navigating;
     * idle() with 0 ms runs only the work that is due now.
     */
    private fun openMap(): MapFragment {
        main = MainScreen.start().get()
        main.navigateToMapFrag(); idle()
        return MainScreen.map(main)!!
    }

    private fun MapFragment.mapView() = requireView().findViewById<MapView>(R.id.mapView)
    /**
     * Null until the style has loaded and holds the "quateNix" source; the safe cast gives null
     * instead of throwing if that source is another kind.
     */
    private fun MapFragment.places() = (mapView().mapboxMap.style?.sources?.get("quateNix") as? GeoJsonSource)?.features
    /**
     * Waits for an exact feature count rather than any change, so after a filter it tells the new
     * result from the old one, e.g. 19 down to 1; it gives up after waitFor's default 8000 ms.
     */
    private fun MapFragment.loaded(n: Int) = waitFor { places()?.size == n }
    /**
     * Depth first in child order; buttons and toggles are TextViews too, so they are included, and
     * views of any other kind add nothing.
     */
    private fun texts(root: View): List<TextView> = when (root) {
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        is TextView -> listOf(root)
        else -> emptyList()
    }
    /**
     * Matches the whole text exactly and takes the first hit in tree order; throws
     * NoSuchElementException when no view matches, then idles so the work the click posted runs.
     */
    private fun View.click(text: String) { texts(this).first { it.text.toString() == text }.performClick(); idle() }
    /**
     * Null when no fragment carries the tag; the cast throws if the tagged fragment is not a
     * DialogFragment.
     */
    private fun MapFragment.sheet(tag: String) = childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** A finger tap on the map where [lon], [lat] lies for the current camera. */
    private fun MapFragment.tapAt(lon: Double, lat: Double) {
        val map = mapView().mapboxMap
        // The pixel depends on the current camera, so after a zoom the same coordinate maps to a
        // different point on the screen.
        val p = map.pixelForCoordinate(Point.fromLngLat(lon, lat))
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down and up share one time and position, so the pair reads as a tap with no movement
            // and no hold.
            mapView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, p.x.toFloat(), p.y.toFloat(), 0))
        idle()
    }

    @Test fun mapLoadsThePlacesOfEveryProvinceAsClusteredLayers() {
        val map = openMap()
        // All 19 seeded places must be in the source before the style is inspected.
        map.loaded(19)
        val style = map.mapView().mapboxMap.style!!
        assertEquals("mapbox://styles/mapbox/outdoors-v12", style.styleURI)
        // The unclustered layer comes first, which is why layers[0] is read below for its icon
        // expression.
        assertEquals(listOf("unclustered-points", "clusters", "count"), style.layers.map { it.layerId })
        assertEquals(19, style.images.size)
        // each place shows the icon of its type, one that the style holds
        val icon = style.layers[0].properties["icon-image"] as Expression
        // Evaluates the layer's icon expression on each feature, keyed by its type property, to
        // get the image name that feature would show.
        val icons = (style.sources["quateNix"] as GeoJsonSource).features.associate { it.getStringProperty("type") to icon.evaluate(it) }
        assertEquals("img_mountain_map-icon", icons["mountain"])
        assertTrue(style.images.keys.containsAll(icons.values))
        // A bare point with no type property evaluates to the empty image name, which is what a
        // cluster point gets.
        assertEquals("", icon.evaluate(Feature.fromGeometry(Point.fromLngLat(51.4, 35.7)))) // a cluster
        assertEquals(19, main.responseMapPlaces.body()!!.size)
        // data kept across tabs: back on the map, the places come without waiting for a fetch
        main.navigateToBlogFrag(); idle(); main.navigateToMapFrag(); idle(100)
        assertEquals(19, MainScreen.map(main)!!.places()?.size)
    }

    @Test fun offlineMapShowsNoNetwork() {
        // Set before the activity starts, so its connectivity check already fails on the first
        // load.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        openMap(); idle(100)
        assertEquals("No Network", ShadowToast.getTextOfLatestToast())
        // No places response is stored when the fetch never happens.
        assertTrue(!main.isMapDataInit())
    }

    @Test fun filterNarrowsThePlacesAndIsKeptInMainActivity() {
        val map = openMap()
        map.loaded(19)
        main.findViewById<View>(R.id.btn_map_filter).performClick(); idle()
        var sheet = map.sheet("MapFilterSheet")!!
        sheet.requireView().click("نوع جاذبه")
        // Waits until at least two views carry tag 3, so that the type pill exists before the
        // first one is clicked.
        waitFor { texts(sheet.requireView()).count { it.tag == 3 } >= 2 }   // the rate pill "3+" is tagged 3 too; type 3's pill, loaded later, comes first
        texts(sheet.requireView()).first { it.tag == 3 }.performClick()
        sheet.requireView().click("سختی"); sheet.requireView().click("سخت")
        sheet.requireView().click("اعمال فیلتر")
        // Exactly one seeded place is of type 3 with that difficulty; the assertion below checks
        // every returned place against both choices.
        map.loaded(1)
        val body = main.responseMapPlaces.body()!!
        assertTrue(body.all { p -> p.difficulty == "سخت" && p.types!!.any { it.id == 3 } })
        assertEquals(setOf(3), main.mapFilterTypeIds)
        val badge = main.findViewById<TextView>(R.id.txt_map_filter_badge)
        // After two kinds of choice, type and difficulty, the badge shows 2 and is visible.
        assertEquals("2" to View.VISIBLE, badge.text.toString() to badge.visibility)

        // the sheet opens with the kept choices; a filter nothing matches says so
        main.findViewById<View>(R.id.btn_map_filter).performClick(); idle()
        // The sheet is looked up again because opening it creates a new fragment under the same
        // tag.
        sheet = map.sheet("MapFilterSheet")!!
        assertTrue(texts(sheet.requireView()).first { it.text == "سخت" }.isSelected)
        sheet.requireView().click("حداقل امتیاز"); sheet.requireView().click("5+")
        sheet.requireView().click("اعمال فیلتر")
        // Adding a minimum rate on top of the kept choices leaves no match; the source is emptied
        // to 0 and a toast explains why.
        map.loaded(0)
        assertEquals("جاذبه\u200cای با این فیلتر پیدا نشد", ShadowToast.getTextOfLatestToast())

        main.findViewById<View>(R.id.btn_map_filter).performClick(); idle()
        map.sheet("MapFilterSheet")!!.requireView().click("حذف فیلترها")
        // Clearing the filters fetches all 19 again and hides the badge.
        map.loaded(19)
        assertEquals(View.GONE, badge.visibility)
        assertTrue(!main.hasMapFilter())
    }

    @Test fun filterRangesSendNullForTheFullRange() {
        val map = openMap()
        map.loaded(19)
        main.findViewById<View>(R.id.btn_map_filter).performClick(); idle()
        val view = map.sheet("MapFilterSheet")!!.requireView()
        view.click("ارتفاع (متر)")
        // Walks the sheet's view tree one level at a time: each step replaces the list with the
        // children of its ViewGroups and stops when a level is empty, so flatten yields
        // breadth-first order and first() is the shallowest RangeSlider.
        val elevation = generateSequence(listOf(view)) { it.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
            .flatten().filterIsInstance<RangeSlider>().first()
        // Setting values in code moves both thumbs without a touch; the distance slider is left at
        // its full range.
        elevation.values = listOf(2000f, 6000f)
        view.click("اعمال فیلتر")
        map.loaded(5)
        // The changed range is kept as its two ends, while the untouched full range is kept as
        // null.
        assertEquals(listOf(2000, 6000), main.mapFilterElevation)
        assertEquals(null, main.mapFilterDistance)
    }

    @Test fun styleTogglesActAsOneChoiceAndKeepThePlaces() {
        val map = openMap()
        map.loaded(19)
        // No idle is needed here because the style panel's visibility changes within the click
        // itself.
        main.findViewById<View>(R.id.btn_show_map_styles).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ly_map_styles).visibility)
        val satellite = main.findViewById<ToggleButton>(R.id.toggle_mapS_satellite)
        satellite.performClick(); idle()
        assertEquals("mapbox://styles/mapbox/satellite-v9", map.mapView().mapboxMap.style!!.styleURI)
        // Switching the style keeps the 19 places, so the source is put back on the new style.
        assertEquals(19, map.places()?.size)
        assertTrue(!main.findViewById<ToggleButton>(R.id.toggle_mapS_topo).isChecked)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ly_map_styles).visibility)
        // Clicking the checked toggle again leaves it checked, so one style stays selected.
        satellite.performClick(); idle()     // the active toggle stays checked
        assertTrue(satellite.isChecked)
    }

    @Test fun nightModeOpensTheDarkStyle() {
        // Applied before the activity starts, so its first configuration is night mode.
        RuntimeEnvironment.setQualifiers("+night")
        val map = openMap()
        map.loaded(19)
        assertEquals("mapbox://styles/mapbox/dark-v11", map.mapView().mapboxMap.style!!.styleURI)
        assertTrue(main.findViewById<ToggleButton>(R.id.toggle_mapS_dark).isChecked)
    }

    @Test fun myLocationFliesToTheLastFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The permission, the enabled provider and the fix are set before the activity starts, so
        // this fix is the last known location when the button is pressed.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.7; longitude = 51.4 })
        val map = openMap()
        main.findViewById<View>(R.id.btn_user_loc).performClick(); idle()
        val camera = map.mapView().mapboxMap.cameraState
        // The camera centres on the fix at zoom 9.
        assertEquals(Triple(51.4, 35.7, 9.0), Triple(camera.center.longitude(), camera.center.latitude(), camera.zoom))
        assertTrue(map.mapView().getPlugin<LocationComponentPlugin>(Plugin.MAPBOX_LOCATION_COMPONENT_PLUGIN_ID)!!.settings.enabled)

        // With both providers off, the button shows a toast instead of moving the camera.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        main.findViewById<View>(R.id.btn_user_loc).performClick(); idle()
        assertEquals("موقعیت مکانی (gps) را روشن کنید", ShadowToast.getTextOfLatestToast())
    }

    @Test fun withoutPermissionLocationAsksAndLeadsToSettings() {
        openMap()
        // openMap requests location permission when none has been granted; the test answers the
        // recorded request itself with a denial.
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)); idle()
        assertEquals("اجازه دسترسی به موقعیت داده نشد", ShadowToast.getTextOfLatestToast())
        main.findViewById<View>(R.id.btn_user_loc).performClick(); idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("اجازه دسترسی به موقعیت داده نشده است", shadowOf(dialog).title)
        // The positive button opens the app's details settings and dismisses the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
        assertTrue(!dialog.isShowing)
    }

    @Test fun tapOnAClusterZoomsInThenOnAPlaceOpensItsPagerAndTheDetails() {
        val map = openMap()
        map.loaded(19)
        // At the starting zoom this coordinate lies in a cluster, so the first tap zooms in to 6
        // and opens no sheet.
        map.tapAt(61.23, 30.95)                    // place 12 lies among others at zoom 3
        assertEquals(6.0, map.mapView().mapboxMap.cameraState.zoom, 0.0)
        assertEquals(null, map.sheet("MapPlacesSheet"))
        // tapAt works out the pixel again for the new camera, so this tap lands on the place
        // itself.
        map.tapAt(61.23, 30.95)
        waitFor { map.sheet("MapPlacesSheet")?.view != null }
        assertEquals(12, map.sheetPlaces.first().first.id)
        // The sheet holds the tapped place first and then every other place, 19 in all.
        assertEquals(19, map.sheetPlaces.size)       // the place and the 18 others, nearest first
        val sheet = map.sheet("MapPlacesSheet")!!.requireView()
        assertTrue(texts(sheet).any { it.text.startsWith("1 از 19") })
        sheet.click("مشاهده جزئیات جاذبه")
        val next = shadowOf(main).nextStartedActivity
        assertEquals("app.quatenix.irangardiandroid.ui.details.PlacesDetailsActivity", next.component!!.className)
        assertEquals(12, next.getIntExtra("place_id", 0))
        ((sheet as ViewGroup).getChildAt(2) as androidx.viewpager2.widget.ViewPager2).currentItem = 1; idle()
        val second = map.sheetPlaces[1].first     // paging flies to that place
        // The camera centres on the second place's longitude, allowing a tolerance of 1e-9.
        assertEquals(second.longitude.toDouble(), map.mapView().mapboxMap.cameraState.center.longitude(), 1e-9)
        assertTrue(texts(sheet).any { it.text.startsWith("2 از 19") })
    }

    @Test fun focusOnAPlaceMissingFromTheDataUsesTheIntentsPlace() {
        val controller = MainScreen.start()
        main = controller.get()
        // newIntent delivers the extras to the running activity; place 999 is not among the
        // fetched places, so the sheet's first entry is built from these extras.
        controller.newIntent(android.content.Intent().putExtra("lat", 35.0).putExtra("long", 51.0)
            .putExtra("place_id", 999).putExtra("place_name", "جای تازه").putExtra("place_rate", 3.5f))
        // The longer timeout leaves room for the map to load before the sheet opens.
        waitFor(12000) { MainScreen.map(main)?.sheet("MapPlacesSheet")?.view != null }
        val first = MainScreen.map(main)!!.sheetPlaces.first().first
        assertEquals(999 to "جای تازه", first.id to first.name)
        // The rate from the extra, 3.5f, is shown as "3.5".
        assertTrue(texts(MainScreen.map(main)!!.sheet("MapPlacesSheet")!!.requireView()).any { it.text == "3.5" })
    }
}
