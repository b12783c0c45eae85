/*
 * Binds the fragment_blog layout: a LinearLayout, a progress bar and two recycler views under a
 * ConstraintLayout root, with the root itself exposed a second time as mainLyBlogFrag. inflate
 * builds the tree and calls bind. bind fills every field or throws NullPointerException naming the
 * first missing child.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.quatenix.irangardiandroid.AppResources;

public final class FragmentBlogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionbarBlogFragment;

  /**
   * Same object that getRoot returns; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout mainLyBlogFrag;

  @NonNull
  public final ProgressBar progressHorTop;

  @NonNull
  public final RecyclerView recyBlogCats;

  @NonNull
  public final RecyclerView recyBlogFrag;

  private FragmentBlogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionbarBlogFragment, @NonNull ConstraintLayout mainLyBlogFrag,
      @NonNull ProgressBar progressHorTop, @NonNull RecyclerView recyBlogCats,
      @NonNull RecyclerView recyBlogFrag) {
    this.rootView = rootView;
    this.actionbarBlogFragment = actionbarBlogFragment;
    this.mainLyBlogFrag = mainLyBlogFrag;
    this.progressHorTop = progressHorTop;
    this.recyBlogCats = recyBlogCats;
    this.recyBlogFrag = recyBlogFrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so bind receives the layout's root, which it reuses as
    // mainLyBlogFrag.
    View root = inflater.inflate(AppResources.layout.fragment_blog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = AppResources.id.actionbar_blog_fragment;
      // findChildViewById only searches below the root, which is why the root itself is taken
      // directly instead of being looked up.
      LinearLayout actionbarBlogFragment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionbarBlogFragment == null) {
        break missingId;
      }

      // The root layout itself is also exposed as mainLyBlogFrag.
      ConstraintLayout mainLyBlogFrag = (ConstraintLayout) rootView;

      id = AppResources.id.progress_hor_top;
      // The root has already been cast by now. So a non-ConstraintLayout root fails before
      // progress_hor_top is looked up, while a missing actionbar_blog_fragment is still reported
      // first.
      ProgressBar progressHorTop = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressHorTop == null) {
        break missingId;
      }

      id = AppResources.id.recy_blog_cats;
      RecyclerView recyBlogCats = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyBlogCats == null) {
        break missingId;
      }

      id = AppResources.id.recy_blog_frag;
      RecyclerView recyBlogFrag = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyBlogFrag == null) {
        break missingId;
      }

      // The root was cast successfully above, so this cast cannot fail here; the first and third
      // arguments are the same object.
      return new FragmentBlogBinding((ConstraintLayout) rootView, actionbarBlogFragment,
          mainLyBlogFrag, progressHorTop, recyBlogCats, recyBlogFrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
