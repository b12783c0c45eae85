/*
 * Unlike the sibling listeners, this one calls instance methods on the stored fragment. Selector 0
 * navigates to login, and any other value submits.
 */
package app.quatenix.irangardiandroid.ui.login;

import android.view.View;

public final class SignupGetNumberClickListener implements View.OnClickListener {
    public final int selector;
    public final SignupGetNumberFragment fragment;

    public SignupGetNumberClickListener(SignupGetNumberFragment signupGetNumberFragment, int selector) {
        this.selector = selector;
        this.fragment = signupGetNumberFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                this.fragment.navigateToLogin(view);
                break;
            // Every non-zero selector submits, so 1 is the intended value here.
            default:
                this.fragment.onSubmitClicked(view);
                break;
        }
    }
}
