/*
 * Click listener for one search-history row. Kind 0 invokes the adapter's onClick callback with
 * the row model, and any other kind invokes its onDelete callback, so both actions are owned by
 * the adapter.
 */
package app.quatenix.irangardiandroid.adapters;

import android.view.View;

import app.quatenix.irangardiandroid.models.SearchHistoryItemModel;

public final class SearchHistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchHistoryAdapter adapter;
    public final SearchHistoryItemModel model;

    public SearchHistoryClickListener(final SearchHistoryAdapter adapter, final SearchHistoryItemModel model, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(final View it) {
        switch (this.kind) {
            case 0:
                // The callback is read from the adapter at click time, so if one is swapped in
                // later, that newer callback runs.
                this.adapter.getOnClick().invoke(this.model);
                break;
            default:
                this.adapter.getOnDelete().invoke(this.model);
                break;
        }

    }
}
