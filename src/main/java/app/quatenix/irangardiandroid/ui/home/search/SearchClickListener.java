/*
 * Routes clicks to one of four static SearchFragment handlers, passing the stored fragment and the
 * clicked view. The selector is fixed at construction, so one class can serve several buttons,
 * with one instance per button.
 */
package app.quatenix.irangardiandroid.ui.home.search;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    public final int selector;
    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment searchFragment, int selector) {
        this.selector = selector;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                SearchFragment.onSearchClick(this.fragment, view);
                break;
            case 1:
                SearchFragment.onClearHistoryClick(this.fragment, view);
                break;
            case 2:
                SearchFragment.onFiltersClick(this.fragment, view);
                break;
            // Every selector other than 0, 1 and 2 reaches this handler, so the meaningful range
            // is 0 to 3 and an out-of-range value clears filters instead of throwing.
            default:
                SearchFragment.onClearFiltersClick(this.fragment, view);
                break;
        }
    }
}
