/*
 * Binds the views of the activity_all_acts layout. inflate() builds the view tree and hands its
 * root to bind(), which looks up each required child by ID and wraps the results in one holder
 * with final fields. bind() stops at the first required view it cannot find and throws a
 * NullPointerException that names it, so a layout edit that removes or renames one of these IDs
 * fails at bind time instead of leaving a null field.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.quatenix.irangardiandroid.R;

public final class ActivityAllActsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionbarAttractionsActivity;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    /**
     * Refers to the same object as rootView; bind() casts the root instead of searching for a
     * child, so this view can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView recyActivitiesAllActs;

    private ActivityAllActsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionbarAttractionsActivity, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ConstraintLayout main, @NonNull RecyclerView recyActivitiesAllActs) {
        this.rootView = rootView;
        this.actionbarAttractionsActivity = actionbarAttractionsActivity;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.main = main;
        this.recyActivitiesAllActs = recyActivitiesAllActs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllActsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the inflated root gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllActsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so that bind() receives the layout root itself, and
        // attaches by hand afterwards. A true attachToParent with a null parent throws on addView.
        View root = inflater.inflate(R.layout.activity_all_acts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllActsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id before searching, so when a break leaves this block, id still holds
        // the ID of the view that was not found.
        missingId: {
            id = R.id.actionbar_attractions_activity;
            LinearLayout actionbarAttractionsActivity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionbarAttractionsActivity == null) {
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

            // The root is cast instead of looked up; a root that is not a ConstraintLayout throws
            // ClassCastException here, not the missing-view error.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recy_activities_all_acts;
            RecyclerView recyActivitiesAllActs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyActivitiesAllActs == null) {
                break missingId;
            }

            return new ActivityAllActsBinding((ConstraintLayout) rootView, actionbarAttractionsActivity,
                    guidelineLeft, guidelineRight, main, recyActivitiesAllActs);
        }
        // Turns the numeric ID into its resource name for the message. Lookups run in the order
        // action bar, left guideline, right guideline, recycler, so only the first missing view is
        // named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
