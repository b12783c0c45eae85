/*
 * Holds the loading dialog's root card: either inflate overload builds the layout and passes it to
 * bind, which checks it, casts it to CardView and keeps it, and getRoot and getRootView both
 * return that same card.
 */
package app.quatenix.irangardiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import app.quatenix.irangardiandroid.AppResources;

/**
 * Loading dialog box.
 */
public final class FragmentLoadingDialogBinding {
    private final CardView rootView;

    private FragmentLoadingDialogBinding(CardView rootView) {
        this.rootView = rootView;
    }

    public static FragmentLoadingDialogBinding bind(View rootView) {
        // Casting null would succeed silently, so a missing root is caught here instead of leaving
        // a null field.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentLoadingDialogBinding((CardView) rootView);
    }

    public static FragmentLoadingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLoadingDialogBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View rootView = inflater.inflate(AppResources.layout.fragment_loading_dialog, parent, false);

        // attachToParent true with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    public View getRoot() {
        return getRootView();
    }

    public CardView getRootView() {
        return rootView;
    }
}
