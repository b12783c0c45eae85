/*
 * The captured `AlertDialog` goes to the handler alongside the `DialogInterface` the framework
 * passes. `target` is cast to the fragment type that matches `action`, so a `MapFragment` must
 * come with action 0 and a `ProfileFragment` with any other value.
 */
package app.quatenix.irangardiandroid.ui.home.map;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.quatenix.irangardiandroid.ui.profile.ProfileFragment;

/**
 * Hands a shown dialog to either the map fragment or the profile fragment, chosen by action.
 */
public final class MapDialogShowListener implements DialogInterface.OnShowListener {

    public final int action;

    public final AlertDialog dialog;

    public final Fragment target;

    public MapDialogShowListener(AlertDialog dialog, Fragment target, int action) {
        this.action = action;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface iface) {
        // Any action but 0 goes to the profile handler, where a `MapFragment` target would fail
        // the cast.
        switch (action) {
            case 0:
                MapFragment.onPermissionDialogShow(dialog,
                        (MapFragment) target, iface);
                break;
            default:
                ProfileFragment.applyLogoutDialogStyle(dialog,
                        (ProfileFragment) target, iface);
                break;
        }
    }
}
