/*
 * Turns the fragment_search_filters layout into one object that holds typed, non-null references
 * to its child views. inflate builds the view tree from the layout resource, adds it to a parent
 * when asked, and passes the root to bind. bind looks up each child by resource id in a fixed
 * order. Only when every lookup succeeds does it pass them all to the private constructor. If a
 * single child is missing, bind throws a NullPointerException that names that id, so a partly
 * filled binding is never returned. Instances hold nothing but these final references, so they do
 * not change after construction.
 */
package app.quatenix.irangardiandroid.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.quatenix.irangardiandroid.AppResources;

import com.google.android.material.slider.RangeSlider;

/**
 * Each instance is immutable: every field is final and set once by the constructor, and bind
 * constructs one only after confirming that each referenced view exists.
 */
public final class FragmentSearchFiltersBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the root it is given to
   * ConstraintLayout, so a layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnSubmit is looked up first in bind, so if it is missing, it is reported before any other
   * missing view.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * Guidelines are bound like visible views, so removing one from the layout makes bind fail even
   * if no caller reads this field.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * The ConstraintLayout fields are cast in bind, so the view carrying each id must be a
   * ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout lyActs;

  @NonNull
  public final ConstraintLayout lyAttrs;

  @NonNull
  public final ConstraintLayout lyCities;

  @NonNull
  public final ConstraintLayout lyDistanceSelect;

  @NonNull
  public final ConstraintLayout lyElevationSelect;

  @NonNull
  public final ConstraintLayout lyHardnessSelect;

  @NonNull
  public final ConstraintLayout lyProvinces;

  @NonNull
  public final ConstraintLayout lyRatingSelect;

  /**
   * A Material RangeSlider. Because of the cast in bind, the view with this id must be a
   * RangeSlider or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RangeSlider rangeSliderDistanceFilter;

  @NonNull
  public final RangeSlider rangeSliderSearchFilter;

  @NonNull
  public final RatingBar ratingSelect;

  /**
   * The separator fields use the plain View type, and bind looks them up without a cast, so any
   * view class may carry these ids.
   */
  @NonNull
  public final View sepDistanceSelect;

  @NonNull
  public final View sepElevationSelect;

  @NonNull
  public final View sepLineActs;

  @NonNull
  public final View sepLineAttrs;

  @NonNull
  public final View sepLineCities;

  @NonNull
  public final View sepLineHardness;

  @NonNull
  public final View sepLineProvinces;

  @NonNull
  public final View sepRatingSelect;

  /**
   * The four toggle fields are separate references; nothing in this class links their checked
   * states.
   */
  @NonNull
  public final ToggleButton toggleSearchFilterEasy;

  @NonNull
  public final ToggleButton toggleSearchFilterHard;

  @NonNull
  public final ToggleButton toggleSearchFilterMedium;

  @NonNull
  public final ToggleButton toggleSearchFilterVeryHard;

  /**
   * The TextView fields accept any TextView subclass under their ids, since bind only casts to
   * TextView.
   */
  @NonNull
  public final TextView txtDistanceSelectedRange;

  @NonNull
  public final TextView txtElevationSelectedRange;

  @NonNull
  public final TextView txtLyActs;

  @NonNull
  public final TextView txtLyAttrs;

  @NonNull
  public final TextView txtLyCities;

  @NonNull
  public final TextView txtLyDistanceSelect;

  @NonNull
  public final TextView txtLyElevationSelect;

  @NonNull
  public final TextView txtLyHardnessSelect;

  @NonNull
  public final TextView txtLyProvinces;

  @NonNull
  public final TextView txtLyRatingSelect;

  @NonNull
  public final TextView txtRatingSelected;

  @NonNull
  public final TextView txtSelectedActs;

  @NonNull
  public final TextView txtSelectedAttrs;

  @NonNull
  public final TextView txtSelectedCities;

  @NonNull
  public final TextView txtSelectedProvinces;

  private FragmentSearchFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ConstraintLayout lyActs,
      @NonNull ConstraintLayout lyAttrs, @NonNull ConstraintLayout lyCities,
      @NonNull ConstraintLayout lyDistanceSelect, @NonNull ConstraintLayout lyElevationSelect,
      @NonNull ConstraintLayout lyHardnessSelect, @NonNull ConstraintLayout lyProvinces,
      @NonNull ConstraintLayout lyRatingSelect, @NonNull RangeSlider rangeSliderDistanceFilter,
      @NonNull RangeSlider rangeSliderSearchFilter, @NonNull RatingBar ratingSelect,
      @NonNull View sepDistanceSelect, @NonNull View sepElevationSelect,
      @NonNull View sepLineActs, @NonNull View sepLineAttrs, @NonNull View sepLineCities,
      @NonNull View sepLineHardness, @NonNull View sepLineProvinces, @NonNull View sepRatingSelect,
      @NonNull ToggleButton toggleSearchFilterEasy, @NonNull ToggleButton toggleSearchFilterHard,
      @NonNull ToggleButton toggleSearchFilterMedium,
      @NonNull ToggleButton toggleSearchFilterVeryHard,
      @NonNull TextView txtDistanceSelectedRange, @NonNull TextView txtElevationSelectedRange,
      @NonNull TextView txtLyActs, @NonNull TextView txtLyAttrs, @NonNull TextView txtLyCities,
      @NonNull TextView txtLyDistanceSelect, @NonNull TextView txtLyElevationSelect,
      @NonNull TextView txtLyHardnessSelect, @NonNull TextView txtLyProvinces,
      @NonNull TextView txtLyRatingSelect, @NonNull TextView txtRatingSelected,
      @NonNull TextView txtSelectedActs, @NonNull TextView txtSelectedAttrs,
      @NonNull TextView txtSelectedCities, @NonNull TextView txtSelectedProvinces) {
    // The argument order in bind must match this parameter list exactly. Many parameters share a
    // type, so a swapped pair would still compile but would bind the wrong view to a field.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.lyActs = lyActs;
    this.lyAttrs = lyAttrs;
    this.lyCities = lyCities;
    this.lyDistanceSelect = lyDistanceSelect;
    this.lyElevationSelect = lyElevationSelect;
    this.lyHardnessSelect = lyHardnessSelect;
    this.lyProvinces = lyProvinces;
    this.lyRatingSelect = lyRatingSelect;
    this.rangeSliderDistanceFilter = rangeSliderDistanceFilter;
    this.rangeSliderSearchFilter = rangeSliderSearchFilter;
    this.ratingSelect = ratingSelect;
    this.sepDistanceSelect = sepDistanceSelect;
    this.sepElevationSelect = sepElevationSelect;
    this.sepLineActs = sepLineActs;
    this.sepLineAttrs = sepLineAttrs;
    this.sepLineCities = sepLineCities;
    this.sepLineHardness = sepLineHardness;
    this.sepLineProvinces = sepLineProvinces;
    this.sepRatingSelect = sepRatingSelect;
    this.toggleSearchFilterEasy = toggleSearchFilterEasy;
    this.toggleSearchFilterHard = toggleSearchFilterHard;
    this.toggleSearchFilterMedium = toggleSearchFilterMedium;
    this.toggleSearchFilterVeryHard = toggleSearchFilterVeryHard;
    this.txtDistanceSelectedRange = txtDistanceSelectedRange;
    this.txtElevationSelectedRange = txtElevationSelectedRange;
    this.txtLyActs = txtLyActs;
    this.txtLyAttrs = txtLyAttrs;
    this.txtLyCities = txtLyCities;
    this.txtLyDistanceSelect = txtLyDistanceSelect;
    this.txtLyElevationSelect = txtLyElevationSelect;
    this.txtLyHardnessSelect = txtLyHardnessSelect;
    this.txtLyProvinces = txtLyProvinces;
    this.txtLyRatingSelect = txtLyRatingSelect;
    this.txtRatingSelected = txtRatingSelected;
    this.txtSelectedActs = txtSelectedActs;
    this.txtSelectedAttrs = txtSelectedAttrs;
    this.txtSelectedCities = txtSelectedCities;
    this.txtSelectedProvinces = txtSelectedProvinces;
  }

  /**
   * Returns the same root object that bind received, so callers that inflate through this class
   * get the layout's top-level view here.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent the inflater has no container to take the root's
   * layout parameters from, and nothing is attached.
   */
  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent then only
    // supplies layout parameters, and the returned view is the layout root itself rather than the
    // parent.
    View root = inflater.inflate(AppResources.layout.fragment_search_filters, parent, false);
    // Attaching is done by hand after inflating. Passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each child below rootView by id, in the order the fields are declared, and stops at
   * the first one that is absent. It works on any view tree built from this layout, not only on
   * one produced by inflate.
   */
  @NonNull
  public static FragmentSearchFiltersBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // failed lookup. Each step assigns it before searching.
    int id;
    // A labeled block used as an early exit: any missing view breaks out to the error path below
    // and skips the constructor call. For example, if ly_cities were absent, the lookups from
    // btn_submit through ly_attrs succeed, id is left holding ly_cities, and the message names
    // that id.
    missingId: {
      id = AppResources.id.btn_submit;
      // If a view is found under this id but is of another class, this cast throws
      // ClassCastException instead of the missing-view error.
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = AppResources.id.guideline_top;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = AppResources.id.ly_acts;
      ConstraintLayout lyActs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyActs == null) {
        break missingId;
      }

      id = AppResources.id.ly_attrs;
      ConstraintLayout lyAttrs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyAttrs == null) {
        break missingId;
      }

      id = AppResources.id.ly_cities;
      ConstraintLayout lyCities = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyCities == null) {
        break missingId;
      }

      id = AppResources.id.ly_distance_select;
      ConstraintLayout lyDistanceSelect = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyDistanceSelect == null) {
        break missingId;
      }

      id = AppResources.id.ly_elevation_select;
      ConstraintLayout lyElevationSelect = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyElevationSelect == null) {
        break missingId;
      }

      id = AppResources.id.ly_hardness_select;
      ConstraintLayout lyHardnessSelect = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyHardnessSelect == null) {
        break missingId;
      }

      id = AppResources.id.ly_provinces;
      ConstraintLayout lyProvinces = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyProvinces == null) {
        break missingId;
      }

      id = AppResources.id.ly_rating_select;
      ConstraintLayout lyRatingSelect = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyRatingSelect == null) {
        break missingId;
      }

      id = AppResources.id.rangeSlider_distance_filter;
      RangeSlider rangeSliderDistanceFilter = (RangeSlider) ViewBindings.findChildViewById(rootView, id);
      if (rangeSliderDistanceFilter == null) {
        break missingId;
      }

      id = AppResources.id.rangeSlider_search_filter;
      RangeSlider rangeSliderSearchFilter = (RangeSlider) ViewBindings.findChildViewById(rootView, id);
      if (rangeSliderSearchFilter == null) {
        break missingId;
      }

      id = AppResources.id.rating_select;
      RatingBar ratingSelect = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingSelect == null) {
        break missingId;
      }

      id = AppResources.id.sep_distance_select;
      // No cast is needed because the field is a plain View, so only absence can fail this step.
      View sepDistanceSelect = ViewBindings.findChildViewById(rootView, id);
      if (sepDistanceSelect == null) {
        break missingId;
      }

      id = AppResources.id.sep_elevation_select;
      View sepElevationSelect = ViewBindings.findChildViewById(rootView, id);
      if (sepElevationSelect == null) {
        break missingId;
      }

      id = AppResources.id.sep_line_acts;
      View sepLineActs = ViewBindings.findChildViewById(rootView, id);
      if (sepLineActs == null) {
        break missingId;
      }

      id = AppResources.id.sep_line_attrs;
      View sepLineAttrs = ViewBindings.findChildViewById(rootView, id);
      if (sepLineAttrs == null) {
        break missingId;
      }

      id = AppResources.id.sep_line_cities;
      View sepLineCities = ViewBindings.findChildViewById(rootView, id);
      if (sepLineCities == null) {
        break missingId;
      }

      id = AppResources.id.sep_line_hardness;
      View sepLineHardness = ViewBindings.findChildViewById(rootView, id);
      if (sepLineHardness == null) {
        break missingId;
      }

      id = AppResources.id.sep_line_provinces;
      View sepLineProvinces = ViewBindings.findChildViewById(rootView, id);
      if (sepLineProvinces == null) {
        break missingId;
      }

      id = AppResources.id.sep_rating_select;
      View sepRatingSelect = ViewBindings.findChildViewById(rootView, id);
      if (sepRatingSelect == null) {
        break missingId;
      }

      id = AppResources.id.toggle_search_filter_easy;
      ToggleButton toggleSearchFilterEasy = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleSearchFilterEasy == null) {
        break missingId;
      }

      id = AppResources.id.toggle_search_filter_hard;
      ToggleButton toggleSearchFilterHard = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleSearchFilterHard == null) {
        break missingId;
      }

      id = AppResources.id.toggle_search_filter_medium;
      ToggleButton toggleSearchFilterMedium = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleSearchFilterMedium == null) {
        break missingId;
      }

      id = AppResources.id.toggle_search_filter_very_hard;
      ToggleButton toggleSearchFilterVeryHard = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleSearchFilterVeryHard == null) {
        break missingId;
      }

      id = AppResources.id.txt_distance_selected_range;
      TextView txtDistanceSelectedRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDistanceSelectedRange == null) {
        break missingId;
      }

      id = AppResources.id.txt_elevation_selected_range;
      TextView txtElevationSelectedRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtElevationSelectedRange == null) {
        break missingId;
      }

      id = AppResources.id.txt_ly_acts;
      TextView txtLyActs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLyActs == null) {
        break missingId;
      }

      id = AppResources.id.txt_ly_attrs;
      TextView txtLyAttrs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLyAttrs == null) {
        break missingId;
      }

      id = AppResources.id.txt_ly_cities;
      TextView txtLyCities = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLyCities == null) {
        break missingId;
      }

      id = AppResources.id.txt_ly_distance_select;
      TextView txtLyDistanceSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLyDistanceSelect == null) {
        break missingId;
      }

      id = AppResources.id.txt_ly_elevation_select;
      TextView txtLyElevationSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLyElevationSelect == null) {
        break missingId;
      }

      id = AppResources.id.txt_ly_hardness_select;
      TextView txtLyHardnessSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLyHardnessSelect == null) {
        break missingId;
      }

      id = AppResources.id.txt_ly_provinces;
      TextView txtLyProvinces = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLyProvinces == null) {
        break missingId;
      }

      id = AppResources.id.txt_ly_rating_select;
      TextView txtLyRatingSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLyRatingSelect == null) {
        break missingId;
      }

      id = AppResources.id.txt_rating_selected;
      TextView txtRatingSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRatingSelected == null) {
        break missingId;
      }

      id = AppResources.id.txt_selected_acts;
      TextView txtSelectedActs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedActs == null) {
        break missingId;
      }

      id = AppResources.id.txt_selected_attrs;
      TextView txtSelectedAttrs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedAttrs == null) {
        break missingId;
      }

      id = AppResources.id.txt_selected_cities;
      TextView txtSelectedCities = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedCities == null) {
        break missingId;
      }

      id = AppResources.id.txt_selected_provinces;
      // The last lookup; only after it succeeds is the constructor called.
      TextView txtSelectedProvinces = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedProvinces == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast to
      // ConstraintLayout only here, after all the children were found.
      return new FragmentSearchFiltersBinding((ConstraintLayout) rootView, btnSubmit,
          guidelineLeft, guidelineRight, guidelineTop, lyActs, lyAttrs, lyCities,
          lyDistanceSelect, lyElevationSelect, lyHardnessSelect, lyProvinces, lyRatingSelect,
          rangeSliderDistanceFilter, rangeSliderSearchFilter, ratingSelect, sepDistanceSelect,
          sepElevationSelect, sepLineActs, sepLineAttrs, sepLineCities, sepLineHardness,
          sepLineProvinces, sepRatingSelect, toggleSearchFilterEasy, toggleSearchFilterHard,
          toggleSearchFilterMedium, toggleSearchFilterVeryHard, txtDistanceSelectedRange,
          txtElevationSelectedRange, txtLyActs, txtLyAttrs, txtLyCities, txtLyDistanceSelect,
          txtLyElevationSelect, txtLyHardnessSelect, txtLyProvinces, txtLyRatingSelect,
          txtRatingSelected, txtSelectedActs, txtSelectedAttrs, txtSelectedCities,
          txtSelectedProvinces);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message. It is called only on failure, so the success path does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
