// Stand-in for com.mapbox.common.location (Mapbox Common SDK, not served here): only the members the
// app calls. The device location comes from Android's LocationManager.
package com.mapbox.common.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import com.mapbox.bindgen.Expected

class Location(val latitude: Double, val longitude: Double)

class LocationError(val message: String)

enum class AccuracyLevel { HIGH }

class IntervalSettings private constructor(val interval: Long?, val minimumInterval: Long?, val maximumInterval: Long?) {
    class Builder {
        private var interval: Long? = null
        private var minimumInterval: Long? = null
        private var maximumInterval: Long? = null
        fun interval(value: Long?) = apply { interval = value }
        fun minimumInterval(value: Long?) = apply { minimumInterval = value }
        fun maximumInterval(value: Long?) = apply { maximumInterval = value }
        fun build() = IntervalSettings(interval, minimumInterval, maximumInterval)
    }
}

class LocationProviderRequest private constructor(
    val interval: IntervalSettings?, val displacement: Float?, val accuracy: AccuracyLevel?
) {
    class Builder {
        private var interval: IntervalSettings? = null
        private var displacement: Float? = null
        private var accuracy: AccuracyLevel? = null
        fun interval(value: IntervalSettings) = apply { interval = value }
        fun displacement(value: Float?) = apply { displacement = value }
        fun accuracy(value: AccuracyLevel) = apply { accuracy = value }
        fun build() = LocationProviderRequest(interval, displacement, accuracy)
    }
}

fun interface GetLocationCallback {
    fun run(location: Location?)
}

/** The device's last fix from the GPS or network provider (the first one enabled that has one). */
class DeviceLocationProvider internal constructor(private val manager: LocationManager) {
    @SuppressLint("MissingPermission")
    fun getLastLocation(callback: GetLocationCallback) {
        val fix = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { manager.isProviderEnabled(it) }
            .firstNotNullOfOrNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
        callback.run(fix?.let { Location(it.latitude, it.longitude) })
    }
}

class LocationService internal constructor() {
    fun getDeviceLocationProvider(request: LocationProviderRequest?): Expected<LocationError, DeviceLocationProvider> {
        val manager = LocationServiceFactory.context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return Expected.error(LocationError("no location manager"))
        return Expected.value(DeviceLocationProvider(manager))
    }
}

object LocationServiceFactory {
    /** The application context, set when the first map view is made (the SDK's start-up initialiser does it there). */
    @Volatile
    var context: Context? = null

    private val service = LocationService()

    fun getOrCreate(): LocationService = service
}
