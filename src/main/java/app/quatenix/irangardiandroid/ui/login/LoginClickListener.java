/*
 * Sends clicks to one of four static LoginFragment methods with the stored fragment and the
 * clicked view. Selector 0 and 1 start login, 2 opens password reset, and any other value opens
 * the signup number screen.
 */
package app.quatenix.irangardiandroid.ui.login;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int selector;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int selector) {
        this.selector = selector;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                LoginFragment.onLoginClick(this.fragment, view);
                break;
            case 1:
                LoginFragment.onGoogleLoginClick(this.fragment, view);
                break;
            case 2:
                LoginFragment.openResetPasswordScreen(this.fragment, view);
                break;
            // Every selector other than 0 to 2 opens signup, so a wrong value navigates instead of
            // failing.
            default:
                LoginFragment.openSignupGetNumberScreen(this.fragment, view);
                break;
        }
    }
}
