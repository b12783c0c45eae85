/*
 * Sends profile clicks to one of six static ProfileFragment methods with the stored fragment and
 * the view. Selectors 0 to 4 open editing, favorites, bag, comments and messages in that order,
 * and anything else shows the logout dialog.
 */
package app.quatenix.irangardiandroid.ui.profile;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
    public final int selector;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment, int selector) {
        this.selector = selector;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                ProfileFragment.openUserInfoEdit(this.fragment, view);
                break;
            case 1:
                ProfileFragment.openFavorites(this.fragment, view);
                break;
            case 2:
                ProfileFragment.openBag(this.fragment, view);
                break;
            case 3:
                ProfileFragment.openComments(this.fragment, view);
                break;
            case 4:
                ProfileFragment.openMessages(this.fragment, view);
                break;
            // Selector 5 and every value outside 0 to 4 show the logout dialog, so a miswired
            // index prompts for logout instead of failing.
            default:
                ProfileFragment.showLogoutDialog(this.fragment, view);
                break;
        }
    }
}
