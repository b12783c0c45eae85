package app.quatenix.irangardiandroid.ui.profile;

import android.app.AlertDialog;
import android.view.View;

import app.quatenix.irangardiandroid.ui.profile.bag.BagFragment;

/**
 * Shared dialog button handler: selector 0 uses ProfileFragment's dismissal, any other value
 * BagFragment's, for the same AlertDialog.
 */
public final class ProfileDialogClickListener implements View.OnClickListener {
    public final int selector;
    public final AlertDialog dialog;

    public ProfileDialogClickListener(AlertDialog alertDialog, int selector) {
        this.selector = selector;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                ProfileFragment.dismissDialog(this.dialog, view);
                break;
            default:
                BagFragment.dismissDialog(this.dialog, view);
                break;
        }
    }
}
