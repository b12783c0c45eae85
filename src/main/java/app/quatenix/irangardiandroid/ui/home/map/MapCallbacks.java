/*
 * The two `run` overloads are told apart by argument type, a Mapbox `Location` or an `Expected`
 * query result, so one instance can be handed to both the location request and the feature query.
 */
package app.quatenix.irangardiandroid.ui.home.map;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.GetLocationCallback;
import com.mapbox.common.location.Location;
import com.mapbox.maps.QueryRenderedFeaturesCallback;

/**
 * Forwards location, rendered-feature query and boolean result callbacks to the map fragment.
 */
public final class MapCallbacks
        implements GetLocationCallback, QueryRenderedFeaturesCallback, f.b_2 {

    public final MapFragment f;

    public MapCallbacks(MapFragment f) {
        this.f = f;
    }

    @Override
    public void run(Location location) {
        MapFragment.moveCameraToLocation(f, location);
    }

    @Override
    public void run(Expected expected) {
        MapFragment.onRenderedFeaturesQueried(f, expected);
    }

    @Override
    public void a(Object obj) {
        // The object must be a `Boolean`; the cast leaves null as null and throws
        // `ClassCastException` for any other type.
        MapFragment.handlePermissionResult(f, (Boolean) obj);
    }
}
