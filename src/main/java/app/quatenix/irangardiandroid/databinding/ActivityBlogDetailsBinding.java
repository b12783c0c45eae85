/*
 * Holds typed references to the views of the blog details layout so callers can reach them without
 * repeated id lookups. A caller can inflate the layout through one of the inflate overloads or
 * pass an already inflated tree to bind. Both paths end in bind, which finds each id beneath the
 * root, casts the view to its declared widget type and passes the results to the private
 * constructor. The root must be a ShimmerFrameLayout and is stored twice, as rootView and as
 * shimmerLayout. If any required id is absent, bind throws instead of returning a partly filled
 * binding.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.quatenix.irangardiandroid.AppResources;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Every field is final and set once in the private constructor, and bind is its only caller, so
 * each instance points at exactly one inflated view tree and is never repointed.
 */
public final class ActivityBlogDetailsBinding {
    /**
     * Private and exposed through getRoot; it is the same object as shimmerLayout, because bind
     * fills both from rootView.
     */
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final CardView cardBlogBook;

    @NonNull
    public final CardView cardBlogFavorite;

    @NonNull
    public final CardView cardBlogShare;

    @NonNull
    public final CardView cardImgBannerBlogDetails;

    @NonNull
    public final CardView cardImgUserComment;

    @NonNull
    public final CardView cardUserSendComment;

    @NonNull
    public final EditText edtUserComment;

    /**
     * Guidelines are views inside the ConstraintLayout and are resolved by id like any other
     * child, so removing one from the layout also makes bind throw.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineMidInfoBox;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ImageView imgBannerBlogDetails;

    @NonNull
    public final ImageView imgBlogAuthor;

    @NonNull
    public final ImageView imgBlogBook;

    @NonNull
    public final ImageView imgBlogDate;

    @NonNull
    public final ImageView imgBlogFavorite;

    @NonNull
    public final ImageView imgBlogShare;

    @NonNull
    public final ImageView imgSendComment;

    @NonNull
    public final ImageView imgUserProfile;

    @NonNull
    public final LinearLayout lyBlogExtras;

    @NonNull
    public final ConstraintLayout lyBlogInfo;

    @NonNull
    public final LinearLayout lyBlogPodcasts;

    @NonNull
    public final ConstraintLayout lyBlogStickyHeader;

    @NonNull
    public final ProgressBar progressMakeBook;

    @NonNull
    public final ProgressBar progressMakeFav;

    @NonNull
    public final ProgressBar progressSendComment;

    @NonNull
    public final RecyclerView recyCommentsBlogDetails;

    @NonNull
    public final ScrollView scrollBlogDetails;

    /**
     * Not looked up by id: bind fills it by casting rootView, so it is the very instance getRoot
     * returns.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView txtBlogCategories;

    @NonNull
    public final TextView txtBlogDate;

    @NonNull
    public final TextView txtBlogDetailsCommentsTitle;

    @NonNull
    public final TextView txtBlogDetailsDesc;

    @NonNull
    public final TextView txtBlogDetailsDescTitle;

    @NonNull
    public final TextView txtBlogDetailsTitle;

    @NonNull
    public final TextView txtStickyTitle;

    @NonNull
    public final TextView txtWeather;

    /**
     * Declared as plain View, so bind accepts any view type carrying this id and applies no cast.
     */
    @NonNull
    public final View viewStickyHeaderBg;

