/*
 * Long-click listener shared by two lists. Kind 0 passes the adapter and model to
 * FilteredPlaceAdapter's onPlaceLongClick, and any other kind passes them to BagMainAdapter's
 * onRenameLongClick. The boolean the handler returns becomes this listener's result, which Android
 * reads as whether the long click was consumed.
 */
package app.quatenix.irangardiandroid.adapters;

import android.view.View;

import androidx.recyclerview.widget.V_2;

import app.quatenix.irangardiandroid.models.PlacesDetailsItemModel;
import app.quatenix.irangardiandroid.ui.profile.bag.BagMainAdapter;
import app.quatenix.irangardiandroid.ui.profile.bag.bagModels.BagParentItemModel;

public final class LongClickDispatcher implements View.OnLongClickListener {
    public final int kind;
    public final V_2 adapter;
    public final Object model;

    /**
     * kind is the last argument. The adapter and model must match its types, or the cast in
     * onLongClick fails.
     */
    public LongClickDispatcher(final V_2 adapter, final Object model, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final boolean onLongClick(final View view) {
        switch (this.kind) {
            case 0:
                return FilteredPlaceAdapter.PlacesViewHolder.onPlaceLongClick((FilteredPlaceAdapter)this.adapter, (PlacesDetailsItemModel)this.model, view);
            default:
                return BagMainAdapter.BagMainAdapterViewHolder.onRenameLongClick((BagMainAdapter)this.adapter, (BagParentItemModel)this.model, view);
        }

    }
}
