// Stand-in for com.mapbox.maps.MapboxMap and its value classes (Mapbox Maps SDK, not served here):
// keeps the camera and the style as the app sets them, calls the style-loaded and map-click
// callbacks as the SDK does (on the main thread, after the call returns), and answers a rendered
// features query at a screen point with the added GeoJSON points that lie there for the current
// camera (Web Mercator over the view's size, 512 px tiles; points near each other are answered as
// one cluster while the source clusters at that zoom).
package com.mapbox.maps

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

class CameraOptions private constructor(val center: Point?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun build() = CameraOptions(center, zoom)
    }
}

class CameraState(val center: Point, val zoom: Double)

class ScreenCoordinate(val x: Double, val y: Double)

class RenderedQueryGeometry(val screenCoordinate: ScreenCoordinate)

class RenderedQueryOptions(val layerIds: List<String>?, val filter: Any?)

class QueriedFeature(val feature: Feature, val source: String)

class QueriedRenderedFeature(val queriedFeature: QueriedFeature, val layers: List<String>)

fun interface QueryRenderedFeaturesCallback {
    fun run(features: Expected<String, List<QueriedRenderedFeature>>)
}

/** A loaded style: the sources, layers (bottom to top) and images added to it. */
class Style internal constructor(val styleURI: String) {
    val sources = LinkedHashMap<String, Source>()
    val layers = mutableListOf<Layer>()
    val images = LinkedHashMap<String, Bitmap>()

    fun styleLayerExists(layerId: String) = layers.any { it.layerId == layerId }
    fun removeStyleLayer(layerId: String): Expected<String, None> =
        if (layers.removeAll { it.layerId == layerId }) Expected.value(None) else Expected.error("no layer $layerId")
    fun styleSourceExists(sourceId: String) = sources.containsKey(sourceId)
    fun removeStyleSource(sourceId: String): Expected<String, None> =
        if (sources.remove(sourceId) != null) Expected.value(None) else Expected.error("no source $sourceId")
    fun addImage(imageId: String, image: Bitmap): Expected<String, None> {
        images[imageId] = image
        return Expected.value(None)
    }
}

class MapboxMap internal constructor(private val view: MapView) {
    private val main = Handler(Looper.getMainLooper())
    private var styleLoads = 0

    var style: Style? = null
        private set
    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0)
        private set
    val gestures = GesturesPlugin()

    /** A new style drops the old sources, layers and images; a newer load cancels an older one's callback. */
    fun loadStyle(style: String, onStyleLoaded: (Style) -> Unit = {}) {
        val load = ++styleLoads
        val loaded = Style(style)
        main.post {
            if (load != styleLoads) return@post
            this.style = loaded
            onStyleLoaded(loaded)
        }
    }

    fun setCamera(options: CameraOptions) {
        cameraState = CameraState(options.center ?: cameraState.center, options.zoom ?: cameraState.zoom)
    }

    private val density get() = view.resources.displayMetrics.density.toDouble()
    private val worldSize get() = 512.0 * 2.0.pow(cameraState.zoom) * density
    private fun mercatorX(lon: Double) = (lon + 180.0) / 360.0 * worldSize
    private fun mercatorY(lat: Double) = (1.0 - ln(tan(PI / 4 + Math.toRadians(lat) / 2)) / PI) / 2.0 * worldSize

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val c = cameraState.center
        return ScreenCoordinate(
            mercatorX(coordinate.longitude()) - mercatorX(c.longitude()) + view.width / 2.0,
            mercatorY(coordinate.latitude()) - mercatorY(c.latitude()) + view.height / 2.0)
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val c = cameraState.center
        val x = pixel.x - view.width / 2.0 + mercatorX(c.longitude())
        val y = pixel.y - view.height / 2.0 + mercatorY(c.latitude())
        val lat = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y / worldSize))) - PI / 2)
        return Point.fromLngLat(x / worldSize * 360.0 - 180.0, lat)
    }

    fun queryRenderedFeatures(geometry: RenderedQueryGeometry, options: RenderedQueryOptions, callback: QueryRenderedFeaturesCallback) {
        val at = geometry.screenCoordinate
        val found = mutableListOf<QueriedRenderedFeature>()
        style?.layers?.reversed()?.forEach { layer ->
            if (options.layerIds != null && layer.layerId !in options.layerIds) return@forEach
            val source = style?.sources?.get(layer.sourceId) as? GeoJsonSource ?: return@forEach
            rendered(source, at).forEach { found += QueriedRenderedFeature(QueriedFeature(it, source.sourceId), listOf(layer.layerId)) }
        }
        main.post { callback.run(Expected.value(found)) }
    }

    /** The source's features drawn at [at]: one cluster of the points within the cluster radius, else the points under a finger. */
    private fun rendered(source: GeoJsonSource, at: ScreenCoordinate): List<Feature> {
        val points = source.features.mapNotNull { f ->
            (f.geometry() as? Point)?.let { p -> pixelForCoordinate(p).let { Triple(f, p, hypot(it.x - at.x, it.y - at.y)) } }
        }
        if (source.cluster && cameraState.zoom <= source.maxzoom - 1) {
            val near = points.filter { it.third <= source.clusterRadius * density }
            if (near.size > 1) return listOf(Feature.fromGeometry(Point.fromLngLat(
                near.map { it.second.longitude() }.average(), near.map { it.second.latitude() }.average())).apply {
                addBooleanProperty("cluster", true)
                addNumberProperty("point_count", near.size)
            })
        }
        return points.filter { it.third <= TOUCH_DP * density }.sortedBy { it.third }.map { it.first }
    }

    internal fun click(pixel: ScreenCoordinate) {
        gestures.dispatchClick(coordinateForPixel(pixel))
    }

    private companion object {
        const val TOUCH_DP = 24
    }
}
