/*
 * Binds the login screen's widgets by ID. bind looks up fourteen required children under the root
 * one at a time. When all are found it builds a holder whose public final fields give direct
 * access to each widget, while the ScrollView root stays private behind getRoot and getRootView.
 * Both inflate overloads create the layout and finish through bind, so every path runs the same
 * checks. If any child is absent, bind stops at it and throws a NullPointerException naming that
 * ID rather than returning a partial binding.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.quatenix.irangardiandroid.AppResources;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Displays the login form for existing users.
 */
public final class FragmentLoginBinding {
    /**
     * Private, so the root is only read through getRootView; its type fixes what bind's cast
     * requires of the inflated view.
     */
    private final ScrollView rootView;

    public final MaterialButton btnGoogleLogin;

    public final MaterialButton btnSubmit;

    /**
     * edtPassword and edtPasswordLy are looked up by separate IDs, so both must be present in the
     * layout for bind to succeed.
     */
    public final TextInputEditText edtPassword;

    public final TextInputLayout edtPasswordLy;

    public final TextInputEditText edtUsername;

    public final TextInputLayout edtUsernameLy;

    public final Guideline guidelineLeft;

    public final Guideline guidelineRight;

    public final LinearLayout lyOrDivider;

    public final ProgressBar progressLogin;

    public final TextView txtForgetPassoword;

    public final TextView txtGoSignup;

    public final TextView txtLoginSubtitle;

    public final TextView txtSignUp;

    /**
     * Private: instances come only from bind, which passes a view it has found for every argument.
     */
    private FragmentLoginBinding(ScrollView rootView, MaterialButton btnGoogleLogin,
            MaterialButton btnSubmit, TextInputEditText edtPassword,
            TextInputLayout edtPasswordLy, TextInputEditText edtUsername,
            TextInputLayout edtUsernameLy, Guideline guidelineLeft, Guideline guidelineRight,
            LinearLayout lyOrDivider, ProgressBar progressLogin,
            TextView txtForgetPassoword, TextView txtGoSignup, TextView txtLoginSubtitle,
            TextView txtSignUp) {
        this.rootView = rootView;
        this.btnGoogleLogin = btnGoogleLogin;
        this.btnSubmit = btnSubmit;
        this.edtPassword = edtPassword;
        this.edtPasswordLy = edtPasswordLy;
        this.edtUsername = edtUsername;
        this.edtUsernameLy = edtUsernameLy;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.lyOrDivider = lyOrDivider;
        this.progressLogin = progressLogin;
        this.txtForgetPassoword = txtForgetPassoword;
        this.txtGoSignup = txtGoSignup;
        this.txtLoginSubtitle = txtLoginSubtitle;
        this.txtSignUp = txtSignUp;
    }

    public static FragmentLoginBinding bind(View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Labeled block: any break skips the return and lands at the throw below, where id still
        // holds the ID that was being looked up.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss; e.g. if btn_google_login
            // is present but btn_submit is absent, id is btn_submit when the break fires, and no
            // later views are checked.
            id = AppResources.id.btn_google_login;
            MaterialButton btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnGoogleLogin == null) {
                break missingId;
            }

            id = AppResources.id.btn_submit;
            MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = AppResources.id.edt_password;
            TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = AppResources.id.edt_password_ly;
            TextInputLayout edtPasswordLy = ViewBindings.findChildViewById(rootView, id);
            if (edtPasswordLy == null) {
                break missingId;
            }

            id = AppResources.id.edt_username;
            TextInputEditText edtUsername = ViewBindings.findChildViewById(rootView, id);
            if (edtUsername == null) {
                break missingId;
            }

            id = AppResources.id.edt_username_ly;
            TextInputLayout edtUsernameLy = ViewBindings.findChildViewById(rootView, id);
            if (edtUsernameLy == null) {
                break missingId;
            }

            id = AppResources.id.guideline_left;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = AppResources.id.guideline_right;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = AppResources.id.ly_or_divider;
            LinearLayout lyOrDivider = ViewBindings.findChildViewById(rootView, id);
            if (lyOrDivider == null) {
                break missingId;
            }

            id = AppResources.id.progress_login;
            ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
            if (progressLogin == null) {
                break missingId;
            }

            id = AppResources.id.txt_forget_passoword;
            TextView txtForgetPassoword = ViewBindings.findChildViewById(rootView, id);
            if (txtForgetPassoword == null) {
                break missingId;
            }

            id = AppResources.id.txt_go_signup;
            TextView txtGoSignup = ViewBindings.findChildViewById(rootView, id);
            if (txtGoSignup == null) {
                break missingId;
            }

            id = AppResources.id.txt_login_subtitle;
            TextView txtLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtLoginSubtitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_signUp;
            TextView txtSignUp = ViewBindings.findChildViewById(rootView, id);
            if (txtSignUp == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view; the cast throws
            // ClassCastException if the root is not a ScrollView.
            return new FragmentLoginBinding((ScrollView) rootView, btnGoogleLogin, btnSubmit,
                    edtPassword, edtPasswordLy, edtUsername, edtUsernameLy, guidelineLeft,
                    guidelineRight, lyOrDivider, progressLogin, txtForgetPassoword, txtGoSignup,
                    txtLoginSubtitle, txtSignUp);
        }
        // getResourceName turns the numeric ID into its full resource name (package, type and
        // entry) so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown for a layout that lacks a required view; the caller gets no partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no parent-derived layout
     * parameters.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing root lets the inflater use the parent for the view's layout parameters, while
        // false defers attaching so it happens at most once, below.
        View view = inflater.inflate(AppResources.layout.fragment_login, root, false);
        if (attachToRoot) {
            // With attachToRoot true, root must be non-null or this call throws.
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Same object as getRootView, typed as plain View.
     */
    public View getRoot() {
        return getRootView();
    }

    public ScrollView getRootView() {
        return rootView;
    }
}
