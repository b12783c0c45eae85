/*
 * Shows a full-screen dialog where the user picks one town from a searchable list and passes the
 * choice back to a listener. newInstance stores the towns in the arguments Bundle, and
 * onViewCreated rebuilds them into SearchFilterListItem rows for FilterListAdapter. The SearchView
 * passes each query change to that adapter. A tapped row is sent with the request type to the set
 * callback, or else to a parent fragment that implements OnCitySelected, and then the dialog is
 * dismissed.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.databinding.FragmentGetCityDialogBinding
import app.quatenix.irangardiandroid.models.TownModel
import app.quatenix.irangardiandroid.ui.home.search.SearchFilterListItem
import unnamed.FilterListAdapter

class GetCityDialogFragment : DialogFragment() {

    /**
     * The callback lives only in a field, not in the arguments, so a fragment recreated by the
     * system has none and falls back to the parent fragment.
     */
    fun setCallback(callback: OnCitySelected){
        this.callback = callback
    }

    private var _binding: FragmentGetCityDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDismiss, while _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var idNameList: List<SearchFilterListItem>
    private lateinit var adapter: FilterListAdapter
    private var callback: OnCitySelected? = null

    interface OnCitySelected {
        fun onCitySelected(reqType: String, item: SearchFilterListItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGetCityDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Towns come from the arguments, not a load, so the progress view stays hidden.
        binding.progressFilterDialog.visibility = View.GONE
        val responseList = responseTown
        idNameList = responseList.map { item ->
            SearchFilterListItem(item.id, item.name)
        }
        // The adapter must be built before setupSearchView, whose listener uses it.
        setupRecyclerView()
        setupSearchView()
    }

    companion object {
        fun newInstance(reqType: String, towns: List<TownModel>): GetCityDialogFragment {
            val fragment = GetCityDialogFragment()
            val args = Bundle()
            args.putString("req_type", reqType)
            // Ids and names go into two parallel arrays at matching indices, and responseTown
            // rejoins them by position.
            args.putIntArray("ids", towns.map { it.id }.toIntArray())
            args.putStringArray("names", towns.map { it.name }.toTypedArray())
            fragment.arguments = args
            return fragment
        }
    }

    private val reqType: String
        get() = arguments?.getString("req_type") ?: ""

    private val responseTown: List<TownModel>
        get() {
            val ids = arguments?.getIntArray("ids") ?: intArrayOf()
            val names = arguments?.getStringArray("names") ?: arrayOf()
            // The ids array sets the count, so a missing name becomes "" and extra names are
            // dropped, e.g. ids [5,7] with names ["A"] gives (5,"A") and (7,"").
            return ids.indices.map { index ->
                TownModel(
                    ids[index],
                    names.getOrNull(index) ?: ""
                )
            }
        }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = FilterListAdapter(
            items = idNameList,
            isSelected = { false },
            onItemToggled = {},
            iconResId = R.drawable.ic_f_category,
            onSingleSelection = { item ->
                // Falls back to the parent fragment when no callback was set explicitly
                (callback ?: parentFragment as? OnCitySelected)?.onCitySelected(reqType, item)
                dismiss()
            }
        )
        binding.recyclerView.adapter = adapter
    }

    private fun setupSearchView() {
        binding.dialogSearchFilterSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling, since filtering
            // already runs on each text change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.applyFilter(newText ?: "")
                return true
            }
        })
    }
}
