/*
 * Forwards every ValueAnimator frame, together with a View fixed at construction, to one of four
 * static update methods. The selector decides which: 0 goes to SearchFragment's slide-up and 1 to
 * its slide-down, 2 goes to FilteredActivity's slide-down height, and any other value goes to its
 * slide-up height.
 */
package app.quatenix.irangardiandroid.ui.home.search;

import android.animation.ValueAnimator;
import android.view.View;

import app.quatenix.irangardiandroid.ui.seeAll.FilteredActivity;

public final class SearchAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int selector;
    public final View view;

    public SearchAnimationListener(View view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.selector) {
            case 0:
                SearchFragment.onSlideUpUpdate(this.view, valueAnimator);
                break;
            case 1:
                SearchFragment.onSlideDownUpdate(this.view, valueAnimator);
                break;
            case 2:
                FilteredActivity.updateSlideDownHeight(this.view, valueAnimator);
                break;
            // Every selector outside 0 to 2, negatives included, lands here, so a wrong value
            // animates the wrong way instead of failing.
            default:
                FilteredActivity.updateSlideUpHeight(this.view, valueAnimator);
                break;
        }
    }
}
