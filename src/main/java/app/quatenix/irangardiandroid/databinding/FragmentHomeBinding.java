/*
 * Gathers the fragment_home layout's views into typed fields under a NestedScrollView root. They
 * include a ViewPager2 banner with a StretchDotsIndicator, a permission prompt, two cards, eight
 * RecyclerViews, a search row and fourteen text views. inflate builds the tree and passes its root
 * to bind, which resolves thirty-four child views by id in a fixed order and returns an instance
 * or throws naming the first missing id. The root itself is exposed twice, through getRoot() and
 * through scrollHorHomeFrag, and both hold the same object.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.quatenix.irangardiandroid.AppResources;
import app.quatenix.irangardiandroid.ui.home.StretchDotsIndicator;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Private root returned by getRoot(); scrollHorHomeFrag refers to this same view.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ViewPager2 bannerHome;

    /**
     * App-specific indicator class; the view under banner_home_indicator must be a
     * StretchDotsIndicator or bind's cast fails.
     */
    @NonNull
    public final StretchDotsIndicator bannerHomeIndicator;

    /**
     * Typed as TextView, so the layout may declare any TextView subclass under
     * btn_nearby_permission and the cast still holds.
     */
    @NonNull
    public final TextView btnNearbyPermission;

    /**
     * Typed as LinearLayout, so the view under card_nearby_permission must be a LinearLayout or
     * subclass despite its name.
     */
    @NonNull
    public final LinearLayout cardNearbyPermission;

    @NonNull
    public final CardView cardProfile;

    @NonNull
    public final CardView cardSetting;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;

    /**
     * Held as a plain View, so bind casts nothing for it and any view type under line_under_topbar
     * is accepted.
     */
    @NonNull
    public final View lineUnderTopbar;

    @NonNull
    public final ImageView logoHome;

    @NonNull
    public final RecyclerView recyActivitiesHome;

    @NonNull
    public final RecyclerView recyAttractionCatsHome;

    @NonNull
    public final RecyclerView recyBlogHome;

    @NonNull
    public final RecyclerView recyListsHome;

    @NonNull
    public final RecyclerView recyMostviewHome;

    @NonNull
    public final RecyclerView recyNearbyHome;

    @NonNull
    public final RecyclerView recyProvincesHome;

    @NonNull
    public final RecyclerView recyRecentVisitedHome;

    /**
     * Never searched by id. bind assigns the root to it directly, so it cannot be reported missing
     * and always equals getRoot().
     */
    @NonNull
    public final NestedScrollView scrollHorHomeFrag;

    @NonNull
    public final LinearLayout searchHome;

    @NonNull
    public final TextView txtHomeActsMore;

    @NonNull
    public final TextView txtHomeActsTitle;

    @NonNull
    public final TextView txtHomeAttractionMore;

    @NonNull
    public final TextView txtHomeAttractionTitle;

    @NonNull
    public final TextView txtHomeBlogMore;

    @NonNull
    public final TextView txtHomeBlogTitle;

    @NonNull
    public final TextView txtHomeListsTitle;

    @NonNull
    public final TextView txtHomeMostviewMore;

    @NonNull
    public final TextView txtHomeMostviewTitle;

    @NonNull
    public final TextView txtHomeNearbyTitle;

    @NonNull
    public final TextView txtHomeProvincesMore;

    @NonNull
    public final TextView txtHomeProvincesTitle;

    @NonNull
    public final TextView txtHomeRecentVisitedTitle;

    @NonNull
    public final TextView txtNearbyPermission;

    /**
     * Private, so the only way to build an instance is bind, which supplies every argument
     * non-null.
     */
    private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull ViewPager2 bannerHome,
            @NonNull StretchDotsIndicator bannerHomeIndicator, @NonNull TextView btnNearbyPermission,
            @NonNull LinearLayout cardNearbyPermission, @NonNull CardView cardProfile, @NonNull CardView cardSetting,
            @NonNull androidx.constraintlayout.widget.Guideline guidelineLeft,
            @NonNull androidx.constraintlayout.widget.Guideline guidelineRight,
            @NonNull androidx.constraintlayout.widget.Guideline guidelineTop, @NonNull View lineUnderTopbar,
            @NonNull ImageView logoHome, @NonNull RecyclerView recyActivitiesHome,
            @NonNull RecyclerView recyAttractionCatsHome, @NonNull RecyclerView recyBlogHome,
            @NonNull RecyclerView recyListsHome, @NonNull RecyclerView recyMostviewHome,
            @NonNull RecyclerView recyNearbyHome, @NonNull RecyclerView recyProvincesHome,
            @NonNull RecyclerView recyRecentVisitedHome, @NonNull NestedScrollView scrollHorHomeFrag,
            @NonNull LinearLayout searchHome, @NonNull TextView txtHomeActsMore, @NonNull TextView txtHomeActsTitle,
            @NonNull TextView txtHomeAttractionMore, @NonNull TextView txtHomeAttractionTitle,
            @NonNull TextView txtHomeBlogMore, @NonNull TextView txtHomeBlogTitle,
            @NonNull TextView txtHomeListsTitle, @NonNull TextView txtHomeMostviewMore,
            @NonNull TextView txtHomeMostviewTitle, @NonNull TextView txtHomeNearbyTitle,
            @NonNull TextView txtHomeProvincesMore, @NonNull TextView txtHomeProvincesTitle,
            @NonNull TextView txtHomeRecentVisitedTitle, @NonNull TextView txtNearbyPermission) {
        this.rootView = rootView;
        this.bannerHome = bannerHome;
        this.bannerHomeIndicator = bannerHomeIndicator;
        this.btnNearbyPermission = btnNearbyPermission;
        this.cardNearbyPermission = cardNearbyPermission;
        this.cardProfile = cardProfile;
        this.cardSetting = cardSetting;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.lineUnderTopbar = lineUnderTopbar;
        this.logoHome = logoHome;
        this.recyActivitiesHome = recyActivitiesHome;
        this.recyAttractionCatsHome = recyAttractionCatsHome;
        this.recyBlogHome = recyBlogHome;
        this.recyListsHome = recyListsHome;
        this.recyMostviewHome = recyMostviewHome;
        this.recyNearbyHome = recyNearbyHome;
        this.recyProvincesHome = recyProvincesHome;
        this.recyRecentVisitedHome = recyRecentVisitedHome;
        this.scrollHorHomeFrag = scrollHorHomeFrag;
        this.searchHome = searchHome;
        this.txtHomeActsMore = txtHomeActsMore;
        this.txtHomeActsTitle = txtHomeActsTitle;
        this.txtHomeAttractionMore = txtHomeAttractionMore;
        this.txtHomeAttractionTitle = txtHomeAttractionTitle;
        this.txtHomeBlogMore = txtHomeBlogMore;
        this.txtHomeBlogTitle = txtHomeBlogTitle;
        this.txtHomeListsTitle = txtHomeListsTitle;
        this.txtHomeMostviewMore = txtHomeMostviewMore;
        this.txtHomeMostviewTitle = txtHomeMostviewTitle;
        this.txtHomeNearbyTitle = txtHomeNearbyTitle;
        this.txtHomeProvincesMore = txtHomeProvincesMore;
        this.txtHomeProvincesTitle = txtHomeProvincesTitle;
        this.txtHomeRecentVisitedTitle = txtHomeRecentVisitedTitle;
        this.txtNearbyPermission = txtNearbyPermission;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root element's layout_ attributes are not turned into
     * LayoutParams; prefer the three-argument form when the container is known.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is passed to inflate only to build the root's LayoutParams; attaching happens
     * separately and needs a non-null parent, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id before searching, so when one returns null, id names exactly that
     * view and the code after the block can report it. findChildViewById matches only descendants
     * of the root, never the root itself.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported by name.
        int id;
        // break missingId skips everything up to the constructor call and falls through to the
        // throw, so no partial binding can escape.
        missingId: {
            // The banner and its indicator are resolved first; if either is absent, none of the
            // later views are looked up.
            id = AppResources.id.banner_home;
            ViewPager2 bannerHome = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (bannerHome == null) {
                break missingId;
            }

            id = AppResources.id.banner_home_indicator;
            StretchDotsIndicator bannerHomeIndicator = (StretchDotsIndicator) ViewBindings.findChildViewById(rootView, id);
            if (bannerHomeIndicator == null) {
                break missingId;
            }

            id = AppResources.id.btn_nearby_permission;
            TextView btnNearbyPermission = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnNearbyPermission == null) {
                break missingId;
            }

            id = AppResources.id.card_nearby_permission;
            LinearLayout cardNearbyPermission = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardNearbyPermission == null) {
                break missingId;
            }

            id = AppResources.id.card_profile;
            CardView cardProfile = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardProfile == null) {
                break missingId;
            }

            id = AppResources.id.card_setting;
            CardView cardSetting = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardSetting == null) {
                break missingId;
            }

            // Resource ids are app-wide constants shared by every layout that uses the name, but
            // the search is scoped to this root, so guideline_left resolves to this tree's
            // guideline only.
            id = AppResources.id.guideline_left;
            androidx.constraintlayout.widget.Guideline guidelineLeft =
                    (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = AppResources.id.guideline_right;
            androidx.constraintlayout.widget.Guideline guidelineRight =
                    (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = AppResources.id.guideline_top;
            androidx.constraintlayout.widget.Guideline guidelineTop =
                    (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            // No cast follows, so any view type under this id passes; only its absence stops
            // binding.
            id = AppResources.id.line_under_topbar;
            View lineUnderTopbar = ViewBindings.findChildViewById(rootView, id);
            if (lineUnderTopbar == null) {
                break missingId;
            }

            id = AppResources.id.logo_home;
            ImageView logoHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoHome == null) {
                break missingId;
            }

            // The eight lists are resolved back to back in field order; a missing one halts
            // binding before the search row and text views are reached.
            id = AppResources.id.recy_activities_home;
            RecyclerView recyActivitiesHome = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyActivitiesHome == null) {
                break missingId;
            }

            id = AppResources.id.recy_attraction_cats_home;
            RecyclerView recyAttractionCatsHome = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyAttractionCatsHome == null) {
                break missingId;
            }

            id = AppResources.id.recy_blog_home;
            RecyclerView recyBlogHome = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyBlogHome == null) {
                break missingId;
            }

            id = AppResources.id.recy_lists_home;
            RecyclerView recyListsHome = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyListsHome == null) {
                break missingId;
            }

            id = AppResources.id.recy_mostview_home;
            RecyclerView recyMostviewHome = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyMostviewHome == null) {
                break missingId;
            }

            id = AppResources.id.recy_nearby_home;
            RecyclerView recyNearbyHome = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyNearbyHome == null) {
                break missingId;
            }

            id = AppResources.id.recy_provinces_home;
            RecyclerView recyProvincesHome = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyProvincesHome == null) {
                break missingId;
            }

            id = AppResources.id.recy_recent_visited_home;
            RecyclerView recyRecentVisitedHome = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyRecentVisitedHome == null) {
                break missingId;
            }

            // The root cast happens here, before the remaining lookups, so a root that is not a
            // NestedScrollView throws ClassCastException even if every id exists. id is not
            // updated because nothing is searched.
            NestedScrollView scrollHorHomeFrag = (NestedScrollView) rootView;

            // Lookups resume here, and id again tracks the view being searched.
            id = AppResources.id.search_home;
            LinearLayout searchHome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchHome == null) {
                break missingId;
            }

            // The text views come as title and more pairs for five groups: acts, attraction, blog,
            // mostview and provinces. Lists, nearby and recent visited have a title only, and
            // txt_nearby_permission comes last.
            id = AppResources.id.txt_home_acts_more;
            TextView txtHomeActsMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtHomeActsMore == null) {
                break missingId;
            }

            id = AppResources.id.txt_home_acts_title;
            TextView txtHomeActsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtHomeActsTitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_home_attraction_more;
            TextView txtHomeAttractionMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtHomeAttractionMore == null) {
                break missingId;
            }

            id = AppResources.id.txt_home_attraction_title;
            TextView txtHomeAttractionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtHomeAttractionTitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_home_blog_more;
            TextView txtHomeBlogMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtHomeBlogMore == null) {
                break missingId;
            }

            id = AppResources.id.txt_home_blog_title;
            TextView txtHomeBlogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtHomeBlogTitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_home_lists_title;
            TextView txtHomeListsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtHomeListsTitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_home_mostview_more;
            TextView txtHomeMostviewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtHomeMostviewMore == null) {
                break missingId;
            }

            id = AppResources.id.txt_home_mostview_title;
            TextView txtHomeMostviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtHomeMostviewTitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_home_nearby_title;
            TextView txtHomeNearbyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtHomeNearbyTitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_home_provinces_more;
            TextView txtHomeProvincesMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtHomeProvincesMore == null) {
                break missingId;
            }

            id = AppResources.id.txt_home_provinces_title;
            TextView txtHomeProvincesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtHomeProvincesTitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_home_recent_visited_title;
            TextView txtHomeRecentVisitedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtHomeRecentVisitedTitle == null) {
                break missingId;
            }

            // Last of the thirty-four lookups; once it passes, every field has a non-null value.
            id = AppResources.id.txt_nearby_permission;
            TextView txtNearbyPermission = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtNearbyPermission == null) {
                break missingId;
            }

            // The root cast repeats the one already done for scrollHorHomeFrag on the same object,
            // so it cannot fail at this point.
            return new FragmentHomeBinding((NestedScrollView) rootView, bannerHome, bannerHomeIndicator,
                    btnNearbyPermission, cardNearbyPermission, cardProfile, cardSetting, guidelineLeft, guidelineRight,
                    guidelineTop, lineUnderTopbar, logoHome, recyActivitiesHome, recyAttractionCatsHome, recyBlogHome,
                    recyListsHome, recyMostviewHome, recyNearbyHome, recyProvincesHome, recyRecentVisitedHome,
                    scrollHorHomeFrag, searchHome, txtHomeActsMore, txtHomeActsTitle, txtHomeAttractionMore,
                    txtHomeAttractionTitle, txtHomeBlogMore, txtHomeBlogTitle, txtHomeListsTitle, txtHomeMostviewMore,
                    txtHomeMostviewTitle, txtHomeNearbyTitle, txtHomeProvincesMore, txtHomeProvincesTitle,
                    txtHomeRecentVisitedTitle, txtNearbyPermission);
        }
        // Example: if logo_home is absent, the ten lookups before it pass, id keeps logo_home's
        // value, and getResourceName yields a name of the form package:id/logo_home. The lists and
        // text views after it are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name, so the caller sees which id the
        // layout lacks instead of getting a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
