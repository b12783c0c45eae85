/*
 * Holds direct references to the views of one message row so callers need not repeat view lookups.
 * A caller either inflates the row layout through an inflate overload or hands an existing root to
 * bind, and both paths end in bind. bind casts the root to MaterialCardView, finds each of the
 * seven required child views by ID, and builds the holder, whose fields are final. A child missing
 * from the layout stops binding with a NullPointerException that names the absent ID. cardMessage
 * and the root refer to the same card instance.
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

import app.quatenix.irangardiandroid.AppResources;

import com.google.android.material.card.MaterialCardView;

public final class RecyMessagesItemBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardMessage;

  @NonNull
  public final ImageView imgMessageIcon;

  @NonNull
  public final TextView txtMessageDate;

  @NonNull
  public final TextView txtMessageMore;

  @NonNull
  public final TextView txtMessageText;

  @NonNull
  public final TextView txtMessageTitle;

  @NonNull
  public final View viewUnreadBar;

  @NonNull
  public final View viewUnreadDot;

  private RecyMessagesItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardMessage, @NonNull ImageView imgMessageIcon,
      @NonNull TextView txtMessageDate, @NonNull TextView txtMessageMore,
      @NonNull TextView txtMessageText, @NonNull TextView txtMessageTitle,
      @NonNull View viewUnreadBar, @NonNull View viewUnreadDot) {
    this.rootView = rootView;
    this.cardMessage = cardMessage;
    this.imgMessageIcon = imgMessageIcon;
    this.txtMessageDate = txtMessageDate;
    this.txtMessageMore = txtMessageMore;
    this.txtMessageText = txtMessageText;
    this.txtMessageTitle = txtMessageTitle;
    this.viewUnreadBar = viewUnreadBar;
    this.viewUnreadDot = viewUnreadDot;
  }

  @NonNull
  public View getRoot() {
    // Returns the same card as getRootView, typed as a plain View for callers that only need the
    // generic root.
    return getRootView();
  }

  @NonNull
  public MaterialCardView getRootView() {
    return rootView;
  }

  @NonNull
  public static RecyMessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; use the
    // three-argument overload when the row goes into a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. When attachToParent is true the parent must not be null,
    // or addView fails.
    View root = inflater.inflate(AppResources.layout.recy_messages_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyMessagesItemBinding bind(@NonNull View rootView) {
    // The root itself is the card. findChildViewById looks only below the root, so the root is
    // cast rather than looked up, and a layout whose root is not a MaterialCardView throws
    // ClassCastException here.
    MaterialCardView cardMessage = (MaterialCardView) rootView;

    int id;
    // id always holds the last ID tried, so leaving this block by break lets the code after it
    // report exactly which view was missing. For example, if the date view is absent, id is
    // txt_message_date when the throw runs.
    missingId: {
      id = AppResources.id.img_message_icon;
      ImageView imgMessageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMessageIcon == null) {
        break missingId;
      }

      id = AppResources.id.txt_message_date;
      TextView txtMessageDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMessageDate == null) {
        break missingId;
      }

      id = AppResources.id.txt_message_more;
      TextView txtMessageMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMessageMore == null) {
        break missingId;
      }

      id = AppResources.id.txt_message_text;
      TextView txtMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMessageText == null) {
        break missingId;
      }

      id = AppResources.id.txt_message_title;
      TextView txtMessageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_unread_bar;
      View viewUnreadBar = ViewBindings.findChildViewById(rootView, id);
      if (viewUnreadBar == null) {
        break missingId;
      }

      id = AppResources.id.view_unread_dot;
      View viewUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (viewUnreadDot == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root card is passed twice, as rootView
      // and as cardMessage.
      return new RecyMessagesItemBinding((MaterialCardView) rootView, cardMessage, imgMessageIcon,
          txtMessageDate, txtMessageMore, txtMessageText, txtMessageTitle, viewUnreadBar,
          viewUnreadDot);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
