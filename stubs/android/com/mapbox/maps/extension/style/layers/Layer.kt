// Stand-in for com.mapbox.maps.extension.style.layers (Mapbox Maps SDK, not served here).
package com.mapbox.maps.extension.style.layers

import android.util.Log
import com.mapbox.maps.Style

/** A style layer drawing [sourceId]; [properties] keeps what the app set on it. */
abstract class Layer(val layerId: String, val sourceId: String) {
    val properties = LinkedHashMap<String, Any>()
}

/** Like the SDK, a layer whose id is taken is not added (an error is logged); new layers go on top. */
fun Style.addLayer(layer: Layer) {
    if (styleLayerExists(layer.layerId)) Log.e("Mbgl-Style", "Layer ${layer.layerId} already exists")
    else layers += layer
}
