/*
 * Dialog button listener whose kind picks the handler. Kind 0 casts host to SplashActivity and
 * payload to String and calls onCopyAndContinueClicked. Any other kind casts them to
 * FavBookFragment and CustomModel and calls confirmDeleteCustomListClick. The dialog and button
 * index are passed on unchanged.
 */
package app.quatenix.irangardiandroid;

import android.content.DialogInterface;

import app.quatenix.irangardiandroid.ui.profile.favbook.FavBookFragment;
import app.quatenix.irangardiandroid.ui.profile.favbook.models.CustomModel;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object payload;

    public DialogClickListener(final int kind, final Object host, final Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // If host and payload do not match the kind's types, a ClassCastException is thrown when
        // the button is clicked.
        switch (this.kind) {
            case 0:
                SplashActivity.onCopyAndContinueClicked((SplashActivity)this.host, (String)this.payload, dialog, which);
                break;
            default:
                FavBookFragment.confirmDeleteCustomListClick((FavBookFragment)this.host, (CustomModel)this.payload, dialog, which);
                break;
        }
    }
}
