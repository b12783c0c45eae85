/*
 * Sends bag-screen clicks to one of four static BagFragment methods. Selectors 0 and 1 switch
 * between the default and custom segments, 2 submits checks, and any other value opens the
 * add-custom-list dialog.
 */
package app.quatenix.irangardiandroid.ui.profile.bag;

import android.view.View;

public final class BagClickListener implements View.OnClickListener {
    public final int selector;
    public final BagFragment fragment;

    public BagClickListener(BagFragment bagFragment, int selector) {
        this.selector = selector;
        this.fragment = bagFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                BagFragment.showDefaultSegment(this.fragment, view);
                break;
            case 1:
                BagFragment.showCustomSegment(this.fragment, view);
                break;
            case 2:
                BagFragment.submitChecks(this.fragment, view);
                break;
            // Any selector outside 0 to 2 opens the add-list dialog.
            default:
                BagFragment.showAddCustomListDialog(this.fragment, view);
                break;
        }
    }
}
