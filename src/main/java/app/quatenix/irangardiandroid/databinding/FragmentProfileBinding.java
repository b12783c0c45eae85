/*
 * Binds the fragment_profile layout to typed fields: the action bar, six cards, six text views, a
 * FrameLayout, two images and two guidelines. inflate builds the tree from
 * AppResources.layout.fragment_profile, can add it to a parent, and hands the root to bind. bind
 * finds the eighteen children by id, casts each one and keeps them with the root in one immutable
 * object. The root must be a ScrollView. Any absent id stops bind with a NullPointerException that
 * names it, so a partly filled binding is never returned.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import app.quatenix.irangardiandroid.AppResources;

/**
 * Binding class for fragment fragment_profile.
 */
public final class FragmentProfileBinding {

    /**
     * Returned by getRoot; bind fills it with the view it was given, cast to ScrollView.
     */
    private final ScrollView rootView;

    /**
     * View with ID action_bar.
     */
    public final LinearLayout actionBar;

    /**
     * View with ID card_bag.
     */
    public final CardView cardBag;

    /**
     * View with ID card_comments.
     */
    public final CardView cardComments;

    /**
     * View with ID card_favorites.
     */
    public final CardView cardFavorites;

    /**
     * View with ID card_logout.
     */
    public final CardView cardLogout;

    /**
     * View with ID card_messages.
     */
    public final CardView cardMessages;

    /**
     * View with ID card_profile_info.
     */
    public final CardView cardProfileInfo;

    /**
     * View with ID frameLayout.
     */
    public final FrameLayout frameLayout;

    /**
     * View with ID guideline_left.
     */
    public final Guideline guidelineLeft;

    /**
     * View with ID guideline_right.
     */
    public final Guideline guidelineRight;

    /**
     * View with ID img_blog_bg.
     */
    public final ImageView imgBlogBg;

    /**
     * View with ID img_user_photo.
     */
    public final ImageView imgUserPhoto;

    /**
     * View with ID txt_backpack.
     */
    public final TextView txtBackpack;

    /**
     * View with ID txt_comments.
     */
    public final TextView txtComments;

    /**
     * View with ID txt_favorites.
     */
    public final TextView txtFavorites;

    /**
     * View with ID txt_logout.
     */
    public final TextView txtLogout;

    /**
     * View with ID txt_messages.
     */
    public final TextView txtMessages;

    /**
     * View with ID txt_user_info.
     */
    public final TextView txtUserInfo;

    /**
     * Private and reached only from bind after all eighteen lookups succeed, so every field is
     * non-null and set exactly once.
     */
    private FragmentProfileBinding(
            @NonNull ScrollView rootView,
            @NonNull LinearLayout actionBar,
            @NonNull CardView cardBag,
            @NonNull CardView cardComments,
            @NonNull CardView cardFavorites,
            @NonNull CardView cardLogout,
            @NonNull CardView cardMessages,
            @NonNull CardView cardProfileInfo,
            @NonNull FrameLayout frameLayout,
            @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight,
            @NonNull ImageView imgBlogBg,
            @NonNull ImageView imgUserPhoto,
            @NonNull TextView txtBackpack,
            @NonNull TextView txtComments,
            @NonNull TextView txtFavorites,
            @NonNull TextView txtLogout,
            @NonNull TextView txtMessages,
            @NonNull TextView txtUserInfo
    ) {
        // Stored in parameter order. Several arguments share a type, such as the six CardViews, so
        // bind must pass them in exactly this order or views would land in the wrong fields
        // without any compile error.
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.cardBag = cardBag;
        this.cardComments = cardComments;
        this.cardFavorites = cardFavorites;
        this.cardLogout = cardLogout;
        this.cardMessages = cardMessages;
        this.cardProfileInfo = cardProfileInfo;
        this.frameLayout = frameLayout;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imgBlogBg = imgBlogBg;
        this.imgUserPhoto = imgUserPhoto;
        this.txtBackpack = txtBackpack;
        this.txtComments = txtComments;
        this.txtFavorites = txtFavorites;
        this.txtLogout = txtLogout;
        this.txtMessages = txtMessages;
        this.txtUserInfo = txtUserInfo;
    }

    /**
     * Returns the ScrollView root, which, unlike every other field, was never looked up by id.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout params are not resolved
     * against any container.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is told never to attach, so it returns the layout root itself, which is the
        // view bind needs; here parent only supplies layout params.
        View root = inflater.inflate(AppResources.layout.fragment_profile, parent, false);
        // Attaching is done by hand, so parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each required view under rootView by id, checks that it is present and casts it, then
     * wraps them all with rootView as the root; any absent view leads to the exception at the end.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it.
        int id;
        // Lookups follow the id names alphabetically, from action_bar to txt_user_info. If
        // card_bag and txt_logout were both missing, the break at card_bag means only card_bag is
        // reported.
        missingId: {
            id = AppResources.id.action_bar;
            LinearLayout actionBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = AppResources.id.card_bag;
            // Each cast throws ClassCastException if the view under the id exists but is of
            // another class; that case skips the missing-view message.
            CardView cardBag = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardBag == null) {
                break missingId;
            }

            id = AppResources.id.card_comments;
            CardView cardComments = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardComments == null) {
                break missingId;
            }

            id = AppResources.id.card_favorites;
            CardView cardFavorites = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardFavorites == null) {
                break missingId;
            }

            id = AppResources.id.card_logout;
            CardView cardLogout = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardLogout == null) {
                break missingId;
            }

            id = AppResources.id.card_messages;
            CardView cardMessages = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardMessages == null) {
                break missingId;
            }

            id = AppResources.id.card_profile_info;
            CardView cardProfileInfo = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardProfileInfo == null) {
                break missingId;
            }

            id = AppResources.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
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

            // Two ImageViews follow; if img_blog_bg is missing, it is reported before
            // img_user_photo is even searched for.
            id = AppResources.id.img_blog_bg;
            ImageView imgBlogBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBlogBg == null) {
                break missingId;
            }

            id = AppResources.id.img_user_photo;
            ImageView imgUserPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgUserPhoto == null) {
                break missingId;
            }

            id = AppResources.id.txt_backpack;
            TextView txtBackpack = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBackpack == null) {
                break missingId;
            }

            id = AppResources.id.txt_comments;
            TextView txtComments = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtComments == null) {
                break missingId;
            }

            id = AppResources.id.txt_favorites;
            TextView txtFavorites = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtFavorites == null) {
                break missingId;
            }

            id = AppResources.id.txt_logout;
            TextView txtLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtLogout == null) {
                break missingId;
            }

            id = AppResources.id.txt_messages;
            TextView txtMessages = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMessages == null) {
                break missingId;
            }

            id = AppResources.id.txt_user_info;
            TextView txtUserInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtUserInfo == null) {
                break missingId;
            }

            // rootView is cast to ScrollView only here, after every lookup, so a root of any other
            // class passes all the checks above and then fails with ClassCastException.
            return new FragmentProfileBinding((ScrollView) rootView, actionBar, cardBag,
                    cardComments, cardFavorites, cardLogout, cardMessages, cardProfileInfo,
                    frameLayout, guidelineLeft, guidelineRight, imgBlogBg, imgUserPhoto, txtBackpack,
                    txtComments, txtFavorites, txtLogout, txtMessages, txtUserInfo);
        }
        // Reached only by a break, with id holding the first lookup that came back null;
        // getResourceName gives its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout without txt_messages produces a message ending in id/txt_messages,
        // after every lookup up to txt_logout has succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
