/*
 * Wraps the view tree inflated from the activity_setting layout and exposes its named child views
 * as public final fields, so callers can use them without calling findViewById themselves.
 * Instances come from inflate, which inflates the layout and passes the root to bind, or from bind
 * directly when a root is already inflated. bind resolves each child by resource id and calls the
 * private constructor only after every lookup succeeds, so a binding never holds a missing view.
 * The root itself must be a NestedScrollView, and it is exposed both through getRoot() and as
 * scrollSettingActivity.
 */
package app.quatenix.irangardiandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quatenix.irangardiandroid.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind passes the same cast root object here and to
   * scrollSettingActivity.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout actionbarSettingFragment;

  @NonNull
  public final Button btnNewsRegister;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputLayout edtEmailLy;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgShareApp;

  @NonNull
  public final ImageView imgX;

  @NonNull
  public final ProgressBar progressRegisterNews;

  @NonNull
  public final RatingBar ratingApp;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot() return
   * the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollSettingActivity;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtLinkAboutUs;

  @NonNull
  public final TextView txtLinkAds;

  @NonNull
  public final TextView txtLinkContactUs;

  @NonNull
  public final TextView txtLinkDonation;

  @NonNull
  public final TextView txtLinkFaq;

  @NonNull
  public final TextView txtLinkTerms;

  @NonNull
  public final TextView txtLinksTitle;

  @NonNull
  public final TextView txtRatingApp;

  @NonNull
  public final TextView txtSettingNewsRegisterTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores the references and does no checks of its own.
   */
  private ActivitySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout actionbarSettingFragment, @NonNull Button btnNewsRegister,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputLayout edtEmailLy,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView imgInstagram, @NonNull ImageView imgLogo, @NonNull ImageView imgShareApp,
      @NonNull ImageView imgX, @NonNull ProgressBar progressRegisterNews,
      @NonNull RatingBar ratingApp, @NonNull NestedScrollView scrollSettingActivity,
      @NonNull TextView txtAppVersion, @NonNull TextView txtLinkAboutUs,
      @NonNull TextView txtLinkAds, @NonNull TextView txtLinkContactUs,
      @NonNull TextView txtLinkDonation, @NonNull TextView txtLinkFaq,
      @NonNull TextView txtLinkTerms, @NonNull TextView txtLinksTitle,
      @NonNull TextView txtRatingApp, @NonNull TextView txtSettingNewsRegisterTitle) {
    this.rootView = rootView;
    this.actionbarSettingFragment = actionbarSettingFragment;
    this.btnNewsRegister = btnNewsRegister;
    this.edtEmail = edtEmail;
    this.edtEmailLy = edtEmailLy;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imgInstagram = imgInstagram;
    this.imgLogo = imgLogo;
    this.imgShareApp = imgShareApp;
    this.imgX = imgX;
    this.progressRegisterNews = progressRegisterNews;
    this.ratingApp = ratingApp;
    this.scrollSettingActivity = scrollSettingActivity;
    this.txtAppVersion = txtAppVersion;
    this.txtLinkAboutUs = txtLinkAboutUs;
    this.txtLinkAds = txtLinkAds;
    this.txtLinkContactUs = txtLinkContactUs;
    this.txtLinkDonation = txtLinkDonation;
    this.txtLinkFaq = txtLinkFaq;
    this.txtLinkTerms = txtLinkTerms;
    this.txtLinksTitle = txtLinksTitle;
    this.txtRatingApp = txtRatingApp;
    this.txtSettingNewsRegisterTitle = txtSettingNewsRegisterTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching, so the root gets no layout params from a
    // container and the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because attaching here
    // would make inflate return the parent instead of the layout root; parent then only supplies
    // layout params, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Labelled block: each failed lookup breaks to the code after the block with id still holding
    // the id just tried, while a complete set of views returns from inside and never reaches the
    // throw.
    missingId: {
      id = R.id.actionbar_setting_fragment;
      // findChildViewById searches below rootView; the cast assumes the view with this id has the
      // declared type and throws ClassCastException otherwise.
      LinearLayout actionbarSettingFragment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionbarSettingFragment == null) {
        break missingId;
      }

      id = R.id.btn_news_register;
      Button btnNewsRegister = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNewsRegister == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_email_ly;
      TextInputLayout edtEmailLy = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (edtEmailLy == null) {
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

      id = R.id.img_instagram;
      ImageView imgInstagram = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_share_app;
      ImageView imgShareApp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShareApp == null) {
        break missingId;
      }

      id = R.id.img_x;
      ImageView imgX = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgX == null) {
        break missingId;
      }

      id = R.id.progress_register_news;
      ProgressBar progressRegisterNews = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressRegisterNews == null) {
        break missingId;
      }

      id = R.id.rating_app;
      RatingBar ratingApp = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingApp == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than searched for; a layout root that is not a
      // NestedScrollView throws ClassCastException here, before txt_app_version is looked up.
      NestedScrollView scrollSettingActivity = (NestedScrollView) rootView;

      id = R.id.txt_app_version;
      TextView txtAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txt_link_aboutUs;
      TextView txtLinkAboutUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLinkAboutUs == null) {
        break missingId;
      }

      id = R.id.txt_link_ads;
      TextView txtLinkAds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLinkAds == null) {
        break missingId;
      }

      id = R.id.txt_link_contactUs;
      TextView txtLinkContactUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLinkContactUs == null) {
        break missingId;
      }

      id = R.id.txt_link_donation;
      TextView txtLinkDonation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLinkDonation == null) {
        break missingId;
      }

      id = R.id.txt_link_faq;
      TextView txtLinkFaq = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLinkFaq == null) {
        break missingId;
      }

      id = R.id.txt_link_terms;
      TextView txtLinkTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLinkTerms == null) {
        break missingId;
      }

      id = R.id.txt_links_title;
      TextView txtLinksTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLinksTitle == null) {
        break missingId;
      }

      id = R.id.txt_rating_app;
      TextView txtRatingApp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRatingApp == null) {
        break missingId;
      }

      id = R.id.txt_setting_news_register_title;
      TextView txtSettingNewsRegisterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSettingNewsRegisterTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast root is passed both as
      // rootView and as scrollSettingActivity.
      return new ActivitySettingBinding((NestedScrollView) rootView, actionbarSettingFragment,
          btnNewsRegister, edtEmail, edtEmailLy, guidelineLeft, guidelineRight, imgInstagram,
          imgLogo, imgShareApp, imgX, progressRegisterNews, ratingApp, scrollSettingActivity,
          txtAppVersion, txtLinkAboutUs, txtLinkAds, txtLinkContactUs, txtLinkDonation, txtLinkFaq,
          txtLinkTerms, txtLinksTitle, txtRatingApp, txtSettingNewsRegisterTitle);
    }
    // Converts the numeric id into its full resource name. For example, if edt_email is absent,
    // the three earlier lookups pass, id is left at R.id.edt_email, and the name has the form
    // package:id/edt_email, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it, and no partly filled binding is ever
    // returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
