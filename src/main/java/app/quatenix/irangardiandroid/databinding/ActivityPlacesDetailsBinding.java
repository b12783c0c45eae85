/*
 * Wraps one inflated place-details layout and holds typed references to its views, so callers
 * reach them through fields and do not look IDs up themselves. Construction can start from either
 * inflate overload, which inflates the layout resource and hands the root to bind, or from bind
 * alone when the caller already has the root view. bind walks the hierarchy in a fixed order,
 * resolving each ID under the root, and stops at the first one it cannot find by throwing with
 * that ID's resource name. Only when every lookup succeeds does it call the private constructor,
 * which copies each found view into a final field. After that the object never changes and simply
 * answers getRoot and field reads.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.quatenix.irangardiandroid.AppResources;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. That guarantees every public field is non-null: bind returns an instance only after
 * each lookup has produced a view, and throws otherwise. The class keeps no other state, does no
 * listening or updating of its own, and never changes a field after construction, so one instance
 * stays tied to exactly one view tree. Inflating again gives a new instance with its own views,
 * and fields from an old instance keep pointing at the old tree.
 */
public final class ActivityPlacesDetailsBinding {

  /**
   * Root of the tree this binding was built from, typed as ShimmerFrameLayout because bind casts
   * the view it receives to that class. It is the same object stored in the public shimmerLayout
   * field. It is private so that callers reach it through getRoot or getRootLayout.
   */
  private final ShimmerFrameLayout rootView;
  /**
   * Every public field below is final and set once in the constructor. Each was resolved by bind
   * from a resource ID under the root, so a layout lacking any of these IDs cannot produce an
   * instance at all.
   */
  public final AppBarLayout appBarPlaceDetail;
  /**
   * Declared as ImageView even though the names carry a btn prefix, so only View-level behaviour
   * such as click listeners is available through these two fields, not the Button API used by the
   * two fields after them.
   */
  public final ImageView btnPlaceDetailsReport;
  public final ImageView btnPlaceDetailsShare;
  /**
   * Both of these are real Button instances, unlike the two ImageView fields above. A layout that
   * gives these IDs to a view of another class makes the cast in bind fail with ClassCastException
   * rather than the missing-view exception.
   */
  public final Button btnPlaceDetailsSubmitRate;
  public final Button btnPlaceGotoMap;
  /**
   * Five CardView references. The four that follow come in parallel Slider and Top variants for
   * the book and favorite cards, and each variant is a separate view object. Changing the state of
   * one does not touch its counterpart, so any code that keeps the two variants in step has to
   * update both fields.
   */
  public final CardView cardImgUserComment;
  public final CardView cardPlaceBookSlider;
  public final CardView cardPlaceBookTop;
  public final CardView cardPlaceFavoriteSlider;
  public final CardView cardPlaceFavoriteTop;
  /**
   * Collapsing toolbar held separately from appBarPlaceDetail even when it sits inside that app
   * bar. bind resolves each by its own ID, so either one may be moved within the tree without
   * affecting the other's lookup, as long as both stay under the root.
   */
  public final CollapsingToolbarLayout collapsePlaceDetail;
  /**
   * Text input field exposed as EditText, so callers read and write its content through the
   * standard TextView and EditText API on this reference.
   */
  public final EditText edtUserComment;
  /**
   * ConstraintLayout Guideline objects position other children but draw nothing themselves. They
   * are bound like any other view, so a layout that drops one of these four IDs still fails in
   * bind even if nothing else refers to it.
   */
  public final Guideline guidelineLeft;
  public final Guideline guidelineMidLeft;
  public final Guideline guidelineMidRight;
  public final Guideline guidelineRight;
  /**
   * Fifteen ImageView references, each paired by name with an item such as difficulty, distance,
   * elevation, weather or wind speed. The book and favorite images again come in separate Slider
   * and Top copies, which share nothing at run time.
   */
  public final ImageView imgDifficulty;
  public final ImageView imgDistance;
  public final ImageView imgElevation;
  public final ImageView imgPlaceBookSlider;
  public final ImageView imgPlaceBookTop;
  public final ImageView imgPlaceDetailsCoords;
  public final ImageView imgPlaceDetailsLocation;
  public final ImageView imgPlaceDetailsRating;
  public final ImageView imgPlaceFavoriteSlider;
  public final ImageView imgPlaceFavoriteTop;
  public final ImageView imgSeenCount;
  public final ImageView imgSendComment;
  public final ImageView imgUserProfile;
  public final ImageView imgWeather;
  public final ImageView imgWindSpeed;
  /**
   * Container references: two typed as ConstraintLayout and three as LinearLayout. The declared
   * type must match the element class in the layout, or the cast in bind throws
   * ClassCastException.
   */
  public final ConstraintLayout lyBookFav;
  public final LinearLayout lyPlaceActions;
  public final ConstraintLayout lyPlaceDetailsInfo;
  public final LinearLayout lyPlaceParams;
  public final LinearLayout lyPlaceWeather;
  /**
   * Six ProgressBar references, with the book and favorite bars again split into Slider and Top
   * copies. Each is a distinct view, so showing or hiding one has no effect on the others.
   */
  public final ProgressBar progressMakeBookSlider;
  public final ProgressBar progressMakeBookTop;
  public final ProgressBar progressMakeFavSlider;
  public final ProgressBar progressMakeFavTop;
  public final ProgressBar progressSendComment;
  public final ProgressBar progressSubmitRating;
  /**
   * Single RatingBar; together with btnPlaceDetailsSubmitRate, progressSubmitRating and
   * txtRatingCount it makes up the rating-related views this binding exposes.
   */
  public final RatingBar ratingPlaceDetails;
  /**
   * Five RecyclerView references. The binding only finds them; it sets no adapter or layout
   * manager, so those must be attached through these fields before the lists show anything.
   * recyPlaceDatailsRelatedBlogs is spelled the same way as the ID it is looked up by.
   */
  public final RecyclerView recyActivitiesPlaceDetails;
  public final RecyclerView recyCommentsPlaceDetails;
  public final RecyclerView recyPlaceDatailsRelatedBlogs;
  public final RecyclerView recyPlaceDetailsSimilarPlaces;
  public final RecyclerView recyToolsPlaceDetails;
  /**
   * Not looked up by ID: bind casts the root view itself and passes that one object as both the
   * root and this field. shimmerLayout and getRootLayout() therefore return the identical
   * instance.
   */
  public final ShimmerFrameLayout shimmerLayout;
  /**
   * Pager and indicator are bound independently; the binding does not connect the indicator to the
   * pager. Any attachment between them has to be made through these two fields.
   */
  public final ViewPager2 sliderPlaceDetails;
  public final ScrollingPagerIndicator sliderPlaceDetailsIndicator;
  /**
   * Exposed as a FrameLayout, so the layout element with this ID must be a FrameLayout or a
   * subclass of it for the cast in bind to pass.
   */
  public final FrameLayout topSepImg;
  /**
   * Twenty-three TextView references, resolved in bind in the same order in which they are
   * declared here. Unit labels such as txtDistanceUnit and txtElevationUnit are separate views
   * from the values they sit beside, so a value and its unit are set through different fields.
   */
  public final TextView txtCommentsEmpty;
  public final TextView txtDifficulty;
  public final TextView txtDistance;
  public final TextView txtDistanceUnit;
  public final TextView txtElevation;
  public final TextView txtElevationUnit;
  public final TextView txtPlaceAddress;
  public final TextView txtPlaceDetailsActsTitle;
  public final TextView txtPlaceDetailsBlogTitle;
  public final TextView txtPlaceDetailsCommentsTitle;
  public final TextView txtPlaceDetailsDesc;
  public final TextView txtPlaceDetailsDescMore;
  public final TextView txtPlaceDetailsDescTitle;
  public final TextView txtPlaceDetailsSimilarPlacesTitle;
  public final TextView txtPlaceDetailsTitle;
  public final TextView txtPlaceDetailsTitleTopbar;
  public final TextView txtPlaceDetailsToolsTitle;
  public final TextView txtPlaceLocalTitle;
  public final TextView txtRatingCount;
  public final TextView txtSeenCount;
  public final TextView txtWeather;
  public final TextView txtWindSpeed;
  public final TextView txtWindSpeedUnit;

