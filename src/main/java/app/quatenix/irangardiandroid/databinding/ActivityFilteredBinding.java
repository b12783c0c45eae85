/*
 * Binds the filtered list layout to typed fields. inflate loads the layout without attaching it
 * through the inflater, adds it to a parent if asked, and passes the root to bind. bind looks up
 * each child id in order, casts it and builds the immutable holder. The root must be a
 * ConstraintLayout and is stored both as rootView and as main, and the first missing id aborts
 * bind with a NullPointerException that names it.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.quatenix.irangardiandroid.AppResources;

public final class ActivityFilteredBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardAttrCatsItem;

    @NonNull
    public final ImageView imgAttrCatsBg;

    @NonNull
    public final ImageView imgAttrCatsIc;

    /**
     * Declared as ProgressBar, so bind casts the view with id ly_load_more to that type, and the
     * layout must put a ProgressBar there or the cast throws ClassCastException.
     */
    @NonNull
    public final ProgressBar lyLoadMore;

    /**
     * Same object as rootView and getRoot(), because bind fills it by cast instead of by id
     * lookup.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView recyActivitiesFiltered;

    @NonNull
    public final TextView txtAttrCatsCount;

    @NonNull
    public final TextView txtAttrCatsTitle;

    @NonNull
    public final TextView txtEmpty;

    private ActivityFilteredBinding(@NonNull ConstraintLayout rootView,
        @NonNull CardView cardAttrCatsItem, @NonNull ImageView imgAttrCatsBg,
        @NonNull ImageView imgAttrCatsIc, @NonNull ProgressBar lyLoadMore,
        @NonNull ConstraintLayout main, @NonNull RecyclerView recyActivitiesFiltered,
        @NonNull TextView txtAttrCatsCount, @NonNull TextView txtAttrCatsTitle,
        @NonNull TextView txtEmpty) {
        this.rootView = rootView;
        this.cardAttrCatsItem = cardAttrCatsItem;
        this.imgAttrCatsBg = imgAttrCatsBg;
        this.imgAttrCatsIc = imgAttrCatsIc;
        this.lyLoadMore = lyLoadMore;
        this.main = main;
        this.recyActivitiesFiltered = recyActivitiesFiltered;
        this.txtAttrCatsCount = txtAttrCatsCount;
        this.txtAttrCatsTitle = txtAttrCatsTitle;
        this.txtEmpty = txtEmpty;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFilteredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFilteredBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root and not parent, which
        // bind requires for its cast and search.
        View root = inflater.inflate(AppResources.layout.activity_filtered, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFilteredBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the id that is reported.
        int id;
        // Each break jumps past the return to the throw below, with id holding the lookup that
        // failed; if only txt_empty is missing, all seven earlier lookups succeed and the message
        // names txt_empty.
        missingId: {
            id = AppResources.id.card_attr_cats_item;
            CardView cardAttrCatsItem = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardAttrCatsItem == null) {
                break missingId;
            }

            id = AppResources.id.img_attr_cats_bg;
            ImageView imgAttrCatsBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAttrCatsBg == null) {
                break missingId;
            }

            id = AppResources.id.img_attr_cats_ic;
            ImageView imgAttrCatsIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAttrCatsIc == null) {
                break missingId;
            }

            id = AppResources.id.ly_load_more;
            ProgressBar lyLoadMore = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (lyLoadMore == null) {
                break missingId;
            }

            // No lookup and no null check: the root itself becomes main, and a root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = AppResources.id.recy_activities_filtered;
            RecyclerView recyActivitiesFiltered = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyActivitiesFiltered == null) {
                break missingId;
            }

            id = AppResources.id.txt_attr_cats_count;
            TextView txtAttrCatsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAttrCatsCount == null) {
                break missingId;
            }

            id = AppResources.id.txt_attr_cats_title;
            TextView txtAttrCatsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAttrCatsTitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_empty;
            TextView txtEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtEmpty == null) {
                break missingId;
            }

            return new ActivityFilteredBinding((ConstraintLayout) rootView, cardAttrCatsItem,
                imgAttrCatsBg, imgAttrCatsIc, lyLoadMore, main, recyActivitiesFiltered,
                txtAttrCatsCount, txtAttrCatsTitle, txtEmpty);
        }
        // Converts the failing id to its resource name for the message; this is reached only
        // through a break, because the block otherwise returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
