/*
 * Binds the fragment_places layout to typed fields. inflate builds the view tree from
 * AppResources.layout.fragment_places and passes its root to bind. bind finds fifteen required
 * children by id, casts each one and stores them with the root in one immutable object. The root
 * itself must be a LinearLayout and also serves as mainLyPlacesFrag. bind stops at the first
 * absent id and throws a NullPointerException naming it, so a caller gets either a fully filled
 * binding or an exception; bind can also be called on its own for a view tree inflated elsewhere.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.quatenix.irangardiandroid.AppResources;

/**
 * Binding class for fragment fragment_places.
 */
public final class FragmentPlacesBinding {

    /**
     * Holds the same object as mainLyPlacesFrag, because bind passes the inflated root for both;
     * it is private and exposed through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * View with ID actionbar_places_fragment.
     */
    public final LinearLayout actionbarPlacesFragment;

    /**
     * View with ID guideline_left.
     */
    public final Guideline guidelineLeft;

    /**
     * View with ID guideline_right.
     */
    public final Guideline guidelineRight;

    /**
     * View with ID main_ly_places_frag.
     */
    public final LinearLayout mainLyPlacesFrag;

    /**
     * View with ID recy_best_places.
     */
    public final RecyclerView recyBestPlaces;

    /**
     * View with ID recy_latest_places.
     */
    public final RecyclerView recyLatestPlaces;

    /**
     * View with ID recy_mostview_places.
     */
    public final RecyclerView recyMostviewPlaces;

    /**
     * View with ID recy_suggest_places.
     */
    public final RecyclerView recySuggestPlaces;

    /**
     * View with ID scroll_hor_places_frag.
     */
    public final NestedScrollView scrollHorPlacesFrag;

    /**
     * View with ID txt_places_best_more.
     */
    public final TextView txtPlacesBestMore;

    /**
     * View with ID txt_places_best_title.
     */
    public final TextView txtPlacesBestTitle;

    /**
     * View with ID txt_places_latest_more.
     */
    public final TextView txtPlacesLatestMore;

    /**
     * View with ID txt_places_latest_title.
     */
    public final TextView txtPlacesLatestTitle;

    /**
     * View with ID txt_places_mostview_more.
     */
    public final TextView txtPlacesMostviewMore;

    /**
     * View with ID txt_places_mostview_title.
     */
    public final TextView txtPlacesMostviewTitle;

    /**
     * View with ID txt_places_suggest_more.
     */
    public final TextView txtPlacesSuggestMore;

    /**
     * View with ID txt_places_suggest_title.
     */
    public final TextView txtPlacesSuggestTitle;

