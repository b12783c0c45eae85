/*
 * Shows one filter's choices in a full-screen dialog and keeps the user's picks as chips until
 * they are cleared or confirmed. When the view is created, it copies the parent's current picks
 * into chips and wires the two buttons. It then fetches that filter's data on the IO dispatcher
 * into the response fields and hands off to LoadFilterItemsTask on the main thread, or to
 * LoadFilterErrorTask if a request throws. selectedItems, chipViews and the chip group are changed
 * together by selectItem, deselectItem and removeChip, and each of them then refreshes the count.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.databinding.ChipItemBinding
import app.quatenix.irangardiandroid.databinding.DialogSearchFilterBinding
import app.quatenix.irangardiandroid.models.AttractionCatsModel
import app.quatenix.irangardiandroid.models.CityModel
import app.quatenix.irangardiandroid.models.ProvincesModel
import app.quatenix.irangardiandroid.models.SubActivitiesModel
import app.quatenix.irangardiandroid.ui.home.search.FilterDialogListener
import app.quatenix.irangardiandroid.ui.home.search.SearchFilterListItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Full-screen picker of one search filter (argument `filter_type`: acts, attrs, provinces or
 * cities), opened by its parent fragment, which receives the picks as [FilterDialogListener].
 * LoadFilterItemsTask fills the list, LoadFilterErrorTask reports a failed load and
 * SearchFilterButtonListener handles clear (0) and confirm (1).
 */
class SearchFilterDialog : DialogFragment() {

    /** Set in onCreateView, null once the view is destroyed. */
    var binding: DialogSearchFilterBinding? = null
    /**
     * Assigned in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: FilterDialogListener
    /**
     * A missing argument matches none of the four names: the title falls to the cities text, and
     * no request is made before LoadFilterItemsTask runs.
     */
    val filterType: String get() = arguments?.getString("filter_type") ?: ""

    /** Starts as a copy of the parent's picks, so leaving without confirming changes nothing. */
    var selectedItems: MutableList<SearchFilterListItem> = mutableListOf()

    /** The chip view of each selected item id. */
    val chipViews: MutableMap<Int, View> = mutableMapOf()
    /**
     * removeChip refreshes the list through this only while it is non-null.
     */
    var adapter: FilterListAdapter? = null
    var idNameList: ArrayList<SearchFilterListItem> = arrayListOf()

    /**
     * Only the fields for the current filterType are assigned ("cities" assigns both provinces and
     * cities); reading any other one throws UninitializedPropertyAccessException.
     */
    lateinit var responseSubActivities: Response<List<SubActivitiesModel>>
    lateinit var responseAttrCats: Response<AttractionCatsModel>
    lateinit var responseProvinces: Response<ProvincesModel>
    lateinit var responseCities: Response<CityModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = DialogSearchFilterBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because by then the dialog's window exists, and its size is set to fill
        // the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        // Throws if the dialog is not shown as a child of a fragment that implements
        // FilterDialogListener.
        listener = parentFragment as FilterDialogListener
        b.txtFilterTitle.text = getString(
            when (filterType) {
                "acts" -> R.string.search_filter_title_acts
                "attrs" -> R.string.search_filter_title_attrs
                "provinces" -> R.string.search_filter_title_provinces
                else -> R.string.search_filter_title_cities
            }
        )
        // Going through selectItem gives each earlier pick its chip and its place in the list that
        // is later reported.
        listener.getSelectedItems(filterType).forEach { selectItem(it) }
        // Still needed when there are no earlier picks, since selectItem, which also updates the
        // count, is then never called.
        updateSummary()
        b.btnFilterClear.setOnClickListener(SearchFilterButtonListener(this, 0))
        b.submitBtn.setOnClickListener(SearchFilterButtonListener(this, 1))

        b.progressFilterDialog.visibility = View.VISIBLE
        // The viewLifecycleOwner scope is cancelled when the view is destroyed, so neither task
        // runs against a nulled binding.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                when (filterType) {
                    "acts" -> responseSubActivities = RetrofitInstance.api.getSubActivities()
                    "attrs" -> responseAttrCats = RetrofitInstance.api.getAttractionCats()
                    "provinces" -> responseProvinces = RetrofitInstance.api.getProvinces()
                    "cities" -> {
                        // The two requests run one after the other, and a throw from either one
                        // goes to the error task.
                        responseProvinces = RetrofitInstance.api.getProvinces()
                        responseCities = RetrofitInstance.api.getCities()
                    }
                }
                // The task runs on Main because it touches views.
                withContext(Dispatchers.Main) { LoadFilterItemsTask(this@SearchFilterDialog).run() }
            } catch (e: CancellationException) {
                // CancellationException is itself an Exception, so without this rethrow a
                // cancelled load would be reported as a failure.
                throw e
            } catch (e: Exception) {
                // Reached for any other exception thrown by the requests.
                withContext(Dispatchers.Main) { LoadFilterErrorTask(this@SearchFilterDialog).run() }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Adds the item to the picks with a chip whose × removes it again. */
    fun selectItem(item: SearchFilterListItem) {
        // Without a view, the pick is not recorded either.
        val b = binding ?: return
        // Picks are not checked for duplicate ids; deselectItem later drops every entry that has
        // the id.
        selectedItems.add(item)
        val chip = ChipItemBinding.inflate(layoutInflater, b.chipGroup, false)
        chip.chip.text = item.name
        chip.removeBtn.setOnClickListener { removeChip(chip.root, item) }
        b.chipGroup.addView(chip.root)
        // The chip is keyed by id so that deselectItem can find it from the id alone.
        chipViews[item.id] = chip.root
        updateSummary()
    }

    /** Drops every pick with this id and its chip. */
    fun deselectItem(id: Int) {
        // An id with no chip changes no view, but matching entries are still removed from the
        // picks.
        chipViews.remove(id)?.let { binding?.chipGroup?.removeView(it) }
        selectedItems.removeAll { it.id == id }
        updateSummary()
    }

    private fun removeChip(chip: View, item: SearchFilterListItem) {
        binding!!.chipGroup.removeView(chip)
        chipViews.remove(item.id)
        // This matches the whole item by equality, while deselectItem matches only the id. The
        // list is then redrawn so that its rows show the item as unpicked.
        selectedItems.removeAll { it == item }
        updateSummary()
        adapter?.notifyDataSetChanged()
    }

    /** Shows how many items are picked. */
    fun updateSummary() {
        // For example, three picks give the count string formatted with 3.
        binding?.txtFilterCount?.text = getString(R.string.search_filter_count, selectedItems.size)
    }
}
