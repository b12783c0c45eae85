/*
 * One View.OnClickListener class that covers sixteen click handlers. The constructor stores kind
 * and two untyped references. onClick casts target and model to the types needed by that kind's
 * static handler, then calls the handler with the clicked view. Kinds 0 to 14 each have their own
 * case, and every other value goes to UserInfoEditFragment.handleItemClick.
 */
package app.quatenix.irangardiandroid.adapters;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ToggleButton;

import app.quatenix.irangardiandroid.MainActivity;
import app.quatenix.irangardiandroid.databinding.RecyBagListParentItemBinding;
import app.quatenix.irangardiandroid.databinding.RecySearchResultItemBinding;
import app.quatenix.irangardiandroid.databinding.RecyUserCommentsItemBinding;
import app.quatenix.irangardiandroid.models.ActivitiesItemModel;
import app.quatenix.irangardiandroid.models.AttractionCatsItemModel;
import app.quatenix.irangardiandroid.models.SearchPostModel;
import app.quatenix.irangardiandroid.models.SubActivitiesModel;
import app.quatenix.irangardiandroid.ui.details.VideoDialogFragment;
import app.quatenix.irangardiandroid.ui.home.map.MapFilterBottomSheet;
import app.quatenix.irangardiandroid.ui.home.map.MapFragment;
import app.quatenix.irangardiandroid.ui.profile.ProfileFragment;
import app.quatenix.irangardiandroid.ui.profile.bag.BagMainAdapter;
import app.quatenix.irangardiandroid.ui.profile.bag.BagSubItemAdapter;
import app.quatenix.irangardiandroid.ui.profile.bag.bagModels.BagSubItemModel;
import app.quatenix.irangardiandroid.ui.profile.comments.userCommentsModels.UserPlaceCommentsModel;
import app.quatenix.irangardiandroid.ui.profile.comments.userCommentsModels.UserPostCommentsModel;
import app.quatenix.irangardiandroid.ui.profile.edit_profile.UserInfoEditFragment;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the handler. Values outside 0 to 14 are not rejected; they fall through to the
     * default case.
     */
    public final int kind;
    /**
     * What target holds depends on kind: an adapter (0, 1, 2, 4, 6, 14), a view binding (3, 5, 7,
     * 13), a fragment (8, 10, default), MainActivity (9), a ToggleButton (11) or an AlertDialog
     * (12).
     */
    public final Object target;
    /**
     * Likewise, model is usually an item model, but it is a String for kind 8, a dialog for kind
     * 10, and a sheet, fragment or adapter for kinds 9, 11, 12 and 13.
     */
    public final Object model;

    public ClickDispatcher(final int kind, final Object target, final Object model) {
        this.kind = kind;
        this.target = target;
        this.model = model;
    }

    @Override
    public final void onClick(final View view) {
        // A kind paired with the wrong objects throws ClassCastException here, when the view is
        // clicked, not when the listener is built.
        switch (this.kind) {
            case 0:
                ActivitiesGridAdapter.ActivitiesGridAdapterViewHolder.onCardClick((ActivitiesGridAdapter)this.target, (ActivitiesItemModel)this.model, view);
                break;
            case 1:
                ActivitiesMultiSelectAdapter.ActivitiesViewHolder.onCardClick((ActivitiesMultiSelectAdapter)this.target, (SubActivitiesModel)this.model, view);
                break;
            case 2:
                AttractionCatsAdapter.AttractionCatsSquareViewHolder.onInfoButtonClick((AttractionCatsAdapter)this.target, (AttractionCatsItemModel)this.model, view);
                break;
            case 3:
                // Kinds 3, 5 and 7 pass the row's binding as target, so their handlers work from
                // the binding instead of an adapter.
                SearchPostAdapter.openPostDetails((RecySearchResultItemBinding)this.target, (SearchPostModel)this.model, view);
                break;
            case 4:
                UserPlaceCommentsAdapter.UserCommentsAdapterViewHolder.onDeleteClicked((UserPlaceCommentsAdapter)this.target, (UserPlaceCommentsModel)this.model, view);
                break;
            case 5:
                UserPlaceCommentsAdapter.UserCommentsAdapterViewHolder.openPlaceDetails((RecyUserCommentsItemBinding)this.target, (UserPlaceCommentsModel)this.model, view);
                break;
            case 6:
                UserPostCommentsAdapter.UserCommentsAdapterViewHolder.deleteComment((UserPostCommentsAdapter)this.target, (UserPostCommentsModel)this.model, view);
                break;
            case 7:
                UserPostCommentsAdapter.UserCommentsAdapterViewHolder.openBlogDetails((RecyUserCommentsItemBinding)this.target, (UserPostCommentsModel)this.model, view);
                break;
            case 8:
                // The String in model is handed to the handler as it is.
                VideoDialogFragment.openInBrowser((VideoDialogFragment)this.target, (String)this.model, view);
                break;
            case 9:
                // For kinds 9, 11, 12 and 13, the fragment, sheet or adapter sits in model, not
                // target, so the order is reversed compared with the other kinds.
                MapFilterBottomSheet.onClearFilters((MainActivity)this.target, (MapFilterBottomSheet)this.model, view);
                break;
            case 10:
                MapFragment.openAppSettings((MapFragment)this.target, (AlertDialog)this.model, view);
                break;
            case 11:
                MapFragment.onMapStyleButtonClick((ToggleButton)this.target, (MapFragment)this.model, view);
                break;
            case 12:
                ProfileFragment.confirmLogout((AlertDialog)this.target, (ProfileFragment)this.model, view);
                break;
            case 13:
                BagMainAdapter.BagMainAdapterViewHolder.toggleSubList((RecyBagListParentItemBinding)this.target, (BagMainAdapter)this.model, view);
                break;
            case 14:
                BagSubItemAdapter.BagSubItemAdapterViewHolder.onRemoveItemClick((BagSubItemAdapter)this.target, (BagSubItemModel)this.model, view);
                break;
            // Kind 15 and any unlisted value end up here.
            default:
                UserInfoEditFragment.handleItemClick((UserInfoEditFragment)this.target, (SubActivitiesModel)this.model, view);
                break;
        }

    }
}
