/*
 * Holds the fragment_get_city_dialog layout's search view, progress bar and recycler view as typed
 * fields. inflate builds the tree and hands its root to bind, which resolves the three views in
 * order and either returns a filled instance or throws naming the first id it could not find.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.quatenix.irangardiandroid.AppResources;

public final class FragmentGetCityDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The AppCompat SearchView, so the layout must declare that class under this id or the cast in
     * bind fails.
     */
    @NonNull
    public final SearchView dialogSearchFilterSearchView;

    @NonNull
    public final ProgressBar progressFilterDialog;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentGetCityDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull SearchView dialogSearchFilterSearchView, @NonNull ProgressBar progressFilterDialog,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.dialogSearchFilterSearchView = dialogSearchFilterSearchView;
        this.progressFilterDialog = progressFilterDialog;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGetCityDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent supplies LayoutParams without attaching; attachToParent true with a null parent
     * throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentGetCityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_get_city_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run search view, progress bar, list. The first null breaks out with id set to that
     * view's id, and later views are not checked.
     */
    @NonNull
    public static FragmentGetCityDialogBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = AppResources.id.dialog_search_filter_searchView;
            SearchView dialogSearchFilterSearchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (dialogSearchFilterSearchView == null) {
                break missingId;
            }

            id = AppResources.id.progress_filter_dialog;
            ProgressBar progressFilterDialog = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressFilterDialog == null) {
                break missingId;
            }

            id = AppResources.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new FragmentGetCityDialogBinding((ConstraintLayout) rootView, dialogSearchFilterSearchView,
                    progressFilterDialog, recyclerView);
        }
        // Example: if recyclerView is missing, the first two lookups pass and the message ends
        // with a name of the form package:id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