    private ActivityBlogDetailsBinding(@NonNull ShimmerFrameLayout rootView,
        @NonNull CardView cardBlogBook, @NonNull CardView cardBlogFavorite,
        @NonNull CardView cardBlogShare, @NonNull CardView cardImgBannerBlogDetails,
        @NonNull CardView cardImgUserComment, @NonNull CardView cardUserSendComment,
        @NonNull EditText edtUserComment, @NonNull Guideline guidelineLeft,
        @NonNull Guideline guidelineMidInfoBox, @NonNull Guideline guidelineRight,
        @NonNull ImageView imgBannerBlogDetails, @NonNull ImageView imgBlogAuthor,
        @NonNull ImageView imgBlogBook, @NonNull ImageView imgBlogDate,
        @NonNull ImageView imgBlogFavorite, @NonNull ImageView imgBlogShare,
        @NonNull ImageView imgSendComment, @NonNull ImageView imgUserProfile,
        @NonNull LinearLayout lyBlogExtras, @NonNull ConstraintLayout lyBlogInfo,
        @NonNull LinearLayout lyBlogPodcasts, @NonNull ConstraintLayout lyBlogStickyHeader,
        @NonNull ProgressBar progressMakeBook, @NonNull ProgressBar progressMakeFav,
        @NonNull ProgressBar progressSendComment, @NonNull RecyclerView recyCommentsBlogDetails,
        @NonNull ScrollView scrollBlogDetails, @NonNull ShimmerFrameLayout shimmerLayout,
        @NonNull TextView txtBlogCategories, @NonNull TextView txtBlogDate,
        @NonNull TextView txtBlogDetailsCommentsTitle, @NonNull TextView txtBlogDetailsDesc,
        @NonNull TextView txtBlogDetailsDescTitle, @NonNull TextView txtBlogDetailsTitle,
        @NonNull TextView txtStickyTitle, @NonNull TextView txtWeather,
        @NonNull View viewStickyHeaderBg) {
        this.rootView = rootView;
        this.cardBlogBook = cardBlogBook;
        this.cardBlogFavorite = cardBlogFavorite;
        this.cardBlogShare = cardBlogShare;
        this.cardImgBannerBlogDetails = cardImgBannerBlogDetails;
        this.cardImgUserComment = cardImgUserComment;
        this.cardUserSendComment = cardUserSendComment;
        this.edtUserComment = edtUserComment;
        this.guidelineLeft = guidelineLeft;
        this.guidelineMidInfoBox = guidelineMidInfoBox;
        this.guidelineRight = guidelineRight;
        this.imgBannerBlogDetails = imgBannerBlogDetails;
        this.imgBlogAuthor = imgBlogAuthor;
        this.imgBlogBook = imgBlogBook;
        this.imgBlogDate = imgBlogDate;
        this.imgBlogFavorite = imgBlogFavorite;
        this.imgBlogShare = imgBlogShare;
        this.imgSendComment = imgSendComment;
        this.imgUserProfile = imgUserProfile;
        this.lyBlogExtras = lyBlogExtras;
        this.lyBlogInfo = lyBlogInfo;
        this.lyBlogPodcasts = lyBlogPodcasts;
        this.lyBlogStickyHeader = lyBlogStickyHeader;
        this.progressMakeBook = progressMakeBook;
        this.progressMakeFav = progressMakeFav;
        this.progressSendComment = progressSendComment;
        this.recyCommentsBlogDetails = recyCommentsBlogDetails;
        this.scrollBlogDetails = scrollBlogDetails;
        this.shimmerLayout = shimmerLayout;
        this.txtBlogCategories = txtBlogCategories;
        this.txtBlogDate = txtBlogDate;
        this.txtBlogDetailsCommentsTitle = txtBlogDetailsCommentsTitle;
        this.txtBlogDetailsDesc = txtBlogDetailsDesc;
        this.txtBlogDetailsDescTitle = txtBlogDetailsDescTitle;
        this.txtBlogDetailsTitle = txtBlogDetailsTitle;
        this.txtStickyTitle = txtStickyTitle;
        this.txtWeather = txtWeather;
        this.viewStickyHeaderBg = viewStickyHeaderBg;
    }

    /**
     * Returns the top of the tree for the caller to hand to setContentView or a container; if
     * inflate ran with attachToParent true, it is already a child of parent.
     */
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container supplies layout params for the root; same as
     * inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityBlogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * and a null parent throws NullPointerException.
     */
    @NonNull
    public static ActivityBlogDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because LayoutInflater would otherwise return
        // parent instead of the new layout root, and bind needs the layout root to cast and
        // search; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(AppResources.layout.activity_blog_details, parent, false);
        // Adding the view by hand after inflation gives the same tree as attaching during
        // inflation, while root keeps pointing at the layout's own top view.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a view is missing, bind throws here, possibly after root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Works on any tree built from this layout, including one inflated elsewhere; rootView must be
     * a ShimmerFrameLayout and each found view must match its declared type, or a cast throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityBlogDetailsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the id that is reported.
        int id;
        // A labeled block serves as a forward jump: each break skips the remaining lookups and the
        // return and lands on the error code after the block, which nothing else can reach because
        // the block's last statement returns.
        missingId: {
            // Lookups run in field order and only the first absent id is reported; if
            // img_blog_date and txt_weather are both missing, the message names img_blog_date, and
            // txt_weather is never searched.
            id = AppResources.id.card_blog_book;
            // ViewBindings.findChildViewById searches beneath rootView and returns null when no
            // view there carries the id, and the check below turns that null into a jump to the
            // error path.
            CardView cardBlogBook = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardBlogBook == null) {
                break missingId;
            }

