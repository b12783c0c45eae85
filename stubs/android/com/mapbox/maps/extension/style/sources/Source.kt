// Stand-in for com.mapbox.maps.extension.style.sources (Mapbox Maps SDK, not served here).
package com.mapbox.maps.extension.style.sources

import android.util.Log
import com.mapbox.maps.Style

abstract class Source(val sourceId: String)

/** Like the SDK, a source whose id is taken is not added (an error is logged). */
fun Style.addSource(source: Source) {
    if (styleSourceExists(source.sourceId)) Log.e("Mbgl-Style", "Source ${source.sourceId} already exists")
    else sources[source.sourceId] = source
}
