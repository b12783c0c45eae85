/*
 * Routes clicks to one of five static SearchFiltersFragment handlers, passing the stored fragment
 * and the clicked view. The final selector picks the handler once, so each filter button needs its
 * own instance constructed with its own index.
 */
package app.quatenix.irangardiandroid.ui.home.search;

import android.view.View;

public final class SearchFiltersClickListener implements View.OnClickListener {
    public final int selector;
    public final SearchFiltersFragment fragment;

    public SearchFiltersClickListener(SearchFiltersFragment searchFiltersFragment, int selector) {
        this.selector = selector;
        this.fragment = searchFiltersFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                SearchFiltersFragment.onFirstFilterClick(this.fragment, view);
                break;
            case 1:
                SearchFiltersFragment.onSecondFilterClick(this.fragment, view);
                break;
            case 2:
                SearchFiltersFragment.onThirdFilterClick(this.fragment, view);
                break;
            case 3:
                SearchFiltersFragment.onFourthFilterClick(this.fragment, view);
                break;
            // Selector 4 and every value outside 0 to 3 end up here, so a miswired index silently
            // triggers the fifth filter.
            default:
                SearchFiltersFragment.onFifthFilterClick(this.fragment, view);
                break;
        }
    }
}
