/*
 * Binds the main screen layout to typed fields: a bottom navigation bar, a button and a fragment
 * container under a ConstraintLayout root. inflate loads the layout, adds it to a parent only when
 * asked, and hands off to bind. bind finds the three ids in order, casts each view to its declared
 * type and throws a NullPointerException naming the first id it cannot find, so a binding it
 * returns never holds null.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.quatenix.irangardiandroid.AppResources;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavMain;

    @NonNull
    public final ImageButton btnHideBottomNav;

    @NonNull
    public final FragmentContainerView fragmentNavMain;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
        @NonNull BottomNavigationView bottomNavMain, @NonNull ImageButton btnHideBottomNav,
        @NonNull FragmentContainerView fragmentNavMain) {
        this.rootView = rootView;
        this.bottomNavMain = bottomNavMain;
        this.btnHideBottomNav = btnHideBottomNav;
        this.fragmentNavMain = fragmentNavMain;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the inflated layout instead of parent; when attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(AppResources.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which id is reported: if btn_hide_bottom_nav and
        // fragment_nav_main are both missing, the break after the second lookup leaves id at
        // btn_hide_bottom_nav.
        missingId: {
            id = AppResources.id.bottom_nav_main;
            BottomNavigationView bottomNavMain = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavMain == null) {
                break missingId;
            }

            id = AppResources.id.btn_hide_bottom_nav;
            ImageButton btnHideBottomNav = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnHideBottomNav == null) {
                break missingId;
            }

            id = AppResources.id.fragment_nav_main;
            FragmentContainerView fragmentNavMain = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentNavMain == null) {
                break missingId;
            }

            // Reached only when all three lookups found their views; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavMain,
                btnHideBottomNav, fragmentNavMain);
        }
        // getResourceName gives the full package:id/entry form for the message and throws
        // Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