    /**
     * Private, so an instance can only come from bind, which makes this call only after every
     * lookup returned a view; the fields are final and never change afterwards.
     */
    private FragmentPlacesBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout actionbarPlacesFragment,
            @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight,
            @NonNull LinearLayout mainLyPlacesFrag,
            @NonNull RecyclerView recyBestPlaces,
            @NonNull RecyclerView recyLatestPlaces,
            @NonNull RecyclerView recyMostviewPlaces,
            @NonNull RecyclerView recySuggestPlaces,
            @NonNull NestedScrollView scrollHorPlacesFrag,
            @NonNull TextView txtPlacesBestMore,
            @NonNull TextView txtPlacesBestTitle,
            @NonNull TextView txtPlacesLatestMore,
            @NonNull TextView txtPlacesLatestTitle,
            @NonNull TextView txtPlacesMostviewMore,
            @NonNull TextView txtPlacesMostviewTitle,
            @NonNull TextView txtPlacesSuggestMore,
            @NonNull TextView txtPlacesSuggestTitle
    ) {
        // Arguments are stored as given, in parameter order. Most of them share a type, so a
        // swapped argument in bind would still compile but would put a view in the wrong field.
        this.rootView = rootView;
        this.actionbarPlacesFragment = actionbarPlacesFragment;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.mainLyPlacesFrag = mainLyPlacesFrag;
        this.recyBestPlaces = recyBestPlaces;
        this.recyLatestPlaces = recyLatestPlaces;
        this.recyMostviewPlaces = recyMostviewPlaces;
        this.recySuggestPlaces = recySuggestPlaces;
        this.scrollHorPlacesFrag = scrollHorPlacesFrag;
        this.txtPlacesBestMore = txtPlacesBestMore;
        this.txtPlacesBestTitle = txtPlacesBestTitle;
        this.txtPlacesLatestMore = txtPlacesLatestMore;
        this.txtPlacesLatestTitle = txtPlacesLatestTitle;
        this.txtPlacesMostviewMore = txtPlacesMostviewMore;
        this.txtPlacesMostviewTitle = txtPlacesMostviewTitle;
        this.txtPlacesSuggestMore = txtPlacesSuggestMore;
        this.txtPlacesSuggestTitle = txtPlacesSuggestTitle;
    }

    /**
     * Returns the root handed to bind, typed as LinearLayout because bind has already cast it; the
     * same object is also in mainLyPlacesFrag.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the root's layout params are not
     * resolved against any container and the caller places the view.
     */
    @NonNull
    public static FragmentPlacesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlacesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passes false to the inflater whatever attachToParent says, so inflate returns the
        // layout's own root rather than parent; a given parent still supplies the layout params
        // for that root.
        View root = inflater.inflate(AppResources.layout.fragment_places, parent, false);
        // Attaching is done here by hand after inflating, so parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the addView, so if a required view is missing, the exception is thrown
        // with root already inside parent.
        return bind(root);
    }

    /**
     * Resolves each required view under rootView with ViewBindings.findChildViewById and casts it
     * to its field type, building the binding only when all fifteen are found; the root itself is
     * used directly, not looked up.
     */
    @NonNull
    public static FragmentPlacesBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        // The lookup order below decides which id is reported: with both recy_latest_places and
        // txt_places_best_title absent, the break happens at recy_latest_places and the message
        // names only that one.
        missingId: {
            id = AppResources.id.actionbar_places_fragment;
            // If a view exists under this id but is of another class, the cast throws
            // ClassCastException rather than the missing-view error; the same holds for every cast
            // below.
            LinearLayout actionbarPlacesFragment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionbarPlacesFragment == null) {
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

            // Not looked up: the root itself serves as main_ly_places_frag, so rootView must be a
            // LinearLayout or this cast throws ClassCastException, and that check runs only after
            // the three lookups above have succeeded.
            LinearLayout mainLyPlacesFrag = (LinearLayout) rootView;

            id = AppResources.id.recy_best_places;
            RecyclerView recyBestPlaces = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyBestPlaces == null) {
                break missingId;
            }

            id = AppResources.id.recy_latest_places;
            RecyclerView recyLatestPlaces = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyLatestPlaces == null) {
                break missingId;
            }

            id = AppResources.id.recy_mostview_places;
            RecyclerView recyMostviewPlaces = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyMostviewPlaces == null) {
                break missingId;
            }

            id = AppResources.id.recy_suggest_places;
            RecyclerView recySuggestPlaces = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recySuggestPlaces == null) {
                break missingId;
            }

            id = AppResources.id.scroll_hor_places_frag;
            NestedScrollView scrollHorPlacesFrag = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollHorPlacesFrag == null) {
                break missingId;
            }

            // The more and title text views are checked as a pair for each section, the more view
            // first, following the alphabetical order of their ids.
            id = AppResources.id.txt_places_best_more;
            TextView txtPlacesBestMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPlacesBestMore == null) {
                break missingId;
            }

            id = AppResources.id.txt_places_best_title;
            TextView txtPlacesBestTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPlacesBestTitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_places_latest_more;
            TextView txtPlacesLatestMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPlacesLatestMore == null) {
                break missingId;
            }

            id = AppResources.id.txt_places_latest_title;
            TextView txtPlacesLatestTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPlacesLatestTitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_places_mostview_more;
            TextView txtPlacesMostviewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPlacesMostviewMore == null) {
                break missingId;
            }

            id = AppResources.id.txt_places_mostview_title;
            TextView txtPlacesMostviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPlacesMostviewTitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_places_suggest_more;
            TextView txtPlacesSuggestMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPlacesSuggestMore == null) {
                break missingId;
            }

            id = AppResources.id.txt_places_suggest_title;
            TextView txtPlacesSuggestTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPlacesSuggestTitle == null) {
                break missingId;
            }

            // The cast root goes in twice, as rootView and as mainLyPlacesFrag, so getRoot and
            // that field always return the same object.
            return new FragmentPlacesBinding(mainLyPlacesFrag, actionbarPlacesFragment,
                    guidelineLeft, guidelineRight, mainLyPlacesFrag, recyBestPlaces,
                    recyLatestPlaces, recyMostviewPlaces, recySuggestPlaces, scrollHorPlacesFrag,
                    txtPlacesBestMore, txtPlacesBestTitle, txtPlacesLatestMore,
                    txtPlacesLatestTitle, txtPlacesMostviewMore, txtPlacesMostviewTitle,
                    txtPlacesSuggestMore, txtPlacesSuggestTitle);
        }
        // Reached only by a break, when id still holds the id of the lookup that returned null;
        // getResourceName turns that id into its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // For a missing recy_best_places, the message ends in id/recy_best_places after the
        // package prefix; the exception type is NullPointerException even though nothing was
        // dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
