/*
 * Binds one user comment row, a CardView with a delete control, a profile image card, a photo and
 * three text fields. inflate delegates to bind, which looks up the five children by ID in order,
 * with the root card cast in between. It throws a NullPointerException naming the first child not
 * found. cardComment is the root itself, so it and rootView point at the same card.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.quatenix.irangardiandroid.AppResources;

public final class RecyUserCommentsItemBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView, so bind casts the btn_delete_comment view to TextView, and a layout using
   * any TextView subclass there still binds.
   */
  @NonNull
  public final TextView btnDeleteComment;

  @NonNull
  public final CardView cardComment;

  @NonNull
  public final CardView cardImgUserProfile;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView txtApproved;

  @NonNull
  public final TextView txtCommentText;

  @NonNull
  public final TextView txtTitle;

  private RecyUserCommentsItemBinding(@NonNull CardView rootView,
      @NonNull TextView btnDeleteComment, @NonNull CardView cardComment,
      @NonNull CardView cardImgUserProfile, @NonNull ImageView imgPhoto,
      @NonNull TextView txtApproved, @NonNull TextView txtCommentText,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnDeleteComment = btnDeleteComment;
    this.cardComment = cardComment;
    this.cardImgUserProfile = cardImgUserProfile;
    this.imgPhoto = imgPhoto;
    this.txtApproved = txtApproved;
    this.txtCommentText = txtCommentText;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static RecyUserCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyUserCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so the returned root stays the row; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(AppResources.layout.recy_user_comments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyUserCommentsItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id first, so a break hands the missing ID to the code after
    // the block.
    missingId: {
      id = AppResources.id.btn_delete_comment;
      TextView btnDeleteComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteComment == null) {
        break missingId;
      }

      // The comment card is the root itself, cast rather than searched for because
      // findChildViewById looks only below the root. A non-CardView root throws ClassCastException
      // here, after the delete control was found.
      CardView cardComment = (CardView) rootView;

      id = AppResources.id.card_img_user_profile;
      CardView cardImgUserProfile = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardImgUserProfile == null) {
        break missingId;
      }

      id = AppResources.id.img_photo;
      ImageView imgPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = AppResources.id.txt_approved;
      TextView txtApproved = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtApproved == null) {
        break missingId;
      }

      id = AppResources.id.txt_comment_text;
      TextView txtCommentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCommentText == null) {
        break missingId;
      }

      id = AppResources.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new RecyUserCommentsItemBinding((CardView) rootView, btnDeleteComment, cardComment,
          cardImgUserProfile, imgPhoto, txtApproved, txtCommentText, txtTitle);
    }
    // getResourceName gives the readable name of id, so the exception message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
