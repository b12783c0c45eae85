/*
 * Click listener that also carries a fixed position. Kind 0 passes target, model and position to
 * BlogCatsAdapter's onCardClick, and kind 1 passes them to UserFavActivitiesAdapter's
 * handleItemClick. Any other kind passes them to FavBookFragment.onModeClick, with model cast to a
 * String.
 */
package app.quatenix.irangardiandroid.adapters;

import android.view.View;

import app.quatenix.irangardiandroid.models.BlogCatsModel;
import app.quatenix.irangardiandroid.models.SubActivitiesModel;
import app.quatenix.irangardiandroid.ui.profile.favbook.FavBookFragment;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object model;
    /**
     * The position is set when the listener is built, so the handler receives the index from bind
     * time, even if the row has moved since.
     */
    public final int position;

    /**
     * kind is the last argument; target and model must match its types, or onClick throws
     * ClassCastException.
     */
    public MultiClickListener(final Object target, final Object model, final int position, final int kind) {
        this.kind = kind;
        this.target = target;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                BlogCatsAdapter.BlogCatsAdapterViewHolder.onCardClick((BlogCatsAdapter)this.target, (BlogCatsModel)this.model, this.position, view);
                break;
            case 1:
                UserFavActivitiesAdapter.ActivitiesViewHolder.handleItemClick((UserFavActivitiesAdapter)this.target, (SubActivitiesModel)this.model, this.position, view);
                break;
            default:
                FavBookFragment.onModeClick((FavBookFragment)this.target, (String)this.model, this.position, view);
                break;
        }

    }
}
