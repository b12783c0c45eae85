/*
 * Holds typed references to the views of the fragment_signup_get_info layout, whose root is a
 * ConstraintLayout. Callers get an instance from one of the inflate overloads, which inflate the
 * layout and pass its root to bind, or by calling bind on a view that is already inflated. bind
 * looks up twenty-one child views by id in a fixed order and passes them, with the cast root, to
 * the private constructor. The first id it cannot find stops it with a NullPointerException that
 * names that id. Once built, every field is final and points into the one tree that getRoot
 * returns.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.quatenix.irangardiandroid.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignupGetInfoBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot; bind fills it by
     * casting its own argument, so it is the same object the caller passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextInputEditText edtEmail;

    /**
     * Seven TextInputEditText fields each have a TextInputLayout field whose name adds Ly. bind
     * looks up all fourteen by their own ids, so a layout that holds only one view of a pair still
     * fails to bind.
     */
    @NonNull
    public final TextInputLayout edtEmailLy;

    @NonNull
    public final TextInputEditText edtFamily;

    @NonNull
    public final TextInputLayout edtFamilyLy;

    @NonNull
    public final TextInputEditText edtMobile;

    @NonNull
    public final TextInputLayout edtMobileLy;

    @NonNull
    public final TextInputEditText edtName;

    @NonNull
    public final TextInputLayout edtNameLy;

    @NonNull
    public final TextInputEditText edtPassword;

    @NonNull
    public final TextInputEditText edtPasswordConfirm;

    @NonNull
    public final TextInputLayout edtPasswordConfirmLy;

    @NonNull
    public final TextInputLayout edtPasswordLy;

    @NonNull
    public final TextInputEditText edtUsername;

    @NonNull
    public final TextInputLayout edtUsernameLy;

    /**
     * Both guidelines are required by bind just like the visible widgets; a layout without
     * guideline_left or guideline_right fails to bind.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    /**
     * Two separate ProgressBar references, looked up by progress_signup_submit and
     * progress_signup_username; bind requires both.
     */
    @NonNull
    public final ProgressBar progressSignupSubmit;

    @NonNull
    public final ProgressBar progressSignupUsername;

    @NonNull
    public final TextView txtLoginSubtitle;

    @NonNull
    public final TextView txtSignUp;

    /**
     * Private, so bind is the only way to get an instance; it stores each reference as given
     * without checks because bind has already stopped on any null.
     */
    private FragmentSignupGetInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
            @NonNull TextInputEditText edtEmail, @NonNull TextInputLayout edtEmailLy,
            @NonNull TextInputEditText edtFamily, @NonNull TextInputLayout edtFamilyLy,
            @NonNull TextInputEditText edtMobile, @NonNull TextInputLayout edtMobileLy,
            @NonNull TextInputEditText edtName, @NonNull TextInputLayout edtNameLy,
            @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtPasswordConfirm,
            @NonNull TextInputLayout edtPasswordConfirmLy, @NonNull TextInputLayout edtPasswordLy,
            @NonNull TextInputEditText edtUsername, @NonNull TextInputLayout edtUsernameLy,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
            @NonNull ProgressBar progressSignupSubmit, @NonNull ProgressBar progressSignupUsername,
            @NonNull TextView txtLoginSubtitle, @NonNull TextView txtSignUp) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtEmail = edtEmail;
        this.edtEmailLy = edtEmailLy;
        this.edtFamily = edtFamily;
        this.edtFamilyLy = edtFamilyLy;
        this.edtMobile = edtMobile;
        this.edtMobileLy = edtMobileLy;
        this.edtName = edtName;
        this.edtNameLy = edtNameLy;
        this.edtPassword = edtPassword;
        this.edtPasswordConfirm = edtPasswordConfirm;
        this.edtPasswordConfirmLy = edtPasswordConfirmLy;
        this.edtPasswordLy = edtPasswordLy;
        this.edtUsername = edtUsername;
        this.edtUsernameLy = edtUsernameLy;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.progressSignupSubmit = progressSignupSubmit;
        this.progressSignupUsername = progressSignupUsername;
        this.txtLoginSubtitle = txtLoginSubtitle;
        this.txtSignUp = txtSignUp;
    }

    /**
     * Returns the ConstraintLayout that bind received and cast, the top of the tree that holds
     * every other field's view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container; it is the same as inflate(inflater, null, false).
     */
    @NonNull
    public static FragmentSignupGetInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignupGetInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while asking for no attachment lets the inflater build the root's layout
        // params from parent, yet it returns the inflated root itself rather than parent, which is
        // the view bind needs.
        View root = inflater.inflate(R.layout.fragment_signup_get_info, parent, false);
        // Attaching is done by hand afterwards; when attachToParent is true, parent must be
        // non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child view throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Looks up each required child of rootView with ViewBindings.findChildViewById and casts it to
     * its declared type; a view found with the right id but another class fails the cast with
     * ClassCastException instead of giving the missing-view error. rootView itself must be a
     * ConstraintLayout for the final cast to succeed.
     */
    @NonNull
    public static FragmentSignupGetInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup first writes its id into id and then breaks out of this labeled block on
        // null. Leaving the block therefore leaves id holding exactly the id that failed, and only
        // a full set of views reaches the return inside.
        missingId: {
            // The order of the checks decides which id is reported: if both btn_submit and
            // edt_email are missing, id still equals R.id.btn_submit at the break, so the message
            // names btn_submit.
            id = R.id.btn_submit;
            Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_email;
            TextInputEditText edtEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edt_email_ly;
            TextInputLayout edtEmailLy = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (edtEmailLy == null) {
                break missingId;
            }

            id = R.id.edt_family;
            TextInputEditText edtFamily = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtFamily == null) {
                break missingId;
            }

            id = R.id.edt_family_ly;
            TextInputLayout edtFamilyLy = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (edtFamilyLy == null) {
                break missingId;
            }

            id = R.id.edt_mobile;
            TextInputEditText edtMobile = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtMobile == null) {
                break missingId;
            }

            id = R.id.edt_mobile_ly;
            TextInputLayout edtMobileLy = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (edtMobileLy == null) {
                break missingId;
            }

            id = R.id.edt_name;
            TextInputEditText edtName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edt_name_ly;
            TextInputLayout edtNameLy = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (edtNameLy == null) {
                break missingId;
            }

            id = R.id.edt_password;
            TextInputEditText edtPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.edt_password_confirm;
            TextInputEditText edtPasswordConfirm = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.edt_password_confirm_ly;
            TextInputLayout edtPasswordConfirmLy = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (edtPasswordConfirmLy == null) {
                break missingId;
            }

            id = R.id.edt_password_ly;
            TextInputLayout edtPasswordLy = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (edtPasswordLy == null) {
                break missingId;
            }

            id = R.id.edt_username;
            TextInputEditText edtUsername = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtUsername == null) {
                break missingId;
            }

            id = R.id.edt_username_ly;
            TextInputLayout edtUsernameLy = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (edtUsernameLy == null) {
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

            id = R.id.progress_signup_submit;
            ProgressBar progressSignupSubmit = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressSignupSubmit == null) {
                break missingId;
            }

            id = R.id.progress_signup_username;
            ProgressBar progressSignupUsername = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressSignupUsername == null) {
                break missingId;
            }

            id = R.id.txt_login_subtitle;
            TextView txtLoginSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtLoginSubtitle == null) {
                break missingId;
            }

            // Last lookup; once it passes, all twenty-one views are non-null and the constructor
            // can be called.
            id = R.id.txt_signUp;
            TextView txtSignUp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSignUp == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after every child was found, so a
            // root of the wrong type shows up as ClassCastException and not as a missing-id
            // message.
            return new FragmentSignupGetInfoBinding((ConstraintLayout) rootView, btnSubmit, edtEmail,
                    edtEmailLy, edtFamily, edtFamilyLy, edtMobile, edtMobileLy, edtName, edtNameLy,
                    edtPassword, edtPasswordConfirm, edtPasswordConfirmLy, edtPasswordLy,
                    edtUsername, edtUsernameLy, guidelineLeft, guidelineRight, progressSignupSubmit,
                    progressSignupUsername, txtLoginSubtitle, txtSignUp);
        }
        // Turns the numeric id left by the break into its resource name through the root's
        // Resources, so the message shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended; no binding object is
        // returned when any view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