            id = AppResources.id.card_blog_favorite;
            CardView cardBlogFavorite = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardBlogFavorite == null) {
                break missingId;
            }

            id = AppResources.id.card_blog_share;
            CardView cardBlogShare = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardBlogShare == null) {
                break missingId;
            }

            id = AppResources.id.card_img_banner_blog_details;
            CardView cardImgBannerBlogDetails = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardImgBannerBlogDetails == null) {
                break missingId;
            }

            id = AppResources.id.card_img_user_comment;
            CardView cardImgUserComment = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardImgUserComment == null) {
                break missingId;
            }

            id = AppResources.id.card_user_send_comment;
            CardView cardUserSendComment = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardUserSendComment == null) {
                break missingId;
            }

            id = AppResources.id.edt_user_comment;
            EditText edtUserComment = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtUserComment == null) {
                break missingId;
            }

            id = AppResources.id.guideline_left;
            Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = AppResources.id.guideline_mid_info_box;
            Guideline guidelineMidInfoBox = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineMidInfoBox == null) {
                break missingId;
            }

            id = AppResources.id.guideline_right;
            Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = AppResources.id.img_banner_blog_details;
            ImageView imgBannerBlogDetails = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBannerBlogDetails == null) {
                break missingId;
            }

            id = AppResources.id.img_blog_author;
            ImageView imgBlogAuthor = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBlogAuthor == null) {
                break missingId;
            }

            id = AppResources.id.img_blog_book;
            ImageView imgBlogBook = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBlogBook == null) {
                break missingId;
            }

            id = AppResources.id.img_blog_date;
            ImageView imgBlogDate = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBlogDate == null) {
                break missingId;
            }

            id = AppResources.id.img_blog_favorite;
            ImageView imgBlogFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBlogFavorite == null) {
                break missingId;
            }

            id = AppResources.id.img_blog_share;
            ImageView imgBlogShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBlogShare == null) {
                break missingId;
            }

            id = AppResources.id.img_send_comment;
            ImageView imgSendComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSendComment == null) {
                break missingId;
            }

            id = AppResources.id.img_user_profile;
            ImageView imgUserProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgUserProfile == null) {
                break missingId;
            }

            id = AppResources.id.ly_blog_extras;
            LinearLayout lyBlogExtras = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyBlogExtras == null) {
                break missingId;
            }

            id = AppResources.id.ly_blog_info;
            ConstraintLayout lyBlogInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyBlogInfo == null) {
                break missingId;
            }

            id = AppResources.id.ly_blog_podcasts;
            LinearLayout lyBlogPodcasts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyBlogPodcasts == null) {
                break missingId;
            }

            id = AppResources.id.ly_blog_sticky_header;
            ConstraintLayout lyBlogStickyHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyBlogStickyHeader == null) {
                break missingId;
            }

            id = AppResources.id.progress_make_book;
            ProgressBar progressMakeBook = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressMakeBook == null) {
                break missingId;
            }

            id = AppResources.id.progress_make_fav;
            ProgressBar progressMakeFav = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressMakeFav == null) {
                break missingId;
            }

            id = AppResources.id.progress_send_comment;
            ProgressBar progressSendComment = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressSendComment == null) {
                break missingId;
            }

            id = AppResources.id.recy_comments_blog_details;
            RecyclerView recyCommentsBlogDetails = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyCommentsBlogDetails == null) {
                break missingId;
            }

            id = AppResources.id.scroll_blog_details;
            ScrollView scrollBlogDetails = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollBlogDetails == null) {
                break missingId;
            }

            // The root is taken by cast, not looked up, so this step has no null check and sets no
            // id; a wrong root type throws ClassCastException here rather than the missing-view
            // exception.
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

            id = AppResources.id.txt_blog_categories;
            TextView txtBlogCategories = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBlogCategories == null) {
                break missingId;
            }

            id = AppResources.id.txt_blog_date;
            TextView txtBlogDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBlogDate == null) {
                break missingId;
            }

            id = AppResources.id.txt_blog_details_comments_title;
            TextView txtBlogDetailsCommentsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBlogDetailsCommentsTitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_blog_details_desc;
            TextView txtBlogDetailsDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBlogDetailsDesc == null) {
                break missingId;
            }

            id = AppResources.id.txt_blog_details_desc_title;
            TextView txtBlogDetailsDescTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBlogDetailsDescTitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_blog_details_title;
            TextView txtBlogDetailsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBlogDetailsTitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_sticky_title;
            TextView txtStickyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtStickyTitle == null) {
                break missingId;
            }

            id = AppResources.id.txt_weather;
            TextView txtWeather = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtWeather == null) {
                break missingId;
            }

            id = AppResources.id.view_sticky_header_bg;
            // No cast is needed because the field is declared as View.
            View viewStickyHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (viewStickyHeaderBg == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView is cast again for the
            // constructor, and this cannot fail because the same cast already ran for
            // shimmerLayout.
            return new ActivityBlogDetailsBinding((ShimmerFrameLayout) rootView, cardBlogBook,
                cardBlogFavorite, cardBlogShare, cardImgBannerBlogDetails, cardImgUserComment,
                cardUserSendComment, edtUserComment, guidelineLeft, guidelineMidInfoBox,
                guidelineRight, imgBannerBlogDetails, imgBlogAuthor, imgBlogBook, imgBlogDate,
                imgBlogFavorite, imgBlogShare, imgSendComment, imgUserProfile, lyBlogExtras,
                lyBlogInfo, lyBlogPodcasts, lyBlogStickyHeader, progressMakeBook, progressMakeFav,
                progressSendComment, recyCommentsBlogDetails, scrollBlogDetails, shimmerLayout,
                txtBlogCategories, txtBlogDate, txtBlogDetailsCommentsTitle, txtBlogDetailsDesc,
                txtBlogDetailsDescTitle, txtBlogDetailsTitle, txtStickyTitle, txtWeather,
                viewStickyHeaderBg);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry, so the
        // message shows the layout id instead of a number; getResourceName throws
        // Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning a binding with null fields, keeps the @NonNull
        // promise on every public field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
