/*
 * Holds typed references to the views of the user-info edit screen so callers can reach its text
 * fields, buttons, lists and progress bars without repeated lookups. A caller gets an instance
 * only through inflate or bind. inflate builds the tree from R.layout.fragment_user_info_edit and
 * passes its root to bind. bind resolves each required child by id and then calls the private
 * constructor. The object keeps no state beyond the views it points to, and every field refers
 * into the same tree whose top view getRoot returns.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.quatenix.irangardiandroid.R;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances cannot change once built. Every view field is final and set only by the private
 * constructor, and only bind calls it. So a binding either holds all 35 child views or is never
 * created at all.
 */
public final class FragmentUserInfoEditBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed through getRoot. bind casts whatever root
   * it is given to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddFavActivity;

  @NonNull
  public final LinearLayout btnChangePassword;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cardUserImg;

  @NonNull
  public final ChipGroup chipUserFavActivities;

  /**
   * Each text field is paired with its TextInputLayout wrapper, for example edtEmail with
   * edtEmailLy. The wrapper and the inner editor are separate views found by separate ids, so the
   * layout must define both.
   */
  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputLayout edtEmailLy;

  @NonNull
  public final TextInputEditText edtFamily;

  @NonNull
  public final TextInputLayout edtFamilyLy;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final TextInputLayout edtMobileLy;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputLayout edtNameLy;

  /**
   * Unlike the other fields ending in Ly, this one is typed as a plain LinearLayout, so
   * TextInputLayout methods are not available on it; the same holds for edtUserProvinceLy.
   */
  @NonNull
  public final LinearLayout edtUserCityLy;

  @NonNull
  public final TextInputEditText edtUserHeight;

  @NonNull
  public final TextInputLayout edtUserHeightLy;

  @NonNull
  public final LinearLayout edtUserProvinceLy;

  @NonNull
  public final TextInputEditText edtUserWeight;

  @NonNull
  public final TextInputLayout edtUserWeightLy;

  @NonNull
  public final ImageView expandUserFavs;

  /**
   * The two guidelines are bound like any other child, so the layout must give them these ids even
   * though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imgUserImage;

  @NonNull
  public final ProgressBar progressSignupSubmit;

  @NonNull
  public final ProgressBar progressUploadUserImage;

  /**
   * recyAttractions and recyAttractions2 are two distinct RecyclerViews with their own ids.
   * Nothing here attaches an adapter or layout manager to either one; that is left to the caller.
   */
  @NonNull
  public final RecyclerView recyAttractions;

  @NonNull
  public final RecyclerView recyAttractions2;

  @NonNull
  public final TextView txtFavActivitiesHint;

  @NonNull
  public final TextView txtUserCity;

  @NonNull
  public final TextView txtUserCityError;

  @NonNull
  public final TextView txtUserFavActivities;

  @NonNull
  public final TextView txtUserFavActivitiesQty;

  @NonNull
  public final TextView txtUserProvince;

  @NonNull
  public final TextView txtUserProvinceError;

  @NonNull
  public final TextView txtUsername;

  /**
   * Only stores the references and does no checks of its own. It relies on bind having found every
   * view non-null before the call.
   */
  private FragmentUserInfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddFavActivity, @NonNull LinearLayout btnChangePassword,
      @NonNull Button btnSubmit, @NonNull CardView cardUserImg,
      @NonNull ChipGroup chipUserFavActivities, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputLayout edtEmailLy, @NonNull TextInputEditText edtFamily,
      @NonNull TextInputLayout edtFamilyLy, @NonNull TextInputEditText edtMobile,
      @NonNull TextInputLayout edtMobileLy, @NonNull TextInputEditText edtName,
      @NonNull TextInputLayout edtNameLy, @NonNull LinearLayout edtUserCityLy,
      @NonNull TextInputEditText edtUserHeight, @NonNull TextInputLayout edtUserHeightLy,
      @NonNull LinearLayout edtUserProvinceLy, @NonNull TextInputEditText edtUserWeight,
      @NonNull TextInputLayout edtUserWeightLy, @NonNull ImageView expandUserFavs,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView imgUserImage, @NonNull ProgressBar progressSignupSubmit,
      @NonNull ProgressBar progressUploadUserImage, @NonNull RecyclerView recyAttractions,
      @NonNull RecyclerView recyAttractions2, @NonNull TextView txtFavActivitiesHint,
      @NonNull TextView txtUserCity, @NonNull TextView txtUserCityError,
      @NonNull TextView txtUserFavActivities, @NonNull TextView txtUserFavActivitiesQty,
      @NonNull TextView txtUserProvince, @NonNull TextView txtUserProvinceError,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.btnAddFavActivity = btnAddFavActivity;
    this.btnChangePassword = btnChangePassword;
    this.btnSubmit = btnSubmit;
    this.cardUserImg = cardUserImg;
    this.chipUserFavActivities = chipUserFavActivities;
    this.edtEmail = edtEmail;
    this.edtEmailLy = edtEmailLy;
    this.edtFamily = edtFamily;
    this.edtFamilyLy = edtFamilyLy;
    this.edtMobile = edtMobile;
    this.edtMobileLy = edtMobileLy;
    this.edtName = edtName;
    this.edtNameLy = edtNameLy;
    this.edtUserCityLy = edtUserCityLy;
    this.edtUserHeight = edtUserHeight;
    this.edtUserHeightLy = edtUserHeightLy;
    this.edtUserProvinceLy = edtUserProvinceLy;
    this.edtUserWeight = edtUserWeight;
    this.edtUserWeightLy = edtUserWeightLy;
    this.expandUserFavs = expandUserFavs;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imgUserImage = imgUserImage;
    this.progressSignupSubmit = progressSignupSubmit;
    this.progressUploadUserImage = progressUploadUserImage;
    this.recyAttractions = recyAttractions;
    this.recyAttractions2 = recyAttractions2;
    this.txtFavActivitiesHint = txtFavActivitiesHint;
    this.txtUserCity = txtUserCity;
    this.txtUserCityError = txtUserCityError;
    this.txtUserFavActivities = txtUserFavActivities;
    this.txtUserFavActivitiesQty = txtUserFavActivitiesQty;
    this.txtUserProvince = txtUserProvince;
    this.txtUserProvinceError = txtUserProvinceError;
    this.txtUsername = txtUsername;
  }

  /**
   * Returns the same object that bind received, typed as ConstraintLayout rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent, the root's layout
   * parameters from the XML are not resolved against any container.
   */
  @NonNull
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent is used only to build layout parameters,
   * then adds the root by hand when asked. When attachToParent is true, parent must be non-null,
   * or the addView call fails with a NullPointerException.
   */
  @NonNull
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. So if the layout lacks a required id, the root has already
    // been added to parent when bind throws.
    return bind(root);
  }

  /**
   * rootView should be the root of fragment_user_info_edit. Lookups search only the views beneath
   * it, so the root's own id is never matched.
   */
  @NonNull
  public static FragmentUserInfoEditBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block acts as an early exit. A failed lookup breaks out with id still holding
    // the id that failed, and the code after the block turns that id into the error message.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, if both btn_submit and txt_username are absent, only btn_submit is named, because
      // the lookups stop there and never reach txt_username.
      id = R.id.btn_add_fav_activity;
      TextView btnAddFavActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavActivity == null) {
        break missingId;
      }

      id = R.id.btn_change_password;
      LinearLayout btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_user_img;
      CardView cardUserImg = ViewBindings.findChildViewById(rootView, id);
      if (cardUserImg == null) {
        break missingId;
      }

      id = R.id.chip_user_fav_activities;
      ChipGroup chipUserFavActivities = ViewBindings.findChildViewById(rootView, id);
      if (chipUserFavActivities == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_email_ly;
      TextInputLayout edtEmailLy = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailLy == null) {
        break missingId;
      }

      id = R.id.edt_family;
      TextInputEditText edtFamily = ViewBindings.findChildViewById(rootView, id);
      if (edtFamily == null) {
        break missingId;
      }

      id = R.id.edt_family_ly;
      TextInputLayout edtFamilyLy = ViewBindings.findChildViewById(rootView, id);
      if (edtFamilyLy == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      TextInputEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_mobile_ly;
      TextInputLayout edtMobileLy = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileLy == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_name_ly;
      TextInputLayout edtNameLy = ViewBindings.findChildViewById(rootView, id);
      if (edtNameLy == null) {
        break missingId;
      }

      id = R.id.edt_user_city_ly;
      LinearLayout edtUserCityLy = ViewBindings.findChildViewById(rootView, id);
      if (edtUserCityLy == null) {
        break missingId;
      }

      id = R.id.edt_user_height;
      TextInputEditText edtUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (edtUserHeight == null) {
        break missingId;
      }

      id = R.id.edt_user_height_ly;
      TextInputLayout edtUserHeightLy = ViewBindings.findChildViewById(rootView, id);
      if (edtUserHeightLy == null) {
        break missingId;
      }

      id = R.id.edt_user_province_ly;
      LinearLayout edtUserProvinceLy = ViewBindings.findChildViewById(rootView, id);
      if (edtUserProvinceLy == null) {
        break missingId;
      }

      id = R.id.edt_user_weight;
      TextInputEditText edtUserWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtUserWeight == null) {
        break missingId;
      }

      id = R.id.edt_user_weight_ly;
      TextInputLayout edtUserWeightLy = ViewBindings.findChildViewById(rootView, id);
      if (edtUserWeightLy == null) {
        break missingId;
      }

      id = R.id.expand_user_favs;
      ImageView expandUserFavs = ViewBindings.findChildViewById(rootView, id);
      if (expandUserFavs == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      ImageView imgUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.progress_signup_submit;
      ProgressBar progressSignupSubmit = ViewBindings.findChildViewById(rootView, id);
      if (progressSignupSubmit == null) {
        break missingId;
      }

      id = R.id.progress_upload_user_image;
      ProgressBar progressUploadUserImage = ViewBindings.findChildViewById(rootView, id);
      if (progressUploadUserImage == null) {
        break missingId;
      }

      id = R.id.recy_attractions;
      RecyclerView recyAttractions = ViewBindings.findChildViewById(rootView, id);
      if (recyAttractions == null) {
        break missingId;
      }

      id = R.id.recy_attractions2;
      RecyclerView recyAttractions2 = ViewBindings.findChildViewById(rootView, id);
      if (recyAttractions2 == null) {
        break missingId;
      }

      id = R.id.txt_fav_activities_hint;
      TextView txtFavActivitiesHint = ViewBindings.findChildViewById(rootView, id);
      if (txtFavActivitiesHint == null) {
        break missingId;
      }

      id = R.id.txt_user_city;
      TextView txtUserCity = ViewBindings.findChildViewById(rootView, id);
      if (txtUserCity == null) {
        break missingId;
      }

      id = R.id.txt_user_city_error;
      TextView txtUserCityError = ViewBindings.findChildViewById(rootView, id);
      if (txtUserCityError == null) {
        break missingId;
      }

      id = R.id.txt_user_fav_activities;
      TextView txtUserFavActivities = ViewBindings.findChildViewById(rootView, id);
      if (txtUserFavActivities == null) {
        break missingId;
      }

      id = R.id.txt_user_fav_activities_qty;
      TextView txtUserFavActivitiesQty = ViewBindings.findChildViewById(rootView, id);
      if (txtUserFavActivitiesQty == null) {
        break missingId;
      }

      id = R.id.txt_user_province;
      TextView txtUserProvince = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProvince == null) {
        break missingId;
      }

      id = R.id.txt_user_province_error;
      TextView txtUserProvinceError = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProvinceError == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeed. If the root is not a ConstraintLayout, the cast
      // throws ClassCastException instead of the missing-view error.
      return new FragmentUserInfoEditBinding((ConstraintLayout) rootView, btnAddFavActivity,
          btnChangePassword, btnSubmit, cardUserImg, chipUserFavActivities, edtEmail, edtEmailLy,
          edtFamily, edtFamilyLy, edtMobile, edtMobileLy, edtName, edtNameLy, edtUserCityLy,
          edtUserHeight, edtUserHeightLy, edtUserProvinceLy, edtUserWeight, edtUserWeightLy,
          expandUserFavs, guidelineLeft, guidelineRight, imgUserImage, progressSignupSubmit,
          progressUploadUserImage, recyAttractions, recyAttractions2, txtFavActivitiesHint,
          txtUserCity, txtUserCityError, txtUserFavActivities, txtUserFavActivitiesQty,
          txtUserProvince, txtUserProvinceError, txtUsername);
    }
    // getResourceName gives the full package:type/entry name of the failed id, such as
    // app.quatenix.irangardiandroid:id/btn_submit for a missing submit button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an absent view.
    // Both inflate overloads pass this exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
