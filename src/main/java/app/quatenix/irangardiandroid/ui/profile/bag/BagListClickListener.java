/*
 * Sends clicks on the add-custom-list dialog to its static handlers. Selector 0 adds, and any
 * other value dismisses, each receiving the stored dialog object and the view.
 */
package app.quatenix.irangardiandroid.ui.profile.bag;

import android.view.View;

public final class BagListClickListener implements View.OnClickListener {
    public final int selector;
    public final DialogAddCustomBagList bagList;

    public BagListClickListener(DialogAddCustomBagList bagList, int selector) {
        this.selector = selector;
        this.bagList = bagList;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                DialogAddCustomBagList.onAddClicked(this.bagList, view);
                break;
            // Any non-zero selector dismisses the dialog without adding anything.
            default:
                DialogAddCustomBagList.onDismissClicked(this.bagList, view);
                break;
        }
    }
}
