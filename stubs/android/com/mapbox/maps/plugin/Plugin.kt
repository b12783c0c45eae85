// Stand-in for com.mapbox.maps.plugin.Plugin (Mapbox Maps SDK, not served here): the plugin id the app names.
package com.mapbox.maps.plugin

interface Plugin {
    companion object {
        const val MAPBOX_LOCATION_COMPONENT_PLUGIN_ID = "MAPBOX_LOCATION_COMPONENT_PLUGIN_ID"
    }
}
