/*
 * Lets the user edit search filters (item lists picked in a dialog per filter type, a distance
 * range, an elevation range, one hardness level and a rating) and commits them to the shared
 * SearchFilterData object only when submit is pressed. On view creation, setSelectedData first
 * copies the committed values into the fragment's own fields and widgets, and only then are the
 * listeners attached. Each widget listener updates a private field. The submit handler copies all
 * fields back to SearchFilterData and navigates up, while back press pops without copying, which
 * discards the edits.
 */
package app.quatenix.irangardiandroid.ui.home.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ToggleButton

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.quatenix.irangardiandroid.databinding.FragmentSearchFiltersBinding

import unnamed.SearchFilterDialog

class SearchFiltersFragment : Fragment(), FilterDialogListener {

    /**
     * Lists chosen per filter type, keyed by the same strings passed as filter_type ("acts",
     * "provinces", "cities", "attrs"); filled only through onItemsSelected.
     */
    private var selectedFilterItems: MutableMap<String, List<SearchFilterListItem>> = mutableMapOf()
    private var _binding: FragmentSearchFiltersBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if this is read outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Null means no distance limit, as when the slider covers its whole span; otherwise holds
     * [from, to] in km.
     */
    private var searchFilterDistanceRange: IntArray? = null

    /**
     * Defaults to 0–50 m but is replaced by a copy of the committed range in setSelectedData; the
     * elevation slider listener writes into this array in place.
     */
    private var searchFilterElevationRange = intArrayOf(0, 50)

    private val toggleButtons: MutableList<ToggleButton> = mutableListOf()

    /**
     * Text of the checked hardness toggle, or null when none is checked.
     */
    private var selectedHardness: String? = null

    /**
     * 0 is treated as no rating chosen, both on submit and when restoring.
     */
    private var searchFilterRating: Int = 0

    // region Life Cycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSearchFiltersBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any listener below is attached, so the widget values it sets fire no
        // callbacks; that is why it writes the labels and fields itself.
        setSelectedData()

        binding.lyActs.setOnClickListener{
            val dialog: DialogFragment = SearchFilterDialog()
            // All four filter buttons share this tag, so a second tap, or a tap on another filter,
            // while a dialog is showing opens nothing.
            if (childFragmentManager.findFragmentByTag("SearchFilterDialog") == null) {

                // Pass the filter type as an argument
                val args = Bundle().apply {
                    putString("filter_type", "acts")
                }
                dialog.arguments = args

                dialog.show(childFragmentManager, "SearchFilterDialog")
            }
        }
        binding.lyProvinces.setOnClickListener{
            val dialog: DialogFragment = SearchFilterDialog()
            if (childFragmentManager.findFragmentByTag("SearchFilterDialog") == null) {

                // Pass the filter type as an argument
                val args = Bundle().apply {
                    putString("filter_type", "provinces")
                }
                dialog.arguments = args

                dialog.show(childFragmentManager, "SearchFilterDialog")
            }
        }
        binding.lyCities.setOnClickListener{
            val dialog: DialogFragment = SearchFilterDialog()
            if (childFragmentManager.findFragmentByTag("SearchFilterDialog") == null) {

                // Pass the filter type as an argument
                val args = Bundle().apply {
                    putString("filter_type", "cities")
                }
                dialog.arguments = args

                dialog.show(childFragmentManager, "SearchFilterDialog")
            }
        }

        binding.lyAttrs.setOnClickListener{
            val dialog: DialogFragment = SearchFilterDialog()
            if (childFragmentManager.findFragmentByTag("SearchFilterDialog") == null) {

                // Pass the filter type as an argument
                val args = Bundle().apply {
                    putString("filter_type", "attrs")
                }
                dialog.arguments = args

                dialog.show(childFragmentManager, "SearchFilterDialog")
            }
        }

        // Set the label formatter to format the labels as integers
        binding.rangeSliderDistanceFilter.setLabelFormatter { value: Float ->
            "${value.toInt()} km"
        }

