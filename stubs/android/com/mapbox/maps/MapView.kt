// Stand-in for com.mapbox.maps.MapView (Mapbox Maps SDK, not served here): a plain view in the map's
// place in the layout; a tap on it is handed to the map's click listeners as a map coordinate.
package com.mapbox.maps

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.mapbox.common.location.LocationServiceFactory
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import kotlin.math.hypot

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val mapboxMap = MapboxMap(this)

    private val locationComponent = LocationComponentPlugin()
    private var downX = 0f
    private var downY = 0f

    init {
        LocationServiceFactory.context = context.applicationContext
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getPlugin(id: String): T? =
        (if (id == Plugin.MAPBOX_LOCATION_COMPONENT_PLUGIN_ID) locationComponent else null) as T?

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; downY = event.y }
            MotionEvent.ACTION_UP ->
                if (hypot(event.x - downX, event.y - downY) < ViewConfiguration.get(context).scaledTouchSlop)
                    mapboxMap.click(ScreenCoordinate(event.x.toDouble(), event.y.toDouble()))
        }
        return true
    }
}