  /**
   * Takes the root and then one argument for each public field, in the same order as the field
   * declarations. Many neighbouring parameters share a type (for example seventeen ImageView and
   * twenty-three TextView), so the compiler cannot catch a swapped pair. Reordering arguments here
   * or in the call from bind would silently bind one view to another field's name. Any change to
   * the field list needs matching edits in the declarations, this parameter list, the assignments
   * and the call in bind.
   */
  private ActivityPlacesDetailsBinding(ShimmerFrameLayout rootView, AppBarLayout appBarLayout,
  ImageView imageView, ImageView imageView2, Button button, Button button2, CardView cardView,
  CardView cardView2, CardView cardView3, CardView cardView4, CardView cardView5,
  CollapsingToolbarLayout collapsingToolbarLayout, EditText editText, Guideline guideline,
  Guideline guideline2, Guideline guideline3, Guideline guideline4, ImageView imageView3,
  ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
  ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11,
  ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15,
  ImageView imageView16, ImageView imageView17, ConstraintLayout constraintLayout,
  LinearLayout linearLayout, ConstraintLayout constraintLayout2, LinearLayout linearLayout2,
  LinearLayout linearLayout3, ProgressBar progressBar, ProgressBar progressBar2,
  ProgressBar progressBar3, ProgressBar progressBar4, ProgressBar progressBar5,
  ProgressBar progressBar6, RatingBar ratingBar, RecyclerView recyclerView, RecyclerView recyclerView2,
  RecyclerView recyclerView3, RecyclerView recyclerView4, RecyclerView recyclerView5,
  ShimmerFrameLayout shimmerFrameLayout, ViewPager2 viewPager2,
  ScrollingPagerIndicator scrollingPagerIndicator, FrameLayout frameLayout, TextView textView,
  TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
  TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11,
  TextView textView12, TextView textView13, TextView textView14, TextView textView15,
  TextView textView16, TextView textView17, TextView textView18, TextView textView19,
  TextView textView20, TextView textView21, TextView textView22, TextView textView23) {
    // The root is stored before anything else, but order does not matter here because the
    // constructor only assigns: it reads none of the views and calls nothing.
    this.rootView = rootView;
    // From here each parameter goes to exactly one field. The pairing comes only from position:
    // the first ImageView parameter becomes btnPlaceDetailsReport and the second becomes
    // btnPlaceDetailsShare, and the same positional pairing holds for every type group that
    // follows.
    this.appBarPlaceDetail = appBarLayout;
    this.btnPlaceDetailsReport = imageView;
    this.btnPlaceDetailsShare = imageView2;
    this.btnPlaceDetailsSubmitRate = button;
    this.btnPlaceGotoMap = button2;
    this.cardImgUserComment = cardView;
    this.cardPlaceBookSlider = cardView2;
    this.cardPlaceBookTop = cardView3;
    this.cardPlaceFavoriteSlider = cardView4;
    this.cardPlaceFavoriteTop = cardView5;
    this.collapsePlaceDetail = collapsingToolbarLayout;
    this.edtUserComment = editText;
    this.guidelineLeft = guideline;
    this.guidelineMidLeft = guideline2;
    this.guidelineMidRight = guideline3;
    this.guidelineRight = guideline4;
    // imageView3 through imageView17 fill the fifteen img fields in declaration order. For
    // example, imageView10 becomes imgPlaceDetailsRating, which matches bind resolving
    // img_place_details_rating as the tenth ImageView.
    this.imgDifficulty = imageView3;
    this.imgDistance = imageView4;
    this.imgElevation = imageView5;
    this.imgPlaceBookSlider = imageView6;
    this.imgPlaceBookTop = imageView7;
    this.imgPlaceDetailsCoords = imageView8;
    this.imgPlaceDetailsLocation = imageView9;
    this.imgPlaceDetailsRating = imageView10;
    this.imgPlaceFavoriteSlider = imageView11;
    this.imgPlaceFavoriteTop = imageView12;
    this.imgSeenCount = imageView13;
    this.imgSendComment = imageView14;
    this.imgUserProfile = imageView15;
    this.imgWeather = imageView16;
    this.imgWindSpeed = imageView17;
    this.lyBookFav = constraintLayout;
    this.lyPlaceActions = linearLayout;
    this.lyPlaceDetailsInfo = constraintLayout2;
    this.lyPlaceParams = linearLayout2;
    this.lyPlaceWeather = linearLayout3;
    // Progress bars are paired by index with the bind order: progressBar is the book-slider bar
    // and progressBar6 is the submit-rating bar. Changing the lookup order in bind without
    // changing this mapping would swap them.
    this.progressMakeBookSlider = progressBar;
    this.progressMakeBookTop = progressBar2;
    this.progressMakeFavSlider = progressBar3;
    this.progressMakeFavTop = progressBar4;
    this.progressSendComment = progressBar5;
    this.progressSubmitRating = progressBar6;
    this.ratingPlaceDetails = ratingBar;
    this.recyActivitiesPlaceDetails = recyclerView;
    this.recyCommentsPlaceDetails = recyclerView2;
    this.recyPlaceDatailsRelatedBlogs = recyclerView3;
    this.recyPlaceDetailsSimilarPlaces = recyclerView4;
    this.recyToolsPlaceDetails = recyclerView5;
    // Receives the same object as rootView, because bind passes its single cast root in both
    // positions. Code that compares the two references will find them identical.
    this.shimmerLayout = shimmerFrameLayout;
    this.sliderPlaceDetails = viewPager2;
    this.sliderPlaceDetailsIndicator = scrollingPagerIndicator;
    this.topSepImg = frameLayout;
    // textView through textView23 map onto the TXT fields in alphabetical field order. For
    // example, textView19 becomes txtRatingCount because txt_rating_count is the nineteenth
    // TextView ID resolved in bind.
    this.txtCommentsEmpty = textView;
    this.txtDifficulty = textView2;
    this.txtDistance = textView3;
    this.txtDistanceUnit = textView4;
    this.txtElevation = textView5;
    this.txtElevationUnit = textView6;
    this.txtPlaceAddress = textView7;
    this.txtPlaceDetailsActsTitle = textView8;
    this.txtPlaceDetailsBlogTitle = textView9;
    this.txtPlaceDetailsCommentsTitle = textView10;
    this.txtPlaceDetailsDesc = textView11;
    this.txtPlaceDetailsDescMore = textView12;
    this.txtPlaceDetailsDescTitle = textView13;
    this.txtPlaceDetailsSimilarPlacesTitle = textView14;
    this.txtPlaceDetailsTitle = textView15;
    this.txtPlaceDetailsTitleTopbar = textView16;
    this.txtPlaceDetailsToolsTitle = textView17;
    this.txtPlaceLocalTitle = textView18;
    this.txtRatingCount = textView19;
    this.txtSeenCount = textView20;
    this.txtWeather = textView21;
    this.txtWindSpeed = textView22;
    this.txtWindSpeedUnit = textView23;
  }