        // Attach OnChangeListener to update the label
        binding.rangeSliderDistanceFilter.addOnChangeListener { slider, _, fromUser ->
            // Get the slider values
            val values = slider.values

            // The whole span counts as no limit: if the slider's valueTo were 100, values [0, 100]
            // give null, while [10, 60] give intArrayOf(10, 60).
            val isAll= values[0] <= 0f && values[1] >= slider.valueTo

            searchFilterDistanceRange = if (isAll) null else intArrayOf(values[0].toInt(), values[1].toInt())

            // Update the label text to show the selected range
            binding.txtDistanceSelectedRange.text =
                if (isAll) "همه"
                else "${values[0].toInt()} تا ${values[1].toInt()} کیلومتر"
        }

        toggleButtons.add(binding.toggleSearchFilterEasy)
        toggleButtons.add(binding.toggleSearchFilterMedium)
        toggleButtons.add(binding.toggleSearchFilterHard)
        toggleButtons.add(binding.toggleSearchFilterVeryHard)

        toggleButtons.forEach {
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                handleToggleSelection(it, buttonView, isChecked)
            }
        }

        // Set the label formatter to show the labels in meters
        binding.rangeSliderSearchFilter.setLabelFormatter { value: Float ->
            "$value m"
        }

        // Attach OnChangeListener to update the label
        binding.rangeSliderSearchFilter.addOnChangeListener { slider, _, fromUser ->
            // Get the slider values
            val values = slider.values

            // Update the label text to show the selected range
            binding.txtElevationSelectedRange.text = "${values[0].toInt()} m -> ${values[1].toInt()} m"
            // Written in place, which is why setSelectedData gives this field its own array rather
            // than the committed one.
            searchFilterElevationRange[0] = values[0].toInt()
            searchFilterElevationRange[1] = values[1].toInt()
        }

        binding.ratingSelect.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            binding.txtRatingSelected.text = rating.toInt().toString()
            // Fractional ratings are truncated, e.g. 3.5 becomes 3.
            searchFilterRating = rating.toInt()

        }

        // Only here are the edits written to SearchFilterData, after which the previous screen is
        // shown.
        binding.btnSubmit.setOnClickListener {
            SearchFilterData.selectedFilterItems = selectedFilterItems
            SearchFilterData.elevationRange = searchFilterElevationRange
            SearchFilterData.rating = searchFilterRating
            SearchFilterData.hardness = selectedHardness
            SearchFilterData.distanceRange = searchFilterDistanceRange
            findNavController().navigateUp()
        }

        // Back leaves without writing to SearchFilterData, so unsubmitted changes are dropped; the
        // callback is tied to the view lifecycle and removed with it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held; any binding access after
        // this throws.
        _binding = null
    }


    // endregion

    // region Functions

    private fun handleToggleSelection(clickedToggle: ToggleButton, buttonView: CompoundButton?, isChecked: Boolean) {

        // Checking one toggle turns the others off, so at most one hardness is selected;
        // unchecking the current one leaves none.
        if (isChecked) {
            // If the clicked toggle is checked, uncheck all others
            toggleButtons.forEach { toggle ->
                if (toggle != clickedToggle) {
                    toggle.isChecked = false
                }
            }

            // Must come after the loop: unchecking the previously checked toggle fires its own
            // listener with isChecked false, which sets selectedHardness to null, and this
            // assignment then restores the new choice.
            selectedHardness = clickedToggle.textOn.toString()

        } else{
            // If the clicked toggle is being unchecked, clear the selected hardness
           selectedHardness = null

        }
    }
    override fun onItemsSelected(items: List<SearchFilterListItem>, filterType: String) {
        // Replaces any earlier list for this type. An empty list is stored rather than removed,
        // and an unknown type is stored with no view change.
        selectedFilterItems[filterType] = items

        when (filterType) {
            "acts" -> {
                if (items.isNotEmpty()) {
                    binding.sepLineActs.visibility = View.VISIBLE
                    binding.txtSelectedActs.visibility = View.VISIBLE

                    binding.txtSelectedActs.text =
                        items.joinToString(separator = ", ") { it.name }
                } else {
                    binding.sepLineActs.visibility = View.GONE
                    binding.txtSelectedActs.visibility = View.GONE
                }
            }

            "provinces" -> {
                if (items.isNotEmpty()) {
                    binding.sepLineProvinces.visibility = View.VISIBLE
                    binding.txtSelectedProvinces.visibility = View.VISIBLE

                    binding.txtSelectedProvinces.text =
                        items.joinToString(separator = ", ") { it.name }
                } else {
                    binding.sepLineProvinces.visibility = View.GONE
                    binding.txtSelectedProvinces.visibility = View.GONE
                }
            }

            "cities" -> {
                // Unlike the other branches, the text is set even for an empty list, leaving an
                // empty, hidden label.
                binding.sepLineCities.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
                binding.txtSelectedCities.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE

                binding.txtSelectedCities.text =
                    items.joinToString(separator = ", ") { it.name }
            }

            "attrs" -> {
                if (items.isNotEmpty()) {
                    binding.sepLineAttrs.visibility = View.VISIBLE
                    binding.txtSelectedAttrs.visibility = View.VISIBLE

                    binding.txtSelectedAttrs.text =
                        items.joinToString(separator = ", ") { it.name }
                } else {
                    binding.sepLineAttrs.visibility = View.GONE
                    binding.txtSelectedAttrs.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Types never selected yield an empty list.
     */
    override fun getSelectedItems(filterType: String): List<SearchFilterListItem> {
        // Retrieve currently selected items for the given filterType
        return selectedFilterItems[filterType] ?: emptyList()
    }
    // endregion

    // region Helper

    private fun setSelectedData () {
        // Only these four keys are restored. Each goes through onItemsSelected, so the field map
        // and the labels are filled the same way as after a dialog selection.
        if (SearchFilterData.selectedFilterItems["acts"] != null) {
            onItemsSelected(SearchFilterData.selectedFilterItems["acts"]!!, "acts")
        }
        if (SearchFilterData.selectedFilterItems["attrs"] != null) {
            onItemsSelected(SearchFilterData.selectedFilterItems["attrs"]!!, "attrs")
        }
        if (SearchFilterData.selectedFilterItems["provinces"] != null) {
            onItemsSelected(SearchFilterData.selectedFilterItems["provinces"]!!, "provinces")
        }
        if (SearchFilterData.selectedFilterItems["cities"] != null) {
            onItemsSelected(SearchFilterData.selectedFilterItems["cities"]!!, "cities")
        }

        searchFilterDistanceRange = SearchFilterData.distanceRange
        // With no committed range the slider spans 0–100 and the label shows the no-limit text,
        // matching what the listener would produce.
        binding.rangeSliderDistanceFilter.setValues(SearchFilterData.distanceRange?.get(0)?.toFloat() ?: 0f, SearchFilterData.distanceRange?.get(1)?.toFloat() ?: 100f)
        binding.txtDistanceSelectedRange.text = SearchFilterData.distanceRange?.let {
            "${it[0]} تا ${it[1]} کیلومتر"} ?: "همه"

        // A committed rating of 0 leaves the bar, label and field at their defaults.
        if (SearchFilterData.rating != 0) {
            binding.ratingSelect.rating = SearchFilterData.rating.toFloat()
            binding.txtRatingSelected.text = SearchFilterData.rating.toString()
            searchFilterRating = SearchFilterData.rating
        }

        // Toggles are checked before their listeners exist, so selectedHardness is set directly
        // here. A stored text matching none of the four leaves every toggle off and
        // selectedHardness null.
        if (SearchFilterData.hardness!=null) {

            if (SearchFilterData.hardness == "راحت") {
                binding.toggleSearchFilterEasy.isChecked = true
                selectedHardness = "راحت"
            }
            if (SearchFilterData.hardness == "متوسط") {
                binding.toggleSearchFilterMedium.isChecked = true
                selectedHardness = "متوسط"
            }
            if (SearchFilterData.hardness == "سخت") {
                binding.toggleSearchFilterHard.isChecked = true
                selectedHardness = "سخت"
            }
            if (SearchFilterData.hardness == "خیلی سخت") {
                binding.toggleSearchFilterVeryHard.isChecked = true
                selectedHardness = "خیلی سخت"
            }
        }
        binding.rangeSliderSearchFilter.setValues(SearchFilterData.elevationRange[0].toFloat(), SearchFilterData.elevationRange[1].toFloat())
        binding.txtElevationSelectedRange.text = "${SearchFilterData.elevationRange[0]} m -> ${SearchFilterData.elevationRange[1]} m"
        // A fresh copy, so that in-place writes by the slider listener do not change
        // SearchFilterData's array before submit.
        searchFilterElevationRange = intArrayOf(SearchFilterData.elevationRange[0], SearchFilterData.elevationRange[1])
    }

    // endregion
}
