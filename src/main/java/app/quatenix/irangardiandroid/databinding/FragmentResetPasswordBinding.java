/*
 * Binds the fragment_reset_password layout to typed fields: a submit button, four
 * TextInputEditText fields, four TextInputLayouts, a progress bar, two text views and two
 * guidelines. inflate builds the tree from AppResources.layout.fragment_reset_password and passes
 * the root to bind. bind finds the fourteen children by id, casts them and stores them with the
 * root, which must be a ScrollView. Any absent id makes bind throw a NullPointerException naming
 * it, so callers never get a partly filled binding.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import app.quatenix.irangardiandroid.AppResources;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding class for fragment fragment_reset_password.
 */
public final class FragmentResetPasswordBinding {

    /**
     * Returned by getRoot; set from the view bind received, cast to ScrollView.
     */
    private final ScrollView rootView;

    /**
     * View with ID btn_submit.
     */
    public final Button btnSubmit;

    /**
     * View with ID edt_code.
     */
    public final TextInputEditText edtCode;

    /**
     * View with ID edt_code_ly.
     */
    public final TextInputLayout edtCodeLy;

    /**
     * View with ID edt_contact.
     */
    public final TextInputEditText edtContact;

    /**
     * View with ID edt_contact_ly.
     */
    public final TextInputLayout edtContactLy;

    /**
     * View with ID edt_password.
     */
    public final TextInputEditText edtPassword;

    /**
     * View with ID edt_password_confirm.
     */
    public final TextInputEditText edtPasswordConfirm;

    /**
     * View with ID edt_password_confirm_ly.
     */
    public final TextInputLayout edtPasswordConfirmLy;

    /**
     * View with ID edt_password_ly.
     */
    public final TextInputLayout edtPasswordLy;

    /**
     * View with ID guideline_left.
     */
    public final Guideline guidelineLeft;

    /**
     * View with ID guideline_right.
     */
    public final Guideline guidelineRight;

    /**
     * View with ID progress_reset.
     */
    public final ProgressBar progressReset;

    /**
     * View with ID txt_login_subtitle.
     */
    public final TextView txtLoginSubtitle;

    /**
     * View with ID txt_signUp.
     */
    public final TextView txtSignUp;

    /**
     * Private; bind calls it only after all fourteen lookups have returned views, so no field is
     * ever null.
     */
    private FragmentResetPasswordBinding(
            @NonNull ScrollView rootView,
            @NonNull Button btnSubmit,
            @NonNull TextInputEditText edtCode,
            @NonNull TextInputLayout edtCodeLy,
            @NonNull TextInputEditText edtContact,
            @NonNull TextInputLayout edtContactLy,
            @NonNull TextInputEditText edtPassword,
            @NonNull TextInputEditText edtPasswordConfirm,
            @NonNull TextInputLayout edtPasswordConfirmLy,
            @NonNull TextInputLayout edtPasswordLy,
            @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight,
            @NonNull ProgressBar progressReset,
            @NonNull TextView txtLoginSubtitle,
            @NonNull TextView txtSignUp
    ) {
        // Stored in parameter order. With four TextInputEditText and four TextInputLayout
        // arguments, a swapped argument in bind would compile and bind the wrong field.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtCode = edtCode;
        this.edtCodeLy = edtCodeLy;
        this.edtContact = edtContact;
        this.edtContactLy = edtContactLy;
        this.edtPassword = edtPassword;
        this.edtPasswordConfirm = edtPasswordConfirm;
        this.edtPasswordConfirmLy = edtPasswordConfirmLy;
        this.edtPasswordLy = edtPasswordLy;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.progressReset = progressReset;
        this.txtLoginSubtitle = txtLoginSubtitle;
        this.txtSignUp = txtSignUp;
    }

    /**
     * Gives the ScrollView root, the one view that bind takes as given rather than finding by id.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, leaving the caller to place the returned root.
     */
    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot false in every case, so the returned view is the layout root
        // that bind expects; a given parent only shapes its layout params.
        View root = inflater.inflate(AppResources.layout.fragment_reset_password, parent, false);
        // The attach is done here by addView, so a true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required view by id under rootView in a fixed order and casts each to its
     * declared class, returning a binding only if none is absent.
     */
    @NonNull
    public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        // Order matters for the report: if both edt_password and progress_reset were absent, the
        // break comes at edt_password and only that id is named.
        missingId: {
            id = AppResources.id.btn_submit;
            // If a view exists under the id but is of another class, the cast throws
            // ClassCastException instead of reaching the missing-view path.
            Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // Each TextInputEditText and TextInputLayout has its own id and is looked up on its
            // own, so both must be present.
            id = AppResources.id.edt_code;
            TextInputEditText edtCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtCode == null) {
                break missingId;
            }

            id = AppResources.id.edt_code_ly;
            TextInputLayout edtCodeLy = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (edtCodeLy == null) {
                break missingId;
            }

            id = AppResources.id.edt_contact;
            TextInputEditText edtContact = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtContact == null) {
                break missingId;
            }

            id = AppResources.id.edt_contact_ly;
            TextInputLayout edtContactLy = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (edtContactLy == null) {
                break missingId;
            }

            id = AppResources.id.edt_password;
            TextInputEditText edtPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = AppResources.id.edt_password_confirm;
            TextInputEditText edtPasswordConfirm = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtPasswordConfirm == null) {
                break missingId;
            }

            id = AppResources.id.edt_password_confirm_ly;
            TextInputLayout edtPasswordConfirmLy = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (edtPasswordConfirmLy == null) {
                break missingId;
            }

            id = AppResources.id.edt_password_ly;
            TextInputLayout edtPasswordLy = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (edtPasswordLy == null) {
                break missingId;
            }

            id = AppResources.id.guideline_left;
            Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = AppResources.id.guideline_right;
            Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = AppResources.id.progress_reset;
            ProgressBar progressReset = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressReset == null) {
                break missingId;
            }

            id = AppResources.id.txt_login_subtitle;
            TextView txtLoginSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtLoginSubtitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_signUp;
            TextView txtSignUp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSignUp == null) {
                break missingId;
            }

            // The root is cast to ScrollView only at this point, so a root of another class fails
            // with ClassCastException after all the lookups pass.
            return new FragmentResetPasswordBinding((ScrollView) rootView, btnSubmit, edtCode,
                    edtCodeLy, edtContact, edtContactLy, edtPassword, edtPasswordConfirm,
                    edtPasswordConfirmLy, edtPasswordLy, guidelineLeft, guidelineRight,
                    progressReset, txtLoginSubtitle, txtSignUp);
        }
        // Only reachable through a break, when id holds the first lookup that returned null; the
        // name comes back in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout lacking txt_signUp produces a message ending in id/txt_signUp.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
