// Stand-in for com.mapbox.maps.plugin.gestures (Mapbox Maps SDK, not served here): map-click listeners.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

class GesturesPlugin {
    private val clickListeners = mutableListOf<OnMapClickListener>()

    fun addOnMapClickListener(listener: OnMapClickListener) {
        clickListeners += listener
    }

    /** Newest listener first; one that returns true consumes the click. */
    internal fun dispatchClick(point: Point) {
        clickListeners.asReversed().firstOrNull { it.onMapClick(point) }
    }
}

fun MapboxMap.gesturesPlugin(block: GesturesPlugin.() -> Any?): Any? = gestures.block()
