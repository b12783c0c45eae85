/*
 * Routes a click to one of four `BlogDetailsActivity` handlers, chosen by the action code fixed at
 * construction, so one listener class serves several buttons.
 */
package app.quatenix.irangardiandroid.ui.details;

import android.view.View;

public final class BlogDetailsClickListener implements View.OnClickListener {
  public final int action;

  public final BlogDetailsActivity activity;

  public BlogDetailsClickListener(BlogDetailsActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Codes 0 to 2 pick send comment, favorite and share; any other value, including negatives,
    // falls to the book handler.
    switch (action) {
      case 0:
        BlogDetailsActivity.onSendCommentClick(activity, view);
        break;
      case 1:
        BlogDetailsActivity.onFavoriteClick(activity, view);
        break;
      case 2:
        BlogDetailsActivity.onShareClick(activity, view);
        break;
      default:
        BlogDetailsActivity.onBookClick(activity, view);
        break;
    }
  }
}
