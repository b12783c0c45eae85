/*
 * Wraps the search screen's inflated layout in one object that holds typed references to its
 * required child views. Callers either inflate the layout resource through one of the two inflate
 * methods, or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * child id in a fixed order. The first id with no matching view stops the lookup and raises an
 * error naming that resource, so a binding object only exists when every view was found. All
 * references are final and set once, so they keep pointing at the views of the inflated root for
 * the object's whole life.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.quatenix.irangardiandroid.AppResources;

/**
 * Only bind calls the private constructor, so every instance has passed the lookup of all its
 * required views.
 */
public final class FragmentSearchBinding  {

  /**
   * Each public view field is non-null in any constructed instance, because bind returns early
   * with an exception before construction if a lookup gives null.
   */
  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final Guideline guidelineTop;

  public final ImageView icFilter;

  public final ImageView icRemoveSearchFilterAll;

  public final ConstraintLayout lyFilterSection;

  public final ProgressBar lyLoadMore;

  public final LinearLayout lySearchHistory;

  public final ProgressBar progressSearchResult;

  public final RecyclerView recySearchHistory;

  public final RecyclerView recySearchResults;

  public final SearchView searchViewSearchFragment;

  public final View sepLineAllFilters;

  public final TextView txtClearHistory;

  public final TextView txtFilterSet;

  public final TextView txtSearchEmpty;

  public final TextView txtSelectedFilterActs;

  public final TextView txtSelectedFiltersAttrs;

  public final TextView txtSelectedFiltersDistance;

  public final TextView txtSelectedFiltersElevation;

  public final TextView txtSelectedFiltersHardness;

  public final TextView txtSelectedFiltersProvinces;

  public final TextView txtSelectedFiltersRating;

  /**
   * The root view is kept private and handed out through getRoot. It is typed ConstraintLayout
   * because bind casts the root to that type.
   */
  private final ConstraintLayout rootView;

  private FragmentSearchBinding(
    ConstraintLayout rootView,
    Guideline guidelineLeft,
    Guideline guidelineRight,
    Guideline guidelineTop,
    ImageView icFilter,
    ImageView icRemoveSearchFilterAll,
    ConstraintLayout lyFilterSection,
    ProgressBar lyLoadMore,
    LinearLayout lySearchHistory,
    ProgressBar progressSearchResult,
    RecyclerView recySearchHistory,
    RecyclerView recySearchResults,
    SearchView searchViewSearchFragment,
    View sepLineAllFilters,
    TextView txtClearHistory,
    TextView txtFilterSet,
    TextView txtSearchEmpty,
    TextView txtSelectedFilterActs,
    TextView txtSelectedFiltersAttrs,
    TextView txtSelectedFiltersDistance,
    TextView txtSelectedFiltersElevation,
    TextView txtSelectedFiltersHardness,
    TextView txtSelectedFiltersProvinces,
    TextView txtSelectedFiltersRating
  ) {
    // The constructor only stores the references and does no null checks of its own. It relies on
    // bind having already checked every child.
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.icFilter = icFilter;
    this.icRemoveSearchFilterAll = icRemoveSearchFilterAll;
    this.lyFilterSection = lyFilterSection;
    this.lyLoadMore = lyLoadMore;
    this.lySearchHistory = lySearchHistory;
    this.progressSearchResult = progressSearchResult;
    this.recySearchHistory = recySearchHistory;
    this.recySearchResults = recySearchResults;
    this.searchViewSearchFragment = searchViewSearchFragment;
    this.sepLineAllFilters = sepLineAllFilters;
    this.txtClearHistory = txtClearHistory;
    this.txtFilterSet = txtFilterSet;
    this.txtSearchEmpty = txtSearchEmpty;
    this.txtSelectedFilterActs = txtSelectedFilterActs;
    this.txtSelectedFiltersAttrs = txtSelectedFiltersAttrs;
    this.txtSelectedFiltersDistance = txtSelectedFiltersDistance;
    this.txtSelectedFiltersElevation = txtSelectedFiltersElevation;
    this.txtSelectedFiltersHardness = txtSelectedFiltersHardness;
    this.txtSelectedFiltersProvinces = txtSelectedFiltersProvinces;
    this.txtSelectedFiltersRating = txtSelectedFiltersRating;
  }

