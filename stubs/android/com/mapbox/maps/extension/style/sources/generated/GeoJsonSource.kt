// Stand-in for com.mapbox.maps.extension.style.sources.generated.GeoJsonSource (Mapbox Maps SDK, not served here).
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

/**
 * Keeps just the features, clustering flag, max zoom and cluster radius; the SDK's source takes
 * many more options.
 */
class GeoJsonSource private constructor(
    id: String, val features: List<Feature>, val cluster: Boolean, val maxzoom: Long, val clusterRadius: Long
) : Source(id) {
    class Builder(private val id: String) {
        private var features: List<Feature> = emptyList()
        private var cluster = false
        private var maxzoom = 18L
        private var clusterRadius = 50L
        fun featureCollection(value: FeatureCollection) = apply { features = value.features().orEmpty() }
        fun cluster(value: Boolean) = apply { cluster = value }
        fun maxzoom(value: Long) = apply { maxzoom = value }
        fun clusterRadius(value: Long) = apply { clusterRadius = value }
        fun build() = GeoJsonSource(id, features, cluster, maxzoom, clusterRadius)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
