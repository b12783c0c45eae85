/*
 * Holds typed references to the eleven required child views of the fragment_user_comments layout,
 * under a ConstraintLayout root. They are the LinearLayout actionbarUserCommentsFragment, two
 * CardViews with two TextViews, three guidelines, a ProgressBar, a RecyclerView and an
 * EmptyStateView. The inflate overloads inflate the layout and hand the root to bind, which finds
 * each view by id in a fixed order. It builds the instance through the private constructor, or
 * throws a NullPointerException naming the first missing id.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.quatenix.irangardiandroid.R;
import app.quatenix.irangardiandroid.ui.more.EmptyStateView;

public final class FragmentUserCommentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionbarUserCommentsFragment;

    @NonNull
    public final CardView cardPlace;

    @NonNull
    public final CardView cardPost;

    @NonNull
    public final Guideline guidelineLeft;

    /**
     * guidelineMid is a third guideline, required alongside guidelineLeft and guidelineRight.
     */
    @NonNull
    public final Guideline guidelineMid;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ProgressBar progressUserComments;

    @NonNull
    public final RecyclerView recyUserCommentsResults;

    /**
     * txtCardPlace and txtCardPost are looked up from rootView by their own ids, not taken from
     * cardPlace or cardPost.
     */
    @NonNull
    public final TextView txtCardPlace;

    @NonNull
    public final TextView txtCardPost;

    /**
     * Typed as the app's EmptyStateView rather than TextView; bind casts the view found at
     * txt_empty to that class.
     */
    @NonNull
    public final EmptyStateView txtEmpty;

    /**
     * Private; bind is the only caller and passes only views it has already checked for null.
     */
    private FragmentUserCommentsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionbarUserCommentsFragment, @NonNull CardView cardPlace,
            @NonNull CardView cardPost, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineMid, @NonNull Guideline guidelineRight,
            @NonNull ProgressBar progressUserComments,
            @NonNull RecyclerView recyUserCommentsResults, @NonNull TextView txtCardPlace,
            @NonNull TextView txtCardPost, @NonNull EmptyStateView txtEmpty) {
        this.rootView = rootView;
        this.actionbarUserCommentsFragment = actionbarUserCommentsFragment;
        this.cardPlace = cardPlace;
        this.cardPost = cardPost;
        this.guidelineLeft = guidelineLeft;
        this.guidelineMid = guidelineMid;
        this.guidelineRight = guidelineRight;
        this.progressUserComments = progressUserComments;
        this.recyUserCommentsResults = recyUserCommentsResults;
        this.txtCardPlace = txtCardPlace;
        this.txtCardPost = txtCardPost;
        this.txtEmpty = txtEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params without attaching, so root is the layout's own
        // ConstraintLayout; when attachToParent is true, parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.fragment_user_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup casts to its declared type, so a view with a matching id but another class
     * raises ClassCastException instead of the missing-view error; rootView must be a
     * ConstraintLayout.
     */
    @NonNull
    public static FragmentUserCommentsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup and a null result breaks out, so id names the failed view.
        // For example, with only card_post missing, action_bar and card_place pass and id equals
        // R.id.card_post at the break.
        missingId: {
            id = R.id.actionbar_user_comments_fragment;
            LinearLayout actionbarUserCommentsFragment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionbarUserCommentsFragment == null) {
                break missingId;
            }

            id = R.id.card_place;
            CardView cardPlace = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardPlace == null) {
                break missingId;
            }

            id = R.id.card_post;
            CardView cardPost = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardPost == null) {
                break missingId;
            }

            id = R.id.guideline_left;
            Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_mid;
            Guideline guidelineMid = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineMid == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.progress_user_comments;
            ProgressBar progressUserComments = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressUserComments == null) {
                break missingId;
            }

            id = R.id.recy_user_comments_results;
            RecyclerView recyUserCommentsResults = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyUserCommentsResults == null) {
                break missingId;
            }

            id = R.id.txt_card_place;
            TextView txtCardPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCardPlace == null) {
                break missingId;
            }

            id = R.id.txt_card_post;
            TextView txtCardPost = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCardPost == null) {
                break missingId;
            }

            id = R.id.txt_empty;
            // A view at txt_empty that is not an EmptyStateView fails this cast with
            // ClassCastException and never reaches the missing-id message.
            EmptyStateView txtEmpty = (EmptyStateView) ViewBindings.findChildViewById(rootView, id);
            if (txtEmpty == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the root is cast to ConstraintLayout
            // here.
            return new FragmentUserCommentsBinding((ConstraintLayout) rootView,
                    actionbarUserCommentsFragment, cardPlace, cardPost, guidelineLeft, guidelineMid,
                    guidelineRight, progressUserComments, recyUserCommentsResults, txtCardPlace,
                    txtCardPost, txtEmpty);
        }
        // Converts the id left by the break into its resource name, so the exception text names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
