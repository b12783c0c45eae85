// Stand-in for com.mapbox.maps.extension.style.layers.generated (Mapbox Maps SDK, not served here):
// the symbol and circle layers and the properties the app sets.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer

/**
 * Properties are only stored in the map, and nothing draws them; the SDK renders an added layer
 * with them.
 */
class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun iconImage(value: Expression) = apply { properties["icon-image"] = value }
    fun iconAllowOverlap(value: Boolean) = apply { properties["icon-allow-overlap"] = value }
    fun textSize(value: Double) = apply { properties["text-size"] = value }
}

class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun circleColor(value: Int) = apply { properties["circle-color"] = value }
    fun circleRadius(value: Double) = apply { properties["circle-radius"] = value }
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)

fun circleLayer(layerId: String, sourceId: String, block: CircleLayer.() -> Unit): CircleLayer =
    CircleLayer(layerId, sourceId).apply(block)