  /**
   * Returns the same root that bind received. A fragment can return it as its content view.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without a parent. As a result, the
   * layout parameters declared on the layout's root element are not applied.
   */
  public static FragmentSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it to the parent, then binds the result. A true
   * attachToParent requires a non-null parent, because addView is called on it directly.
   */
  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always uses false here, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the new root, and bind would then search
    // the wrong view. Passing the parent still lets it build layout parameters for the root.
    View root = inflater.inflate(AppResources.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the inflated root stays in hand for bind.
      parent.addView(root);
    }
    // bind throws when any required child is missing, so an attached root can stay in the parent
    // even if this call fails.
    return bind(root);
  }

  /**
   * Resolves each required child by id and builds the binding only if all of them are found.
   * Otherwise it throws a NullPointerException naming the first missing id.
   */
  public static FragmentSearchBinding bind(View rootView) {
    // Before each lookup, id is set to the resource being searched. After a break it therefore
    // still holds the id that failed, which the error path needs.
    int id;
    // This labeled block gives a single exit for any missing view. A break skips the return below
    // and falls through to the error path, so no later lookups run after a failure.
    missingId: {
      // Lookups run in the order the fields are declared. For example, if guideline_left,
      // guideline_right and guideline_top are found but ic_filter is not, the block breaks at
      // ic_filter, and id holds that constant when control leaves the block.
      id = AppResources.id.guideline_left;
      // ViewBindings.findChildViewById searches below rootView and returns null when no matching
      // view exists. The result is inferred as the declared local type, so a view of another class
      // surfaces as a ClassCastException rather than a null.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = AppResources.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = AppResources.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = AppResources.id.ic_filter;
      ImageView icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }

      id = AppResources.id.ic_remove_search_filter_all;
      ImageView icRemoveSearchFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (icRemoveSearchFilterAll == null) {
        break missingId;
      }

      id = AppResources.id.ly_filter_section;
      ConstraintLayout lyFilterSection = ViewBindings.findChildViewById(rootView, id);
      if (lyFilterSection == null) {
        break missingId;
      }

      id = AppResources.id.ly_load_more;
      ProgressBar lyLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (lyLoadMore == null) {
        break missingId;
      }

      id = AppResources.id.ly_search_history;
      LinearLayout lySearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (lySearchHistory == null) {
        break missingId;
      }

      id = AppResources.id.progress_search_result;
      ProgressBar progressSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (progressSearchResult == null) {
        break missingId;
      }

      id = AppResources.id.recy_search_history;
      RecyclerView recySearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (recySearchHistory == null) {
        break missingId;
      }

      id = AppResources.id.recy_search_results;
      RecyclerView recySearchResults = ViewBindings.findChildViewById(rootView, id);
      if (recySearchResults == null) {
        break missingId;
      }

      id = AppResources.id.search_view_search_fragment;
      SearchView searchViewSearchFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchViewSearchFragment == null) {
        break missingId;
      }

      id = AppResources.id.sep_line_all_filters;
      View sepLineAllFilters = ViewBindings.findChildViewById(rootView, id);
      if (sepLineAllFilters == null) {
        break missingId;
      }

      id = AppResources.id.txt_clear_history;
      TextView txtClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtClearHistory == null) {
        break missingId;
      }

      id = AppResources.id.txt_filter_set;
      TextView txtFilterSet = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterSet == null) {
        break missingId;
      }

      id = AppResources.id.txt_search_empty;
      TextView txtSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchEmpty == null) {
        break missingId;
      }

      id = AppResources.id.txt_selected_filter_acts;
      TextView txtSelectedFilterActs = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedFilterActs == null) {
        break missingId;
      }

      id = AppResources.id.txt_selected_filters_attrs;
      TextView txtSelectedFiltersAttrs = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedFiltersAttrs == null) {
        break missingId;
      }

      id = AppResources.id.txt_selected_filters_distance;
      TextView txtSelectedFiltersDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedFiltersDistance == null) {
        break missingId;
      }

      id = AppResources.id.txt_selected_filters_elevation;
      TextView txtSelectedFiltersElevation = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedFiltersElevation == null) {
        break missingId;
      }

      id = AppResources.id.txt_selected_filters_hardness;
      TextView txtSelectedFiltersHardness = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedFiltersHardness == null) {
        break missingId;
      }

      id = AppResources.id.txt_selected_filters_provinces;
      TextView txtSelectedFiltersProvinces = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedFiltersProvinces == null) {
        break missingId;
      }

      id = AppResources.id.txt_selected_filters_rating;
      TextView txtSelectedFiltersRating = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedFiltersRating == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, even though all of its children
      // were found.
      return new FragmentSearchBinding((ConstraintLayout) rootView, guidelineLeft, guidelineRight,
          guidelineTop, icFilter, icRemoveSearchFilterAll, lyFilterSection, lyLoadMore,
          lySearchHistory, progressSearchResult, recySearchHistory, recySearchResults,
          searchViewSearchFragment, sepLineAllFilters, txtClearHistory, txtFilterSet,
          txtSearchEmpty, txtSelectedFilterActs, txtSelectedFiltersAttrs,
          txtSelectedFiltersDistance, txtSelectedFiltersElevation, txtSelectedFiltersHardness,
          txtSelectedFiltersProvinces, txtSelectedFiltersRating);
    }
    // The error path is reached only by a break, so id is the first missing one. getResourceName
    // turns it into its full name, of the form package:type/entry, which is easier to read than a
    // bare integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null. Callers therefore never receive
    // a partially bound object and need no null check of their own.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
