/*
 * Routes clicks from many screens to their handlers, using one listener class chosen by the
 * integer `kind`. Those screens include the search filter dialog chips and rows, adapter cards,
 * the add-to-list sheet, the detail extras, the description toggle and the bag removal dialog. The
 * listener stores `owner` and two untyped values whose roles depend on `kind`, and each branch
 * casts them back to the types it expects. If a caller pairs a `kind` with the wrong argument
 * types, the cast fails only when the view is clicked. Kinds 0 and 1 change filter dialog and list
 * adapter state directly, and the other kinds pass the clicked view on to a handler.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.k0_2
import app.quatenix.irangardiandroid.adapters.ActivitiesAdapter
import app.quatenix.irangardiandroid.adapters.ActivitiesGridAdapter
import app.quatenix.irangardiandroid.adapters.BlogAdapter
import app.quatenix.irangardiandroid.adapters.FilteredPlaceAdapter
import app.quatenix.irangardiandroid.adapters.PlacesAdapter
import app.quatenix.irangardiandroid.adapters.SearchResultAdapter
import app.quatenix.irangardiandroid.adapters.UserMessagesAdapter
import app.quatenix.irangardiandroid.databinding.RecyActivitiesGridBigItemBinding
import app.quatenix.irangardiandroid.databinding.RecyActivitiesItemBinding
import app.quatenix.irangardiandroid.databinding.RecyBlogDetailedItemBinding
import app.quatenix.irangardiandroid.databinding.RecyBlogSimpleItemBinding
import app.quatenix.irangardiandroid.models.ActivitiesItemModel
import app.quatenix.irangardiandroid.models.BlogDataItemModel
import app.quatenix.irangardiandroid.models.PlacesDetailsItemModel
import app.quatenix.irangardiandroid.ui.details.AddToListSheet
import app.quatenix.irangardiandroid.ui.details.BlogDetailsExtras
import app.quatenix.irangardiandroid.ui.details.PlaceDetailsExtras
import app.quatenix.irangardiandroid.ui.details.PlacesDetailsActivity
import app.quatenix.irangardiandroid.ui.home.search.SearchFilterListItem
import app.quatenix.irangardiandroid.ui.profile.bag.BagFragment
import app.quatenix.irangardiandroid.ui.profile.bag.bagModels.BagParentItemModel
import app.quatenix.irangardiandroid.ui.profile.messages.UserMessagesItemModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.q

/**
 * `View.OnClickListener` that dispatches on `kind` to the matching click handler,
 * passing along the three captured values.
 */
class DelegatingClickListener(
    private val owner: Any,
    private val first: Any,
    private val second: Any,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * The holder goes into `first` and the item into `second`, which is the order that branch 1
     * casts them in, even though the parameters list the item first.
     */
    constructor(owner: FilterListAdapter, item: SearchFilterListItem, holder: SearchFilterViewHolder) : this(owner, holder, item, 1)

    /**
     * The meaning of `first` and `second` changes from branch to branch, so read each cast before
     * reusing a kind for a new caller.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> run {
                val dialog = owner as SearchFilterDialog
                val chip = first as View
                val item = second as SearchFilterListItem
                // `binding` must be non-null when this runs, because `!!` throws otherwise.
                dialog.binding!!.chipGroup.removeView(chip)
                dialog.chipViews.remove(item.id)
                // Matching uses equality rather than id, so every copy equal to the item is
                // removed. `chipViews`, by contrast, is keyed by `item.id`.
                dialog.selectedItems.removeAll { it == item }
                dialog.updateSummary()
                dialog.adapter?.notifyDataSetChanged()
            }
            // Only this branch is built by the secondary constructor above. Every other kind uses
            // the primary constructor.
            1 -> run {
                val adapter = owner as FilterListAdapter
                val item = second as SearchFilterListItem
                val holder = first as SearchFilterViewHolder
                // report the click, then refresh the row
                adapter.clickListener(item)
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
            // In kinds 2 to 5, `first` is the model and `second` is the row binding.
            2 -> run {
                val model = first as ActivitiesItemModel
                val binding = second as RecyActivitiesItemBinding
                ActivitiesAdapter.ActivitiesViewHolder.onCardClick(owner as ActivitiesAdapter, model, binding, v)
            }
            3 -> run {
                val model = first as ActivitiesItemModel
                val binding = second as RecyActivitiesGridBigItemBinding
                ActivitiesGridAdapter.ActivitiesGridAdapterViewHolder.onCardClick(owner as ActivitiesGridAdapter, model, binding, v)
            }
            4 -> run {
                val model = first as BlogDataItemModel
                val binding = second as RecyBlogDetailedItemBinding
                BlogAdapter.BlogDetailedViewHolder.onCardClick(owner as BlogAdapter, model, binding, v)
            }
            5 -> run {
                val model = first as BlogDataItemModel
                val binding = second as RecyBlogSimpleItemBinding
                BlogAdapter.BlogSimpleViewHolder.onCardClick(owner as BlogAdapter, model, binding, v)
            }
            // In kinds 6 to 8, `first` is the view holder and `second` is the place model.
            6 -> run {
                val holder = first as FilteredPlaceAdapter.PlacesViewHolder
                val place = second as PlacesDetailsItemModel
                FilteredPlaceAdapter.PlacesViewHolder.onClick(owner as FilteredPlaceAdapter, holder, place, v)
            }
            7 -> run {
                val holder = first as PlacesAdapter.PlacesViewHolder
                val item = second as PlacesDetailsItemModel
                PlacesAdapter.PlacesViewHolder.onCardClick(owner as PlacesAdapter, holder, item, v)
            }
            8 -> run {
                val holder = first as SearchResultAdapter.PlacesViewHolder
                val item = second as PlacesDetailsItemModel
                SearchResultAdapter.PlacesViewHolder.onCardClick(owner as SearchResultAdapter, holder, item, v)
            }
            // This branch reverses the order: the message is in `first` and the holder is in
            // `second`.
            9 -> run {
                val message = first as UserMessagesItemModel
                val holder = second as UserMessagesAdapter.UserMessagesAdapterViewHolder
                UserMessagesAdapter.UserMessagesAdapterViewHolder.onCardClicked(owner as UserMessagesAdapter, message, holder, v)
            }
            // Here `owner` is the text field itself rather than an adapter or dialog.
            10 -> run {
                val titleInput = owner as TextInputEditText
                val tilTitle = first as TextInputLayout
                val sheet = second as AddToListSheet
                AddToListSheet.onAddButtonClick(titleInput, tilTitle, sheet, v)
            }
            // Both captured values are strings, passed in the order player id, then base URL.
            11 -> run {
                val playerId = first as String
                val baseUrl = second as String
                BlogDetailsExtras.onPodcastRowClick(owner as BlogDetailsExtras, playerId, baseUrl, v)
            }
            // `owner` is cast to `k0_2` and handed on unchanged.
            12 -> run {
                val videoCode = first as String
                val videoUrl = second as String
                PlaceDetailsExtras.openVideoDialog(owner as k0_2, videoCode, videoUrl, v)
            }
            // `owner` is cast to `q` and passed first.
            13 -> run {
                val content = first as TextView
                val descReadLess = second as TextView
                PlacesDetailsActivity.toggleDescription(owner as q, content, descReadLess, v)
            }
            else -> run {
                val bagFragment = first as BagFragment
                val parent = second as BagParentItemModel
                val dialog = owner as AlertDialog
                BagFragment.removeCustomListConfirmed(dialog, bagFragment, parent, v)
            }
        }
    }
}
