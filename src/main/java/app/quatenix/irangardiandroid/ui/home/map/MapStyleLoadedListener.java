/*
 * One listener class serves two style loads: action 0 sends the loaded style to the places handler
 * and any other value to the initial style handler, both with the fragment given at construction.
 */
package app.quatenix.irangardiandroid.ui.home.map;

import com.mapbox.maps.Style;

/**
 * Hands a loaded map style to the fragment handler chosen by action.
 */
public final class MapStyleLoadedListener implements Style.OnStyleLoaded {

    public final int action;

    public final MapFragment fragment;

    public MapStyleLoadedListener(MapFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        switch (action) {
            case 0:
                MapFragment.onPlacesStyleLoaded(fragment, style);
                break;
            default:
                MapFragment.onInitialStyleLoaded(fragment, style);
                break;
        }
    }
}
