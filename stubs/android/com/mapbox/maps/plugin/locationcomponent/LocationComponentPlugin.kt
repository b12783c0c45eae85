// Stand-in for com.mapbox.maps.plugin.locationcomponent (Mapbox Maps SDK, not served here): the
// location puck's settings (nothing is drawn).
package com.mapbox.maps.plugin.locationcomponent

class LocationComponentSettings {
    var enabled: Boolean = false
}

class LocationComponentPlugin {
    val settings = LocationComponentSettings()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) = settings.block()
}
