/*
 * Turns the fragment_signup_confirm_code layout, whose root is a ScrollView, into one object that
 * holds typed, non-null references to its child views. inflate builds the tree and passes its root
 * to bind. bind looks up each child by id in declaration order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException that names the first missing id. The
 * fields are final, so an instance never changes after bind returns it.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.quatenix.irangardiandroid.AppResources;

public final class FragmentSignupConfirmCodeBinding {
  /**
   * The root is a ScrollView, and bind casts to that type. mainLayout is looked up separately by
   * id, because the lookups in bind search below the root rather than at it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The four code fields are separate EditText references; nothing in this class links them.
   */
  @NonNull
  public final EditText edtCode1;

  @NonNull
  public final EditText edtCode2;

  @NonNull
  public final EditText edtCode3;

  @NonNull
  public final EditText edtCode4;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressResend;

  @NonNull
  public final ProgressBar progressSignup;

  @NonNull
  public final TextView txtLoginSubtitle;

  @NonNull
  public final TextView txtResend;

  @NonNull
  public final TextView txtSignUp;

  @NonNull
  public final TextView txtUserCert;

  /**
   * Private; only bind calls it, after all null checks. The argument order in bind must match this
   * parameter list because several parameters share a type.
   */
  private FragmentSignupConfirmCodeBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtCode1, @NonNull EditText edtCode2, @NonNull EditText edtCode3,
      @NonNull EditText edtCode4, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ConstraintLayout mainLayout,
      @NonNull ProgressBar progressResend, @NonNull ProgressBar progressSignup,
      @NonNull TextView txtLoginSubtitle, @NonNull TextView txtResend, @NonNull TextView txtSignUp,
      @NonNull TextView txtUserCert) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtCode1 = edtCode1;
    this.edtCode2 = edtCode2;
    this.edtCode3 = edtCode3;
    this.edtCode4 = edtCode4;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.mainLayout = mainLayout;
    this.progressResend = progressResend;
    this.progressSignup = progressSignup;
    this.txtLoginSubtitle = txtLoginSubtitle;
    this.txtResend = txtResend;
    this.txtSignUp = txtSignUp;
    this.txtUserCert = txtUserCert;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupConfirmCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the ScrollView root rather than the parent.
    // Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_signup_confirm_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if each id from btn_submit to txt_user_cert resolves under rootView.
   * For example, if edt_code_3 were absent, id holds edt_code_3 at the break and the message names
   * it.
   */
  @NonNull
  public static FragmentSignupConfirmCodeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the failed id survives the break.
    int id;
    missingId: {
      id = AppResources.id.btn_submit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view with this id is not an EditText, before any
      // later lookup runs.
      id = AppResources.id.edt_code_1;
      EditText edtCode1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtCode1 == null) {
        break missingId;
      }

      id = AppResources.id.edt_code_2;
      EditText edtCode2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtCode2 == null) {
        break missingId;
      }

      id = AppResources.id.edt_code_3;
      EditText edtCode3 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtCode3 == null) {
        break missingId;
      }

      id = AppResources.id.edt_code_4;
      EditText edtCode4 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtCode4 == null) {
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

      id = AppResources.id.main_layout;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = AppResources.id.progress_resend;
      ProgressBar progressResend = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressResend == null) {
        break missingId;
      }

      id = AppResources.id.progress_signup;
      ProgressBar progressSignup = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressSignup == null) {
        break missingId;
      }

      id = AppResources.id.txt_login_subtitle;
      TextView txtLoginSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLoginSubtitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_resend;
      TextView txtResend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtResend == null) {
        break missingId;
      }

      id = AppResources.id.txt_signUp;
      TextView txtSignUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSignUp == null) {
        break missingId;
      }

      id = AppResources.id.txt_user_cert;
      TextView txtUserCert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserCert == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only here, so a root of another type fails only after every
      // child was found.
      return new FragmentSignupConfirmCodeBinding((ScrollView) rootView, btnSubmit, edtCode1,
          edtCode2, edtCode3, edtCode4, guidelineLeft, guidelineRight, mainLayout, progressResend,
          progressSignup, txtLoginSubtitle, txtResend, txtSignUp, txtUserCert);
    }
    // Converts the id into a resource name for the message, and does so only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