  /**
   * Returns the root as a plain View by delegating to getRootLayout, so both methods always return
   * the same object. Callers that need shimmer-specific methods should use getRootLayout instead
   * of casting this result.
   */
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Returns the stored root with its concrete ShimmerFrameLayout type, which is the same instance
   * as the shimmerLayout field.
   */
  public ShimmerFrameLayout getRootLayout() {
    return this.rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment. Without a parent, LayoutInflater has
   * nothing to build layout parameters from, so the root's own layout attributes are not applied
   * until some container adds the view. The null parent is safe here only because the flag is
   * false, which keeps the three-argument overload from calling addView on it.
   */
  public static ActivityPlacesDetailsBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, (ViewGroup) null, false);
  }

  /**
   * Inflates the layout, optionally adds the result to viewGroup, and binds it. Inflation always
   * passes false for attachment and, when requested, adds the view in a separate step. When z is
   * true viewGroup must be non-null, since it is dereferenced directly. When z is false, viewGroup
   * may be null or non-null and only influences the layout parameters produced during inflation.
   */
  public static ActivityPlacesDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
    // LayoutInflater uses a non-null viewGroup only to generate layout parameters for the new root
    // and, with false as the last argument, returns that new root rather than the parent. This is
    // why bind can be given the result directly.
    View inflate = layoutInflater.inflate(AppResources.layout.activity_places_details, viewGroup, false);
    // Attaching happens before bind, so a layout missing a required ID has already been added to
    // viewGroup by the time bind throws. A caller that catches that exception is left with a
    // partly usable view inside the parent.
    if (z) {
      viewGroup.addView(inflate);
    }
    // bind searches only under the inflated view, so attaching it to viewGroup above does not
    // widen the search to the parent's other children.
    return bind(inflate);
  }

  /**
   * Resolves each required ID under the given view, in alphabetical order of the ID names, and
   * returns a binding only when all of them are found. The view itself must be the
   * ShimmerFrameLayout root; its descendants are searched with ViewBindings.findChildViewById,
   * which does not check the root's own ID. Works on any already-inflated tree, not just one
   * produced by inflate. The lookups are independent, so their order affects only which missing ID
   * gets reported first.
   */
  public static ActivityPlacesDetailsBinding bind(View view) {
    // i always holds the ID of the lookup currently being tried. Each step assigns it before
    // searching, so when any lookup returns null, i still names the failed ID at the throw after
    // the nested blocks. For example, if every view up to txt_place_address is found but that one
    // is missing, i equals txt_place_address when control reaches the throw.
    int i = AppResources.id.app_bar_place_detail;
    // Each lookup casts the found view to the field's declared type. A view found under the right
    // ID but of the wrong class raises ClassCastException here instead of reaching the
    // missing-view message, so the two exceptions separate wrong-type from absent.
    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
    // Every lookup is wrapped in a null check that encloses all later lookups, so control reaches
    // the constructor only by passing all of them. Falling out of any level goes straight to the
    // single throw at the end. Adding a new view means inserting one more nested level and passing
    // the new local to the constructor in the matching position.
    if (appBarLayout != null) {
      i = AppResources.id.btn_place_details_report;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
      if (imageView != null) {
        i = AppResources.id.btn_place_details_share;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView2 != null) {
          // Unlike the two report and share lookups above, these two results are cast to Button,
          // so the layout elements with these IDs must be Button instances or subclasses.
          i = AppResources.id.btn_place_details_submit_rate;
          Button button = (Button) ViewBindings.findChildViewById(view, i);
          if (button != null) {
            i = AppResources.id.btn_place_goto_map;
            Button button2 = (Button) ViewBindings.findChildViewById(view, i);
            if (button2 != null) {
              // The five card lookups run back to back; if card_place_book_top is missing, the two
              // favorite cards after it are never searched, and the exception reports only the
              // book card.
              i = AppResources.id.card_img_user_comment;
              CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
              if (cardView != null) {
                i = AppResources.id.card_place_book_slider;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, i);
                if (cardView2 != null) {
                  i = AppResources.id.card_place_book_top;
                  CardView cardView3 = (CardView) ViewBindings.findChildViewById(view, i);
                  if (cardView3 != null) {
                    i = AppResources.id.card_place_favorite_slider;
                    CardView cardView4 = (CardView) ViewBindings.findChildViewById(view, i);
                    if (cardView4 != null) {
                      i = AppResources.id.card_place_favorite_top;
                      CardView cardView5 = (CardView) ViewBindings.findChildViewById(view, i);
                      if (cardView5 != null) {
                        i = AppResources.id.collapse_place_detail;
                        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, i);
                        if (collapsingToolbarLayout != null) {
                          // If edt_user_comment is missing, every lookup above has already
                          // succeeded, but nothing has been stored yet. The found views are held
                          // only in local variables and are dropped when the exception is thrown.
                          i = AppResources.id.edt_user_comment;
                          EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                          if (editText != null) {
                            // Guidelines are resolved like any other view, even though they draw
                            // nothing. Removing one from the layout makes bind fail at this point.
                            i = AppResources.id.guideline_left;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                            if (guideline != null) {
                              i = AppResources.id.guideline_mid_left;
                              Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                              if (guideline2 != null) {
                                i = AppResources.id.guideline_mid_right;
                                Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, i);
                                if (guideline3 != null) {
                                  i = AppResources.id.guideline_right;
                                  Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, i);
                                  if (guideline4 != null) {
                                    // Start of the img_ ID range. The resolved locals are numbered
                                    // imageView3 onward, continuing after the two ImageView
                                    // lookups for the report and share IDs.
                                    i = AppResources.id.img_difficulty;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView3 != null) {
                                      i = AppResources.id.img_distance;
                                      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                      if (imageView4 != null) {
                                        i = AppResources.id.img_elevation;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView5 != null) {
                                          i = AppResources.id.img_place_book_slider;
                                          ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                          if (imageView6 != null) {
                                            i = AppResources.id.img_place_book_top;
                                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView7 != null) {
                                              i = AppResources.id.img_place_details_coords;
                                              ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, i);
                                              if (imageView8 != null) {
                                                i = AppResources.id.img_place_details_location;
                                                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (imageView9 != null) {
                                                  i = AppResources.id.img_place_details_rating;
                                                  ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                  if (imageView10 != null) {
                                                    i = AppResources.id.img_place_favorite_slider;
                                                    ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                    if (imageView11 != null) {
                                                      i = AppResources.id.img_place_favorite_top;
                                                      ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                      if (imageView12 != null) {
                                                        i = AppResources.id.img_seen_count;
                                                        ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imageView13 != null) {
                                                          i = AppResources.id.img_send_comment;
                                                          ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                          if (imageView14 != null) {
                                                            i = AppResources.id.img_user_profile;
                                                            ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (imageView15 != null) {
                                                              i = AppResources.id.img_weather;
                                                              ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                              if (imageView16 != null) {
                                                                i = AppResources.id.img_wind_speed;
                                                                ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                if (imageView17 != null) {
                                                                  // The two ConstraintLayout and three LinearLayout
                                                                  // lookups are interleaved by ID name rather than
                                                                  // grouped by type. This is why the local names
                                                                  // alternate between constraintLayout and
                                                                  // linearLayout numbering.
                                                                  i = AppResources.id.ly_book_fav;
                                                                  ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                  if (constraintLayout != null) {
                                                                    i = AppResources.id.ly_place_actions;
                                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (linearLayout != null) {
                                                                      i = AppResources.id.ly_place_details_info;
                                                                      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                      if (constraintLayout2 != null) {
                                                                        i = AppResources.id.ly_place_params;
                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (linearLayout2 != null) {
                                                                          i = AppResources.id.ly_place_weather;
                                                                          LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                          if (linearLayout3 != null) {
                                                                            // Six ProgressBar lookups in ID-name order: book
                                                                            // slider, book top, fav slider, fav top, send
                                                                            // comment, submit rating. The constructor relies on
                                                                            // exactly this order to map progressBar through
                                                                            // progressBar6 onto their fields.
                                                                            i = AppResources.id.progress_make_book_slider;
                                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                                                            if (progressBar != null) {
                                                                              i = AppResources.id.progress_make_book_top;
                                                                              ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                                                              if (progressBar2 != null) {
                                                                                i = AppResources.id.progress_make_fav_slider;
                                                                                ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                                                                if (progressBar3 != null) {
                                                                                  i = AppResources.id.progress_make_fav_top;
                                                                                  ProgressBar progressBar4 = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                                                                  if (progressBar4 != null) {
                                                                                    i = AppResources.id.progress_send_comment;
                                                                                    ProgressBar progressBar5 = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                                                                    if (progressBar5 != null) {
                                                                                      i = AppResources.id.progress_submit_rating;
                                                                                      ProgressBar progressBar6 = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                                                                      if (progressBar6 != null) {
                                                                                        i = AppResources.id.rating_place_details;
                                                                                        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, i);
                                                                                        if (ratingBar != null) {
                                                                                          // Five RecyclerView lookups. The ID for the third
                                                                                          // one uses the spelling
                                                                                          // recy_place_datails_related_blogs, and the layout
                                                                                          // must use that same resource ID for the lookup to
                                                                                          // succeed.
                                                                                          i = AppResources.id.recy_activities_place_details;
                                                                                          RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                                          if (recyclerView != null) {
                                                                                            i = AppResources.id.recy_comments_place_details;
                                                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                                            if (recyclerView2 != null) {
                                                                                              i = AppResources.id.recy_place_datails_related_blogs;
                                                                                              RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                                              if (recyclerView3 != null) {
                                                                                                i = AppResources.id.recy_place_details_similar_places;
                                                                                                RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                                                if (recyclerView4 != null) {
                                                                                                  i = AppResources.id.recy_tools_place_details;
                                                                                                  RecyclerView recyclerView5 = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                                                  if (recyclerView5 != null) {
                                                                                                    // The root is cast only after all RecyclerView
                                                                                                    // lookups succeed, at the point where the shimmer
                                                                                                    // entry falls in the alphabetical order of the other
                                                                                                    // IDs. If the root is not a ShimmerFrameLayout,
                                                                                                    // ClassCastException is thrown here, even though
                                                                                                    // every earlier lookup worked. The cast creates no
                                                                                                    // new view; it reuses the bind argument.
                                                                                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
                                                                                                    // Lookups resume after the root cast and still
                                                                                                    // search the original view argument, so the cast has
                                                                                                    // no effect on how or where the remaining IDs are
                                                                                                    // found.
                                                                                                    i = AppResources.id.slider_place_details;
                                                                                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                                                                                                    if (viewPager2 != null) {
                                                                                                      // The indicator is bound independently of the pager
                                                                                                      // found just above; only the presence and class of
                                                                                                      // each view are checked, not any link between them.
                                                                                                      i = AppResources.id.slider_place_details_indicator;
                                                                                                      ScrollingPagerIndicator scrollingPagerIndicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(view, i);
                                                                                                      if (scrollingPagerIndicator != null) {
                                                                                                        i = AppResources.id.top_sep_img;
                                                                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                                                        if (frameLayout != null) {
                                                                                                          // Start of the twenty-three TextView lookups, run in
                                                                                                          // the same order as the txt field declarations. That
                                                                                                          // shared order lets the constructor assign textView
                                                                                                          // through textView23 one to one.
                                                                                                          i = AppResources.id.txt_comments_empty;
                                                                                                          TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                          if (textView != null) {
                                                                                                            i = AppResources.id.txt_difficulty;
                                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (textView2 != null) {
                                                                                                              i = AppResources.id.txt_distance;
                                                                                                              TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                              if (textView3 != null) {
                                                                                                                i = AppResources.id.txt_distance_unit;
                                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (textView4 != null) {
                                                                                                                  i = AppResources.id.txt_elevation;
                                                                                                                  TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                  if (textView5 != null) {
                                                                                                                    i = AppResources.id.txt_elevation_unit;
                                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (textView6 != null) {
                                                                                                                      i = AppResources.id.txt_place_address;
                                                                                                                      TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                      if (textView7 != null) {
                                                                                                                        i = AppResources.id.txt_place_details_acts_title;
                                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (textView8 != null) {
                                                                                                                          i = AppResources.id.txt_place_details_blog_title;
                                                                                                                          TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                          if (textView9 != null) {
                                                                                                                            i = AppResources.id.txt_place_details_comments_title;
                                                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (textView10 != null) {
                                                                                                                              i = AppResources.id.txt_place_details_desc;
                                                                                                                              TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                              if (textView11 != null) {
                                                                                                                                i = AppResources.id.txt_place_details_desc_more;
                                                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (textView12 != null) {
                                                                                                                                  i = AppResources.id.txt_place_details_desc_title;
                                                                                                                                  TextView textView13 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                  if (textView13 != null) {
                                                                                                                                    i = AppResources.id.txt_place_details_similar_places_title;
                                                                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (textView14 != null) {
                                                                                                                                      i = AppResources.id.txt_place_details_title;
                                                                                                                                      TextView textView15 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                      if (textView15 != null) {
                                                                                                                                        i = AppResources.id.txt_place_details_title_topbar;
                                                                                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (textView16 != null) {
                                                                                                                                          i = AppResources.id.txt_place_details_tools_title;
                                                                                                                                          TextView textView17 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                          if (textView17 != null) {
                                                                                                                                            i = AppResources.id.txt_place_local_title;
                                                                                                                                            TextView textView18 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (textView18 != null) {
                                                                                                                                              i = AppResources.id.txt_rating_count;
                                                                                                                                              TextView textView19 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                              if (textView19 != null) {
                                                                                                                                                // If txt_seen_count is missing, i holds
                                                                                                                                                // txt_seen_count when control reaches the throw. The
                                                                                                                                                // three TextView IDs after it are not checked in
                                                                                                                                                // that attempt, so a second missing ID shows up only
                                                                                                                                                // after the first is fixed.
                                                                                                                                                i = AppResources.id.txt_seen_count;
                                                                                                                                                TextView textView20 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (textView20 != null) {
                                                                                                                                                  i = AppResources.id.txt_weather;
                                                                                                                                                  TextView textView21 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                  if (textView21 != null) {
                                                                                                                                                    i = AppResources.id.txt_wind_speed;
                                                                                                                                                    TextView textView22 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (textView22 != null) {
                                                                                                                                                      // Last lookup. Passing this check is the only path
                                                                                                                                                      // to a successful return, since every earlier null
                                                                                                                                                      // check must also have passed for control to get
                                                                                                                                                      // here.
                                                                                                                                                      i = AppResources.id.txt_wind_speed_unit;
                                                                                                                                                      TextView textView23 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                      if (textView23 != null) {
                                                                                                                                                        // shimmerFrameLayout appears twice in the argument
                                                                                                                                                        // list, first as the root and again in the
                                                                                                                                                        // shimmerLayout position, so both fields refer to
                                                                                                                                                        // the same object. The remaining arguments must stay
                                                                                                                                                        // in exactly the constructor's parameter order;
                                                                                                                                                        // several are the same type, so a swap would compile
                                                                                                                                                        // and bind a view under the wrong field name.
                                                                                                                                                        return new ActivityPlacesDetailsBinding(shimmerFrameLayout, appBarLayout, imageView, imageView2, button, button2, cardView, cardView2, cardView3, cardView4, cardView5, collapsingToolbarLayout, editText, guideline, guideline2, guideline3, guideline4, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, constraintLayout, linearLayout, constraintLayout2, linearLayout2, linearLayout3, progressBar, progressBar2, progressBar3, progressBar4, progressBar5, progressBar6, ratingBar, recyclerView, recyclerView2, recyclerView3, recyclerView4, recyclerView5, shimmerFrameLayout, viewPager2, scrollingPagerIndicator, frameLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23);
                                                                                                                                                      }
                                                                                                                                                    }
                                                                                                                                                  }
                                                                                                                                                }
                                                                                                                                              }
                                                                                                                                            }
                                                                                                                                          }
                                                                                                                                        }
                                                                                                                                      }
                                                                                                                                    }
                                                                                                                                  }
                                                                                                                                }
                                                                                                                              }
                                                                                                                            }
                                                                                                                          }
                                                                                                                        }
                                                                                                                      }
                                                                                                                    }
                                                                                                                  }
                                                                                                                }
                                                                                                              }
                                                                                                            }
                                                                                                          }
                                                                                                        }
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached whenever any nested null check fails. The message appends the resource name for the
    // ID held in i, which Resources reports in the package:type/entry form, so the text names the
    // first missing view in lookup order. Although the type is NullPointerException, it signals an
    // absent layout ID rather than a null dereference. Views found before the failure are
    // discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
}
