/*
 * Routes row clicks to one of three static handlers on BagMainAdapter.BagMainAdapterViewHolder,
 * each given the adapter and the row's BagParentItemModel. Selector 0 renames, 1 adds a sub-item,
 * and any other value removes the list.
 */
package app.quatenix.irangardiandroid.ui.profile.bag;

import android.view.View;

import app.quatenix.irangardiandroid.ui.profile.bag.bagModels.BagParentItemModel;

public final class BagItemClickListener implements View.OnClickListener {
    public final int selector;
    public final BagMainAdapter adapter;
    /**
     * Both fields are final, so an instance is tied to one model. Reusing it for another row would
     * act on the old model.
     */
    public final BagParentItemModel model;

    public BagItemClickListener(BagMainAdapter bagMainAdapter, BagParentItemModel bagParentItemModel, int selector) {
        this.selector = selector;
        this.adapter = bagMainAdapter;
        this.model = bagParentItemModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                BagMainAdapter.BagMainAdapterViewHolder.onRenameClick(this.adapter, this.model, view);
                break;
            case 1:
                BagMainAdapter.BagMainAdapterViewHolder.onAddSubItemClick(this.adapter, this.model, view);
                break;
            // Every selector other than 0 and 1 removes the list, so a wrong value here deletes
            // data instead of failing.
            default:
                BagMainAdapter.BagMainAdapterViewHolder.onRemoveListClick(this.adapter, this.model, view);
                break;
        }
    }
}
