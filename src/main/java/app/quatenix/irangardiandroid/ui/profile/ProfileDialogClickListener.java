package app.quatenix.irangardiandroid.ui.profile;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shared dialog button handler: selector 0 is ProfileFragment's cancel button, any other value
 * BagFragment's; both dismiss the AlertDialog, as those buttons do.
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
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
