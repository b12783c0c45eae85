/*
 * Holds one `MapFragment` reference in a final field set once at construction.
 */
package app.quatenix.irangardiandroid.ui.home.map;

public final class MapFragmentHolder {
    public final MapFragment value;

    public MapFragmentHolder(MapFragment value) {
        this.value = value;
    }
}
