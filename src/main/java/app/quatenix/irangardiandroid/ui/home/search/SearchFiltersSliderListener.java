/*
 * Implements the F3.a_2 callback by passing the new value and the fromUser flag to one of two
 * static SearchFiltersFragment range handlers. Selector 0 picks the first handler and any other
 * value picks the second.
 */
package app.quatenix.irangardiandroid.ui.home.search;

import F3.f_2;

import com.google.android.material.slider.RangeSlider;

public final class SearchFiltersSliderListener implements F3.a_2 {
    public final int selector;
    public final SearchFiltersFragment fragment;

    public SearchFiltersSliderListener(SearchFiltersFragment searchFiltersFragment, int selector) {
        this.selector = selector;
        this.fragment = searchFiltersFragment;
    }

    @Override
    public final void a(f_2 rangeSlider, float value, boolean fromUser) {
        int selector = this.selector;
        // This cast needs the source to be a RangeSlider. Any other object of the parameter type
        // throws ClassCastException here, before either handler runs.
        RangeSlider rangeSlider2 = (RangeSlider) rangeSlider;
        switch (selector) {
            case 0:
                SearchFiltersFragment.onFirstRangeChange(this.fragment, rangeSlider2, value, fromUser);
                break;
            default:
                SearchFiltersFragment.onSecondRangeChange(this.fragment, rangeSlider2, value, fromUser);
                break;
        }
    }
}
