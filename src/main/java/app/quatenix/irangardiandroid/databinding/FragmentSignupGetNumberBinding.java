/*
 * Holds typed references to the twelve required child views of the fragment_signup_get_number
 * layout, whose root is a ScrollView. The inflate overloads inflate that layout and pass the root
 * to bind. bind finds each child by id in a fixed order and builds the instance through the
 * private constructor, or throws a NullPointerException naming the first id it could not find.
 * getRoot hands back the same ScrollView.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.quatenix.irangardiandroid.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignupGetNumberBinding implements ViewBinding {
    /**
     * Typed as ScrollView, unlike the ConstraintLayout roots of the other signup layouts, so
     * bind's final cast needs a ScrollView root.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final MaterialCheckBox chkTerms;

    @NonNull
    public final TextInputEditText edtContact;

    /**
     * edtUserCert is typed TextInputLayout while edtContact is the TextInputEditText; each is
     * looked up by its own id, edt_user_cert and edt_contact.
     */
    @NonNull
    public final TextInputLayout edtUserCert;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    /**
     * lyTerms, chkTerms and txtTerms are three separately required views; bind checks chk_terms
     * first, then ly_terms, then txt_terms, so with all three absent the error names chk_terms.
     */
    @NonNull
    public final LinearLayout lyTerms;

    @NonNull
    public final ProgressBar progressSignup;

    @NonNull
    public final TextView txtLogin;

    @NonNull
    public final TextView txtLoginSubtitle;

    @NonNull
    public final TextView txtSignUp;

    @NonNull
    public final TextView txtTerms;

    /**
     * Private, so bind is the only caller, and it passes only views it has already checked for
     * null.
     */
    private FragmentSignupGetNumberBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
            @NonNull MaterialCheckBox chkTerms, @NonNull TextInputEditText edtContact,
            @NonNull TextInputLayout edtUserCert, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull LinearLayout lyTerms,
            @NonNull ProgressBar progressSignup, @NonNull TextView txtLogin,
            @NonNull TextView txtLoginSubtitle, @NonNull TextView txtSignUp,
            @NonNull TextView txtTerms) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.chkTerms = chkTerms;
        this.edtContact = edtContact;
        this.edtUserCert = edtUserCert;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.lyTerms = lyTerms;
        this.progressSignup = progressSignup;
        this.txtLogin = txtLogin;
        this.txtLoginSubtitle = txtLoginSubtitle;
        this.txtSignUp = txtSignUp;
        this.txtTerms = txtTerms;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignupGetNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignupGetNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent to get layout params but never attaches here, so root is the
        // ScrollView itself; attaching, if asked for, is done by addView on the next line and
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_signup_get_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup casts to the declared type, so a view with a matching id but another class fails
     * with ClassCastException before the missing-id path is reached.
     */
    @NonNull
    public static FragmentSignupGetNumberBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is overwritten before each lookup and a null result breaks out, leaving id at the
        // failed lookup. For example, if only txt_login is missing, the eight earlier checks pass
        // and id equals R.id.txt_login at the break.
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.chk_terms;
            MaterialCheckBox chkTerms = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (chkTerms == null) {
                break missingId;
            }

            id = R.id.edt_contact;
            TextInputEditText edtContact = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtContact == null) {
                break missingId;
            }

            id = R.id.edt_user_cert;
            TextInputLayout edtUserCert = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (edtUserCert == null) {
                break missingId;
            }

            id = R.id.guideline_left;
            Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.ly_terms;
            LinearLayout lyTerms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyTerms == null) {
                break missingId;
            }

            id = R.id.progress_signup;
            ProgressBar progressSignup = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressSignup == null) {
                break missingId;
            }

            id = R.id.txt_login;
            TextView txtLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtLogin == null) {
                break missingId;
            }

            id = R.id.txt_login_subtitle;
            TextView txtLoginSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtLoginSubtitle == null) {
                break missingId;
            }

            id = R.id.txt_signUp;
            TextView txtSignUp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSignUp == null) {
                break missingId;
            }

            id = R.id.txt_terms;
            TextView txtTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTerms == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the root is cast to ScrollView here.
            return new FragmentSignupGetNumberBinding((ScrollView) rootView, btnSubmit, chkTerms,
                    edtContact, edtUserCert, guidelineLeft, guidelineRight, lyTerms, progressSignup,
                    txtLogin, txtLoginSubtitle, txtSignUp, txtTerms);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
