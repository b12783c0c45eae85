/*
 * Drives MainActivity's bottom navigation, in which each of the five tabs is its own
 * NavHostFragment found by tag, the tab with an attached host is the one shown, and the shown
 * tab's graph id names it. The tests cover each tab keeping its own back stack, reselect and back,
 * the map arrow that hides the bar, tab switches through the activity's navigateTo methods,
 * surviving recreation, and a place's coordinates sent as intent extras. Each test starts with the
 * seeded token stored, and waits through MainScreen so that the main looper's clock advances.
 */
package app.quatenix.irangardiandroid

import android.content.Intent
import android.view.View
import app.quatenix.irangardiandroid.MainScreen.hosts
import app.quatenix.irangardiandroid.MainScreen.map
import app.quatenix.irangardiandroid.MainScreen.shownHost
import app.quatenix.irangardiandroid.MainScreen.waitFor
import app.quatenix.irangardiandroid.ui.home.map.MapFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class MainActivityTest {
    @Before fun token() = TestSupport.login()

    private fun MainActivity.bar() = findViewById<BottomNavigationView>(R.id.bottom_nav_main)
    /**
     * Clicks the menu item's view by its id, then idles so that the fragment transactions run.
     */
    private fun MainActivity.tap(itemId: Int) { findViewById<View>(itemId).performClick(); MainScreen.idle() }
    private fun MainActivity.graphShown() = shownHost(this).navController.graph.id

    @Test fun tabsKeepTheirStacksReselectReturnsToStartBackGoesHome() {
        val main = MainScreen.start().get()
        assertEquals(5, main.bar().menu.size())
        // All five hosts exist from the start, attached or not, and the count stays five after
        // recreation.
        assertEquals(5, hosts(main).size)
        assertEquals(R.id.navigation_home, main.graphShown())

        val home = shownHost(main).navController
        // Navigates inside the home tab so there is a stack to keep.
        home.navigate(R.id.action_homeFragment_to_searchFragment); MainScreen.idle()
        main.tap(R.id.navigation_map)
        assertEquals(R.id.navigation_map, main.graphShown())
        assertNotNull(map(main))
        main.tap(R.id.navigation_home)
        assertEquals(R.id.searchFragment, home.currentDestination?.id)   // the home tab kept its stack
        main.tap(R.id.navigation_home)                                    // reselect: back to the start
        assertEquals(R.id.homeFragment, home.currentDestination?.id)

        main.tap(R.id.navigation_blog)
        assertEquals(R.id.navigation_blog, main.bar().selectedItemId)
        // Back from another tab returns to home instead of finishing the activity.
        main.onBackPressedDispatcher.onBackPressed(); MainScreen.idle()
        assertEquals(R.id.navigation_home, main.bar().selectedItemId)
        assertEquals(R.id.navigation_home, main.graphShown())
        assertFalse(main.isFinishing)
    }

    @Test fun mapArrowHidesAndShowsTheBarAndLeavingTheMapRestoresIt() {
        val main = MainScreen.start().get()
        val arrow = main.findViewById<View>(R.id.btn_hide_bottom_nav)
        // The arrow shows only while the map tab is selected.
        assertEquals(View.GONE, arrow.visibility)
        main.tap(R.id.navigation_map)
        assertEquals(View.VISIBLE, arrow.visibility)
        // The 500 ms lets the hide animation finish before the visibility is checked.
        arrow.performClick(); MainScreen.idle(500)
        assertEquals(View.GONE, main.bar().visibility)
        arrow.performClick(); MainScreen.idle(500)
        assertEquals(View.VISIBLE, main.bar().visibility)
        // A third click hides the bar again, to check that leaving the map brings it back.
        arrow.performClick(); MainScreen.idle(500)
        main.navigateToProfileFrag(); MainScreen.idle(500)     // leaving the map (M4 asks for the tab)
        assertEquals(R.id.profile_navigation, main.bar().selectedItemId)
        assertEquals(View.GONE, arrow.visibility)
        assertEquals(View.VISIBLE, main.bar().visibility)
    }

    @Test fun fragmentsSwitchTabsAndARecreatedScreenKeepsTheTab() {
        val controller = MainScreen.start()
        var main = controller.get()
        main.navigateToBlogFrag(); MainScreen.idle()
        assertEquals(R.id.navigation_blog, main.graphShown())
        main.navigateToProfileFrag(); MainScreen.idle()
        assertEquals(R.id.profile_navigation, main.graphShown())
        main.navigateToMapFrag(); MainScreen.idle()
        assertEquals(R.id.navigation_map, main.graphShown())
        // Recreation must restore both the selected item and the attached host of the map tab.
        main = controller.recreate().get(); MainScreen.idle()
        assertEquals(R.id.navigation_map, main.bar().selectedItemId)
        assertEquals(R.id.navigation_map, main.graphShown())
        assertEquals(5, hosts(main).size)
        main.tap(R.id.navigation_home)
        assertEquals(R.id.navigation_home, main.graphShown())
    }

    /**
     * place_id 12 and the 30.95 latitude are what the focus test looks for on the map.
     */
    private fun mapIntent(lat: Double, lon: Double) = Intent(android.content.Intent.ACTION_MAIN)
        .setClassName("app.quatenix.irangardiandroid", MainActivity::class.java.name)
        .putExtra("lat", lat).putExtra("long", lon).putExtra("place_id", 12)
        .putExtra("place_name", "x").putExtra("place_address", "y").putExtra("place_rate", 4f)

    @Test fun placeFromDetailsSelectsTheMapAndFocusesIt() {
        val controller = MainScreen.start()
        val main = controller.get()
        controller.newIntent(mapIntent(30.95, 61.23))   // T10 restarts the alive MainActivity
        // The places sheet is added asynchronously. The condition searches each top-level
        // fragment's children for a MapFragment whose child manager holds the MapPlacesSheet tag.
        waitFor { main.supportFragmentManager.fragments.any { it.childFragmentManager.fragments.any { f -> f is MapFragment && f.childFragmentManager.findFragmentByTag("MapPlacesSheet") != null } } }
        assertEquals(R.id.navigation_map, main.bar().selectedItemId)
        val map = map(main)!!
        // The sheet's first place carries the intent's place_id.
        assertEquals(12, map.sheetPlaces.first().first.id)
        assertEquals(30.95, main.latitude, 0.0)
        assertFalse(main.isCoordsFromActivity)       // consumed once
        // The map camera is expected to end at zoom 13 on the focused place.
        assertEquals(13.0, mapCamera(map).zoom, 0.0)
    }

    @Test fun mapIntentNeedsBothNonZeroCoordinates() {
        // A latitude of 0.0 counts as missing: home stays selected and the lat extra is removed
        // from the intent.
        val main = MainScreen.start(mapIntent(0.0, 61.23)).get()
        assertEquals(R.id.navigation_home, main.bar().selectedItemId)
        assertFalse(main.isCoordsFromActivity)
        assertFalse(main.intent.hasExtra("lat"))
        val noLong = MainScreen.start(mapIntent(30.95, 61.23).apply { removeExtra("long") }).get()
        assertEquals(R.id.navigation_home, noLong.bar().selectedItemId)
        // With long absent, no fallback place is kept either.
        assertNull(noLong.focusPlaceFallback)
    }

    /**
     * The camera state is read from the MapView inside the map fragment's view.
     */
    private fun mapCamera(map: MapFragment) =
        map.requireView().findViewById<com.mapbox.maps.MapView>(R.id.mapView).mapboxMap.cameraState
}
