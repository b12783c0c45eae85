/*
 * Passes clicks to one of two static UiKit methods, together with the stored X4.a_2 value and the
 * clicked view. Selector 0 goes to invokeScreenBack, and any other value goes to
 * invokePrimaryClick.
 */
package app.quatenix.irangardiandroid.ui.more;

import X4.a_2;

import android.view.View;

public final class MoreClickListener implements View.OnClickListener {
    public final int selector;
    public final a_2 action;

    public MoreClickListener(a_2 action, int selector) {
        this.selector = selector;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                UiKit.invokeScreenBack(this.action, view);
                break;
            default:
                // Any non-zero selector reaches this call, not just 1.
                UiKit.invokePrimaryClick(this.action, view);
                break;
        }
    }
}
