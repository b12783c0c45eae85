/*
 * Binds the comment row layout, rooted at a ConstraintLayout, and exposes a profile card and
 * image, a user-initial text and the comment's author, date and text fields. inflate creates the
 * view and passes it to bind, which needs all six children by id before it calls the private
 * constructor. The root is kept only in the private field and returned by getRoot, and no public
 * field repeats it. The root's type is checked by the cast at construction, after every lookup.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.quatenix.irangardiandroid.R;

public final class RecyCommentsItemBinding {
  private final ConstraintLayout rootView;

  public final CardView cardImgUserProfile;

  public final ImageView imgUserProfile;

  public final TextView txtCommentDate;

  public final TextView txtCommentText;

  public final TextView txtCommentUserName;

  public final TextView txtUserInitial;

  private RecyCommentsItemBinding(ConstraintLayout rootView,
      CardView cardImgUserProfile, ImageView imgUserProfile,
      TextView txtCommentDate, TextView txtCommentText,
      TextView txtCommentUserName, TextView txtUserInitial) {
    this.rootView = rootView;
    this.cardImgUserProfile = cardImgUserProfile;
    this.imgUserProfile = imgUserProfile;
    this.txtCommentDate = txtCommentDate;
    this.txtCommentText = txtCommentText;
    this.txtCommentUserName = txtCommentUserName;
    this.txtUserInitial = txtUserInitial;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row gets no parent layout params and is not attached.
   */
  public static RecyCommentsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyCommentsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recy_comments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyCommentsItemBinding bind(View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the block, so later ids are not
      // searched.
      id = R.id.card_img_user_profile;
      CardView cardImgUserProfile = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardImgUserProfile == null) {
        break missingId;
      }

      id = R.id.img_user_profile;
      ImageView imgUserProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.txt_comment_date;
      TextView txtCommentDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCommentDate == null) {
        break missingId;
      }

      id = R.id.txt_comment_text;
      TextView txtCommentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCommentText == null) {
        break missingId;
      }

      id = R.id.txt_comment_user_name;
      TextView txtCommentUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCommentUserName == null) {
        break missingId;
      }

      id = R.id.txt_user_initial;
      TextView txtUserInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserInitial == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here. A root of another type that has all six
      // children fails with ClassCastException, not with the missing-view exception.
      return new RecyCommentsItemBinding((ConstraintLayout) rootView, cardImgUserProfile,
          imgUserProfile, txtCommentDate, txtCommentText, txtCommentUserName, txtUserInitial);
    }
    // If a layout lacks txt_comment_date, the third lookup breaks out with id equal to
    // R.id.txt_comment_date, and the message ends with id/txt_comment_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
