/*
 * Collects the views of the fragment_fav_book layout into final, typed fields, so callers reach
 * them without repeated id lookups. The inflate overloads build the view tree and pass its root to
 * bind, which resolves sixteen child views by id in a fixed order. bind either returns an instance
 * whose fields all refer to views in that one tree, or throws naming the first id it could not
 * find. Fields are set once by the private constructor, so an instance never mixes views from two
 * trees.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.quatenix.irangardiandroid.AppResources;
import app.quatenix.irangardiandroid.ui.more.EmptyStateView;

public final class FragmentFavBookBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reachable only through getRoot(); it is not
     * one of the sixteen looked-up views.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionbarFavBookFragment;

    @NonNull
    public final CardView cardCatPlace;

    @NonNull
    public final CardView cardCatPost;

    @NonNull
    public final com.google.android.material.chip.ChipGroup chipGroupFavBook;

    /**
     * The three guidelines are required like every other field, so bind fails if the layout drops
     * any of them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineMid;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;

    @NonNull
    public final LinearLayout lyFavSegment;

    @NonNull
    public final ProgressBar progressFavBook;

    @NonNull
    public final RecyclerView recyResults;

    @NonNull
    public final HorizontalScrollView scrollFavBookModes;

    @NonNull
    public final TextView txtCatPlace;

    @NonNull
    public final TextView txtCatPost;

    /**
     * Typed as the app's EmptyStateView, so the view under txt_empty must be that class or a
     * subclass for the cast in bind to succeed.
     */
    @NonNull
    public final EmptyStateView txtEmpty;

    @NonNull
    public final TextView txtFavBookHint;

    @NonNull
    public final TextView txtFavBookTitle;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private FragmentFavBookBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionbarFavBookFragment, @NonNull CardView cardCatPlace,
            @NonNull CardView cardCatPost, @NonNull com.google.android.material.chip.ChipGroup chipGroupFavBook,
            @NonNull androidx.constraintlayout.widget.Guideline guidelineLeft,
            @NonNull androidx.constraintlayout.widget.Guideline guidelineMid,
            @NonNull androidx.constraintlayout.widget.Guideline guidelineRight,
            @NonNull LinearLayout lyFavSegment, @NonNull ProgressBar progressFavBook,
            @NonNull RecyclerView recyResults, @NonNull HorizontalScrollView scrollFavBookModes,
            @NonNull TextView txtCatPlace, @NonNull TextView txtCatPost, @NonNull EmptyStateView txtEmpty,
            @NonNull TextView txtFavBookHint, @NonNull TextView txtFavBookTitle) {
        this.rootView = rootView;
        this.actionbarFavBookFragment = actionbarFavBookFragment;
        this.cardCatPlace = cardCatPlace;
        this.cardCatPost = cardCatPost;
        this.chipGroupFavBook = chipGroupFavBook;
        this.guidelineLeft = guidelineLeft;
        this.guidelineMid = guidelineMid;
        this.guidelineRight = guidelineRight;
        this.lyFavSegment = lyFavSegment;
        this.progressFavBook = progressFavBook;
        this.recyResults = recyResults;
        this.scrollFavBookModes = scrollFavBookModes;
        this.txtCatPlace = txtCatPlace;
        this.txtCatPost = txtCatPost;
        this.txtEmpty = txtEmpty;
        this.txtFavBookHint = txtFavBookHint;
        this.txtFavBookTitle = txtFavBookTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's layout_ attributes get no container to build
     * LayoutParams for; use the three-argument overload when the parent is known.
     */
    @NonNull
    public static FragmentFavBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams for
     * that parent without adding it. The view is then added by hand only when asked, so
     * attachToParent true needs a non-null parent or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentFavBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_fav_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups search only below root, so binding works the same whether or not the root was
        // attached.
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the root's children and their descendants, never the
     * root itself. Views are resolved in field order, and the first null lookup leaves the
     * labelled block with id still holding the id that failed.
     */
    @NonNull
    public static FragmentFavBookBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported by name.
        int id;
        // A break out of this block skips the constructor call and lands on the throw below, in
        // place of nested ifs.
        missingId: {
            id = AppResources.id.actionbar_favBook_fragment;
            LinearLayout actionbarFavBookFragment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionbarFavBookFragment == null) {
                break missingId;
            }

            id = AppResources.id.card_cat_place;
            CardView cardCatPlace = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardCatPlace == null) {
                break missingId;
            }

            id = AppResources.id.card_cat_post;
            CardView cardCatPost = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardCatPost == null) {
                break missingId;
            }

            id = AppResources.id.chip_group_fav_book;
            com.google.android.material.chip.ChipGroup chipGroupFavBook =
                    (com.google.android.material.chip.ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (chipGroupFavBook == null) {
                break missingId;
            }

            id = AppResources.id.guideline_left;
            androidx.constraintlayout.widget.Guideline guidelineLeft =
                    (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = AppResources.id.guideline_mid;
            androidx.constraintlayout.widget.Guideline guidelineMid =
                    (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineMid == null) {
                break missingId;
            }

            id = AppResources.id.guideline_right;
            androidx.constraintlayout.widget.Guideline guidelineRight =
                    (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = AppResources.id.ly_fav_segment;
            LinearLayout lyFavSegment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyFavSegment == null) {
                break missingId;
            }

            id = AppResources.id.progress_fav_book;
            ProgressBar progressFavBook = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressFavBook == null) {
                break missingId;
            }

            id = AppResources.id.recy_results;
            RecyclerView recyResults = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyResults == null) {
                break missingId;
            }

            id = AppResources.id.scroll_fav_book_modes;
            HorizontalScrollView scrollFavBookModes = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollFavBookModes == null) {
                break missingId;
            }

            id = AppResources.id.txt_cat_place;
            TextView txtCatPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCatPlace == null) {
                break missingId;
            }

            id = AppResources.id.txt_cat_post;
            TextView txtCatPost = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCatPost == null) {
                break missingId;
            }

            // If the view under txt_empty exists but is not an EmptyStateView, the cast throws
            // ClassCastException before the null check, so that mismatch is not reported as a
            // missing view.
            id = AppResources.id.txt_empty;
            EmptyStateView txtEmpty = (EmptyStateView) ViewBindings.findChildViewById(rootView, id);
            if (txtEmpty == null) {
                break missingId;
            }

            id = AppResources.id.txt_fav_book_hint;
            TextView txtFavBookHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtFavBookHint == null) {
                break missingId;
            }

            id = AppResources.id.txt_fav_book_title;
            TextView txtFavBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtFavBookTitle == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The root cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentFavBookBinding((ConstraintLayout) rootView, actionbarFavBookFragment, cardCatPlace,
                    cardCatPost, chipGroupFavBook, guidelineLeft, guidelineMid, guidelineRight, lyFavSegment,
                    progressFavBook, recyResults, scrollFavBookModes, txtCatPlace, txtCatPost, txtEmpty, txtFavBookHint,
                    txtFavBookTitle);
        }
        // Example: if card_cat_post is absent, the first two lookups pass, id keeps
        // card_cat_post's value, and getResourceName yields a name of the form
        // package:id/card_cat_post. Views after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means callers never get a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
