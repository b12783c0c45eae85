/*
 * Holds typed references to the seven required child views of the
 * fragment_signup_get_user_fav_acts layout, under a ConstraintLayout root, among them the
 * RecyclerView recyAttractions. Instances come only from bind, called directly or through the
 * inflate overloads. bind looks up each id in order and throws a NullPointerException naming the
 * first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.quatenix.irangardiandroid.R;

public final class FragmentSignupGetUserFavActsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ProgressBar progressSignupSubmit;

    /**
     * Only the reference is stored; nothing here sets an adapter or a layout manager on
     * recyAttractions.
     */
    @NonNull
    public final RecyclerView recyAttractions;

    @NonNull
    public final TextView txtLoginSubtitle;

    @NonNull
    public final TextView txtSignUp;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private FragmentSignupGetUserFavActsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnSubmit, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull ProgressBar progressSignupSubmit,
            @NonNull RecyclerView recyAttractions, @NonNull TextView txtLoginSubtitle,
            @NonNull TextView txtSignUp) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.progressSignupSubmit = progressSignupSubmit;
        this.recyAttractions = recyAttractions;
        this.txtLoginSubtitle = txtLoginSubtitle;
        this.txtSignUp = txtSignUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignupGetUserFavActsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a null parent and attachToParent false the root gets no parent-derived layout params;
     * with attachToParent true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static FragmentSignupGetUserFavActsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root, which bind
        // needs, and never the parent.
        View root = inflater.inflate(R.layout.fragment_signup_get_user_fav_acts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout and must contain every id below with the expected class;
     * otherwise a ClassCastException or the missing-view NullPointerException results.
     */
    @NonNull
    public static FragmentSignupGetUserFavActsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If both recy_attractions and txt_signUp are missing, the break happens at
        // recy_attractions, checked fifth, before txt_signUp is reached seventh, so only
        // recy_attractions is reported.
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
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

            id = R.id.recy_attractions;
            RecyclerView recyAttractions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyAttractions == null) {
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

            // Reached only when all seven lookups succeed; the root is cast to ConstraintLayout
            // only at this point.
            return new FragmentSignupGetUserFavActsBinding((ConstraintLayout) rootView, btnSubmit,
                    guidelineLeft, guidelineRight, progressSignupSubmit, recyAttractions,
                    txtLoginSubtitle, txtSignUp);
        }
        // Resource name for the id left by the break, for example the name of
        // R.id.progress_signup_submit when that ProgressBar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
