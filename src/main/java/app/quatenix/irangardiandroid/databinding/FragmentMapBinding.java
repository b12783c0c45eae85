/*
 * Binds the map screen's views by ID. bind checks eleven required children under the
 * ConstraintLayout root in a fixed order and, when all exist, returns a holder with one public
 * final field per view; the inflate overloads build the layout and end in bind. A missing child
 * stops the lookups at that point and raises a NullPointerException with its resource name, so
 * callers never see a partially filled binding. The root itself stays private and is returned by
 * getRoot and getRootView.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.quatenix.irangardiandroid.AppResources;

import com.mapbox.maps.MapView;

/**
 * Map screen with the map view, map style toggles, a filter button with badge
 * and a button to show the user's location.
 */
public final class FragmentMapBinding {
    private final ConstraintLayout rootView;

    public final ImageButton btnMapFilter;

    public final ImageButton btnShowMapStyles;

    public final ImageButton btnUserLoc;

    public final LinearLayout lyMapStyles;

    /**
     * The binding only stores this reference; nothing here drives the map.
     */
    public final MapView mapView;

    public final ProgressBar progressMapPlaces;

    /**
     * The four style toggles are independent lookups, so each must exist; the binding itself does
     * not make them mutually exclusive.
     */
    public final ToggleButton toggleMapSDark;

    public final ToggleButton toggleMapSLight;

    public final ToggleButton toggleMapSSatellite;

    public final ToggleButton toggleMapSTopo;

    public final TextView txtMapFilterBadge;

    /**
     * Private: only bind creates instances, after every view has been found.
     */
    private FragmentMapBinding(ConstraintLayout rootView, ImageButton btnMapFilter,
            ImageButton btnShowMapStyles, ImageButton btnUserLoc, LinearLayout lyMapStyles,
            MapView mapView, ProgressBar progressMapPlaces, ToggleButton toggleMapSDark,
            ToggleButton toggleMapSLight, ToggleButton toggleMapSSatellite,
            ToggleButton toggleMapSTopo, TextView txtMapFilterBadge) {
        this.rootView = rootView;
        this.btnMapFilter = btnMapFilter;
        this.btnShowMapStyles = btnShowMapStyles;
        this.btnUserLoc = btnUserLoc;
        this.lyMapStyles = lyMapStyles;
        this.mapView = mapView;
        this.progressMapPlaces = progressMapPlaces;
        this.toggleMapSDark = toggleMapSDark;
        this.toggleMapSLight = toggleMapSLight;
        this.toggleMapSSatellite = toggleMapSSatellite;
        this.toggleMapSTopo = toggleMapSTopo;
        this.txtMapFilterBadge = txtMapFilterBadge;
    }

    public static FragmentMapBinding bind(View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Any break jumps past the return straight to the throw, with id left at the lookup that
        // failed.
        missingId: {
            id = AppResources.id.btn_map_filter;
            ImageButton btnMapFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnMapFilter == null) {
                break missingId;
            }

            id = AppResources.id.btn_show_map_styles;
            ImageButton btnShowMapStyles = ViewBindings.findChildViewById(rootView, id);
            if (btnShowMapStyles == null) {
                break missingId;
            }

            id = AppResources.id.btn_user_loc;
            ImageButton btnUserLoc = ViewBindings.findChildViewById(rootView, id);
            if (btnUserLoc == null) {
                break missingId;
            }

            id = AppResources.id.ly_map_styles;
            LinearLayout lyMapStyles = ViewBindings.findChildViewById(rootView, id);
            if (lyMapStyles == null) {
                break missingId;
            }

            // The mapView ID is camel case, unlike its neighbours; resource names must match the
            // layout exactly, so renaming either side breaks this lookup.
            id = AppResources.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = AppResources.id.progress_map_places;
            ProgressBar progressMapPlaces = ViewBindings.findChildViewById(rootView, id);
            if (progressMapPlaces == null) {
                break missingId;
            }

            id = AppResources.id.toggle_mapS_dark;
            ToggleButton toggleMapSDark = ViewBindings.findChildViewById(rootView, id);
            if (toggleMapSDark == null) {
                break missingId;
            }

            id = AppResources.id.toggle_mapS_light;
            ToggleButton toggleMapSLight = ViewBindings.findChildViewById(rootView, id);
            if (toggleMapSLight == null) {
                break missingId;
            }

            // If this lookup fails, id is toggle_mapS_satellite when the break fires, so the
            // message names it, and the topo toggle and the badge are never looked up.
            id = AppResources.id.toggle_mapS_satellite;
            ToggleButton toggleMapSSatellite = ViewBindings.findChildViewById(rootView, id);
            if (toggleMapSSatellite == null) {
                break missingId;
            }

            id = AppResources.id.toggle_mapS_topo;
            ToggleButton toggleMapSTopo = ViewBindings.findChildViewById(rootView, id);
            if (toggleMapSTopo == null) {
                break missingId;
            }

            id = AppResources.id.txt_map_filter_badge;
            TextView txtMapFilterBadge = ViewBindings.findChildViewById(rootView, id);
            if (txtMapFilterBadge == null) {
                break missingId;
            }

            // Runs only after all eleven lookups succeed; a root that is not a ConstraintLayout
            // fails this cast with ClassCastException.
            return new FragmentMapBinding((ConstraintLayout) rootView, btnMapFilter,
                    btnShowMapStyles, btnUserLoc, lyMapStyles, mapView, progressMapPlaces,
                    toggleMapSDark, toggleMapSLight, toggleMapSSatellite, toggleMapSTopo,
                    txtMapFilterBadge);
        }
        // Converts the failed numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Root supplies layout parameters while attaching is left to the step below, so the view
        // is added to root at most once.
        View view = inflater.inflate(AppResources.layout.fragment_map, root, false);
        if (attachToRoot) {
            // A null root with attachToRoot true makes this throw.
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the stored root widened to View.
     */
    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }
}
