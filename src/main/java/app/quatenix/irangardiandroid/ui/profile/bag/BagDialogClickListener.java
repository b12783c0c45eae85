/*
 * A dialog button handler whose three Object slots hold different types depending on the selector.
 * For 0 they are EditText, BagParentItemModel and BagFragment, used to rename a list. For any
 * other value they are UserCommentsFragment, X4.a_2 and p_2. The casts run only on click, so a
 * wrong combination fails with ClassCastException when a button is pressed.
 */
package app.quatenix.irangardiandroid.ui.profile.bag;

import X4.p_2;

import android.content.DialogInterface;
import android.widget.EditText;

import app.quatenix.irangardiandroid.ui.profile.bag.bagModels.BagParentItemModel;
import app.quatenix.irangardiandroid.ui.profile.comments.UserCommentsFragment;

public final class BagDialogClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;

    public BagDialogClickListener(Object first, Object second, Object third, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.selector) {
            case 0:
                // The dialog and the which-button index are passed through unchanged, so the
                // handler can tell which button fired.
                BagFragment.renameList((EditText) this.first, (BagParentItemModel) this.second, (BagFragment) this.third, dialogInterface, i);
                break;
            default:
                UserCommentsFragment.onCommentDialogClick((UserCommentsFragment) this.first, (X4.a_2) this.second, (p_2) this.third, dialogInterface, i);
                break;
        }
    }
}
