/*
 * Binds the activity_all_attractions layout to typed fields. Either inflate() overload creates the
 * layout and passes its root to bind(), which resolves the action bar, both guidelines and the
 * attractions list by ID and returns a holder whose fields cannot be reassigned. If any required
 * child is absent, bind() throws a NullPointerException carrying that child's resource name, so a
 * broken layout fails as soon as it is bound.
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

public final class ActivityAllAttractionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionbarAttractionsActivity;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    /**
     * The same object as rootView, taken from the cast root and never searched for, so it cannot
     * be the view named in the missing-view error.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView recyAttractions;

    private ActivityAllAttractionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionbarAttractionsActivity, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull ConstraintLayout main,
            @NonNull RecyclerView recyAttractions) {
        this.rootView = rootView;
        this.actionbarAttractionsActivity = actionbarAttractionsActivity;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.main = main;
        this.recyAttractions = recyAttractions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllAttractionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before every lookup, so a break out of this labeled block leaves id
        // pointing at the child that was missing.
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

            // Casting the root means a layout whose top element is not a ConstraintLayout fails
            // here with ClassCastException instead of the missing-view message.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recy_attractions;
            RecyclerView recyAttractions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyAttractions == null) {
                break missingId;
            }

            return new ActivityAllAttractionsBinding((ConstraintLayout) rootView,
                    actionbarAttractionsActivity, guidelineLeft, guidelineRight, main,
                    recyAttractions);
        }
        // Produces the resource name of the first missing ID, checked in the order action bar,
        // left guideline, right guideline, recy_attractions; later views are not checked once one
        // is absent.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityAllAttractionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllAttractionsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflation never attaches, so the root handed to bind() is always the layout's own top
        // view. The parent is attached afterwards only when asked, and asking with a null parent
        // throws on addView.
        View root = inflater.inflate(R.layout.activity_all_attractions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
