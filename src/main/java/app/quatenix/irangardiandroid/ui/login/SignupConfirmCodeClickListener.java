/*
 * Sends clicks to SignupConfirmCodeFragment's static handlers. Selector 0 submits the code, and
 * any other value asks for it to be resent, passing the fragment and the clicked view.
 */
package app.quatenix.irangardiandroid.ui.login;

import android.view.View;

public final class SignupConfirmCodeClickListener implements View.OnClickListener {
    public final int selector;
    public final SignupConfirmCodeFragment fragment;

    public SignupConfirmCodeClickListener(SignupConfirmCodeFragment signupConfirmCodeFragment, int selector) {
        this.selector = selector;
        this.fragment = signupConfirmCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                SignupConfirmCodeFragment.onSubmitClicked(this.fragment, view);
                break;
            // Every non-zero selector, negatives included, triggers a resend.
            default:
                SignupConfirmCodeFragment.onResendClicked(this.fragment, view);
                break;
        }
    }
}
