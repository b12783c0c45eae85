/*
 * Wraps four static SearchFragment methods as a Runnable, so that they can be passed wherever a
 * Runnable is expected. The selector fixed at construction picks which one run() calls with the
 * stored fragment.
 */
package app.quatenix.irangardiandroid.ui.home.search;

public final class SearchRunnable implements Runnable {
    public final int selector;
    public final SearchFragment fragment;

    public SearchRunnable(SearchFragment searchFragment, int selector) {
        this.selector = selector;
        this.fragment = searchFragment;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                SearchFragment.onDelayedSearch(this.fragment);
                break;
            case 1:
                SearchFragment.onDelayedFilterReset(this.fragment);
                break;
            case 2:
                SearchFragment.onResetQuery(this.fragment);
                break;
            // Any selector beyond 0 to 2 requests search filters, so 3 is the intended value for
            // this branch.
            default:
                SearchFragment.onSearchFiltersRequested(this.fragment);
                break;
        }
    }
}
