/*
 * Binds the login layout, a ConstraintLayout root holding a FragmentContainerView and an
 * ImageView, to typed fields. Both inflate overloads end in bind, which finds the two children by
 * id in order and throws a NullPointerException naming the first one it cannot find.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.quatenix.irangardiandroid.AppResources;

public final class ActivityLoginBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentNav;

    @NonNull
    public final ImageView logoHome;

    private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
        @NonNull FragmentContainerView fragmentNav, @NonNull ImageView logoHome) {
        this.rootView = rootView;
        this.fragmentNav = fragmentNav;
        this.logoHome = logoHome;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root is the layout's own view and not parent; if
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(AppResources.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves the block with id set to the lookup that failed; if fragment_nav is
        // missing, logo_home is never searched and the message names fragment_nav.
        missingId: {
            id = AppResources.id.fragment_nav;
            FragmentContainerView fragmentNav = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentNav == null) {
                break missingId;
            }

            id = AppResources.id.logo_home;
            ImageView logoHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoHome == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ActivityLoginBinding((ConstraintLayout) rootView, fragmentNav, logoHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
