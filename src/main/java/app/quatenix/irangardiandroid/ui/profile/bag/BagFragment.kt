/*
 * Shows a bag checklist screen with two segments: a default tree from the server and the user's
 * own custom lists. getBagData fetches the bag, marks each parent and child as checked when its id
 * is in user_Checks, and hands both trees to their adapters on the main thread. A checkbox change
 * reveals the submit button; submitChecks sends the ids from both adapters as one JSON array
 * string, and a successful send clears the adapters' selection sets. Adding, renaming or removing
 * a list, and removing an item, each call the API and then reload through getBagData.
 * showingCustom keeps the chosen segment across reloads, and callbacks that finish after the view
 * is destroyed check _binding before touching views.
 */
package app.quatenix.irangardiandroid.ui.profile.bag

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.quatenix.irangardiandroid.MainActivity
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.databinding.FragmentBagBinding
import app.quatenix.irangardiandroid.ui.profile.bag.bagModels.BagChecksRequestModel
import app.quatenix.irangardiandroid.ui.profile.bag.bagModels.BagMainModel
import app.quatenix.irangardiandroid.ui.profile.bag.bagModels.BagParentItemModel

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray

import retrofit2.Response

import unnamed.LoadingDialogFragment

/**
 * Acts as the listener for both adapters and for the add-list dialog, so every callback that
 * changes server data ends in getBagData.
 */
class BagFragment : Fragment() , BagSubItemAdapter.OnCheckboxChangedListener , DialogAddCustomBagList.OnCustomListAddedListener , BagMainAdapter.OnCustomListClickListener , BagSubItemAdapter.OnItemRemovedListener {

    /**
     * Rendering contract of fragment_bag:
     *  - [bagMainAdapter] -> recy_bag: the backend default checklist tree (todo_lists).
     *  - [bagCustomAdapter] -> recy_custom_bag: user-customisable lists (todo_custom) with
     *    add-list (DialogAddCustomBagList) / rename / remove.
     */
    private var _binding: FragmentBagBinding? = null
    /**
     * Shows the default tree in recy_bag; created lazily so it exists before onViewCreated
     * attaches it.
     */
    private val bagMainAdapter by lazy { BagMainAdapter() }
    /**
     * Built with true; this is the instance bound to recy_custom_bag and given the custom-list and
     * item-remove listeners.
     */
    private val bagCustomAdapter by lazy { BagMainAdapter( true) }
    private var is_show_my_list_clicked = false
    /**
     * Makes sure the submit button slides up only once per batch of changes; send_checks resets it
     * after a successful submit.
     */
    internal var is_sub_item_clicked = false
    /**
     * Last segment chosen; the reload callback in getBagData reads it so a refresh keeps the user
     * on the same segment.
     */
    internal var showingCustom = false
    /**
     * Throws if used after onDestroyView, so background paths check _binding first.
     */
    private val binding get() = _binding!!
    /**
     * Assigned from the IO coroutine; reading it before the first response arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var responseBag: Response<BagMainModel>

    /**
     * isChecked is ignored: the first change in a batch slides the submit button up, and later
     * changes do nothing until a successful submit resets the flag.
     */
    override fun onCheckboxChanged(isChecked: Boolean) {
        if (!is_sub_item_clicked) {
            is_sub_item_clicked = true
            (activity as? MainActivity)?.slideUpAndShow(binding.btnSubmit)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = FragmentBagBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * With no network only a toast is shown. Otherwise the request runs on IO and check states are
     * set on the model objects before any adapter sees them.
     */
    private fun getBagData() {
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            binding.progressBagDialog.visibility = View.VISIBLE
            // Uses the fragment's lifecycleScope rather than the view's, so the coroutine can
            // outlive the view; hence the _binding checks on the main thread below.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = RetrofitInstance.api.get_user_bag(
                        "Bearer ${TokenManager.getToken(requireContext())}"
                    )
                    responseBag = response
                    val data = response.body()
                    data?.let { model ->
                        val selectedIds = model.user_Checks.map { it.id }.toSet()
                        model.todoLists.forEach { parent ->
                            parent.isChecked = selectedIds.contains(parent.id)
                            parent.children.forEach { child ->
                                child.isChecked = selectedIds.contains(child.id)
                            }
                        }
                        if (model.todoCustom.isEmpty() == false) {
                            model.todoCustom.forEach { customParent ->
                                customParent.isChecked = selectedIds.contains(customParent.id)
                                customParent.children.forEach { child ->
                                    child.isChecked = selectedIds.contains(child.id)
                                }
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        // The view may have been destroyed while the request was running; in that
                        // case no views are touched.
                        _binding ?: return@withContext
                        binding.progressBagDialog.visibility = View.GONE
                        // Retrofit returns a null body for a non-2xx response, which leads to the
                        // error toast below.
                        val body = response.body()
                        if (body != null) {
                            bagMainAdapter.setDataList(body.todoLists)
                            binding.recyBag.requestLayout()
                            // Re-applies the current segment once the new list is in the
                            // adapter (the diff runs in the background), because showSegment reads
                            // bagCustomAdapter.itemCount to choose between the custom list and
                            // the empty text.
                            bagCustomAdapter.setDataList(body.todoCustom) { showSegment(showingCustom) }
                        } else {
                            Toast.makeText(context, "خطا در دریافت اطلاعات", Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: Exception) {
                    // Failures are only logged; the user sees the progress bar disappear but gets
                    // no message.
                    Log.i("frag_bag", e.toString())
                    withContext(Dispatchers.Main) {
                        _binding?.progressBagDialog?.visibility = View.GONE
                    }
                }
            }
        } else {
            Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called after the dialog adds a list or an item. Setting the flag before the reload makes the
     * setDataList callback apply showSegment(true), so the new entry is in view.
     */
    override fun onCustomListAdded() {
        showingCustom = true
        getBagData()
    }

    /**
     * Handles three separate type strings; any other value does nothing.
     */
    override fun onCustomListButtonClicked( model: BagParentItemModel, type: String) {

        if ( type == "add_sub_item" ) {
            val fragmentManager = childFragmentManager
            // The tag check stops a double tap from stacking a second add dialog.
            if ( fragmentManager.findFragmentByTag("AddCustomListDialog") == null ) {
                // "item" mode passes the parent list's name and id. showAddCustomListDialog,
                // for the top-level button, uses "list" with no parent.
                val dialog = DialogAddCustomBagList.newInstance(
                    "item",
                    model.name,
                    model.id
                )
                dialog.setOnCustomListAddedListener(this)
                dialog.show(fragmentManager, "AddCustomListDialog")
            }
        }

        if ( type == "rename_list" ){
            // Pre-fills the current name, puts the cursor at the end, and lays the field out right
            // to left.
            val titleInput = EditText(requireContext()).apply {
                setText(model.name)
                setSelection(text.length)
                layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
            AlertDialog.Builder(requireContext())
                .setTitle("تغییر نام لیست")
                .setView(titleInput)
                .setPositiveButton("ذخیره") { _, _ ->
                    val newName = titleInput.text.toString().trim()
                    // nothing to do for an empty or unchanged name
                    if (newName.isEmpty() || newName == model.name) return@setPositiveButton
                    // The token is read on the main thread before launching, while requireContext
                    // is still valid.
                    val token = TokenManager.getToken(requireContext())
                    // viewLifecycleOwner's scope is cancelled when the view is destroyed, so the
                    // result is dropped rather than shown on a dead view.
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            val response = withContext(Dispatchers.IO) {
                                RetrofitInstance.api.renameBagList(model.id, newName, "Bearer $token")
                            }
                            if (response.isSuccessful) {
                                Toast.makeText(context, "نام لیست تغییر کرد", Toast.LENGTH_SHORT).show()
                                getBagData()
                            } else {
                                Toast.makeText(context, "خطا در تغییر نام", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: CancellationException) {
                            // Rethrown so that a cancelled coroutine is not reported as a
                            // connection error toast.
                            throw e
                        } catch (e: Exception) {
                            Toast.makeText(context, "خطا در برقراری ارتباط", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                .setNegativeButton("انصراف",null)
                .show()
        }

        if ( type == "remove_list" ){
            // The positive button gets a null listener here because its real handler is attached
            // in the show listener.
            val dialog = AlertDialog.Builder(requireContext())
                .setMessage("لیست شخصی ${model.name} حذف شود؟ ")
                .setPositiveButton("حذف کردن",null)
                .setNegativeButton("انصراف", null)
                .create()

            // Dialog buttons and window exist only once the dialog is shown, so styling and click
            // handlers are set here.
            dialog.setOnShowListener {

                dialog.window?.setBackgroundDrawableResource(R.drawable.alert_dialog_bg)
                dialog.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
                val positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                val negativeBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)

                positiveBtn.setTextColor(requireContext().getColor(R.color.error_color))
                negativeBtn.setTextColor(requireContext().getColor(R.color.title_color))

                positiveBtn.setOnClickListener {
                    // The confirm dialog closes first, and a loading dialog covers the request
                    // until it finishes.
                    dialog.dismiss()

                    val loadingDialog = LoadingDialogFragment()
                    loadingDialog.show(childFragmentManager , "LoadingDialogFragment")
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            val api = RetrofitInstance.api
                            // Sends the list's id; the same endpoint is used for single items in
                            // onItemRemovedBtnClicked.
                            val response = api.removeCustomList(
                                "Bearer ${TokenManager.getToken(requireContext())}",
                                model.id
                            )

                            withContext(Dispatchers.Main) {
                                if ( response.isSuccessful ) {
                                    Toast.makeText(context, "لیست حذف شد", Toast.LENGTH_SHORT).show()
                                    loadingDialog.dismiss()
                                    getBagData()
                                } else {
                                    loadingDialog.dismiss()
                                    Toast.makeText(context, "خطا در حذف لیست", Toast.LENGTH_SHORT).show()
                                }
                            }
                        } catch (e: Exception) {
                            // Every outcome, including an exception, dismisses the loading dialog.
                            withContext(Dispatchers.Main) {
                                loadingDialog.dismiss()
                                Toast.makeText(context, "خطا در برقراری ارتباط", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                negativeBtn.setOnClickListener {
                    dialog.dismiss()
                }
            }
            dialog.show()
        }

    }

    /**
     * Adapters and listeners are attached before getBagData so the response lands in adapters
     * already bound to their RecyclerViews.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.hideBottomNavigationView()
        binding.recyBag.adapter = bagMainAdapter
        binding.recyBag.setHasFixedSize(true)
        binding.recyCustomBag.adapter = bagCustomAdapter
        binding.recyCustomBag.setHasFixedSize(true)
        (activity as? MainActivity)?.slideDownAndHide(binding.btnSubmit)
        bagMainAdapter.setOnCheckboxChangedListener(this)
        bagCustomAdapter.setOnCheckboxChangedListener(this)
        bagCustomAdapter.setOnCustomItemClickListener(this)
        bagCustomAdapter.setOnItemRemoveListener(this)
        getBagData()
        binding.segBagDefault.setOnClickListener { showSegment(false) }
        binding.segBagCustom.setOnClickListener { showSegment(true) }
        // Runs before the async load returns and resets showingCustom to false, so the first
        // reload shows the default segment.
        showSegment(false)
        binding.btnSubmit.setOnClickListener { submitChecks() }
        binding.btnAddCustomList.setOnClickListener { showAddCustomListDialog() }
    }

    /**
     * Switches segment styling, recycler visibility and hint text. Example: custom selected with 0
     * items → recy_custom_bag gone and the empty text shown.
     */
    internal fun showSegment(isCustom: Boolean) {
        // Returns quietly when called after the view is gone, such as from a late adapter
        // callback.
        val b = _binding ?: return
        showingCustom = isCustom
        val ctx = b.root.context
        b.segBagDefault.setBackgroundResource(if (isCustom) 0 else R.drawable.bg_segment_selected)
        b.segBagCustom.setBackgroundResource(if (isCustom) R.drawable.bg_segment_selected else 0)
        b.segBagDefault.setTextColor(if (isCustom) ctx.getColor(R.color.text_secondary) else Color.WHITE)
        b.segBagCustom.setTextColor(if (isCustom) Color.WHITE else ctx.getColor(R.color.text_secondary))
        binding.recyBag.visibility = if (isCustom) View.GONE else View.VISIBLE
        binding.sepRecyCustom.visibility = View.GONE
        // itemCount only reflects data the adapter has already applied, which is why getBagData
        // calls this from setDataList's callback.
        val customEmpty = bagCustomAdapter.itemCount == 0
        binding.recyCustomBag.visibility =
            if (isCustom && !customEmpty) View.VISIBLE else View.GONE
        binding.txtBagCustomEmpty.visibility =
            if (isCustom && customEmpty) View.VISIBLE else View.GONE
        binding.txtBagHint.text = if (isCustom)
            "لیست‌های شخصی شما: آیتم اضافه کنید، تیک بزنید و ذخیره کنید."
        else
            "وسایل پیشنهادی اپ نمونه برای سفر؛ موارد آماده را تیک بزنید و ذخیره کنید."
    }

    private fun showAddCustomListDialog() {
        val fm = childFragmentManager
        if (fm.findFragmentByTag("AddCustomListDialog") == null) {
            // Uses "list" mode with no parent, unlike the "item" mode in
            // onCustomListButtonClicked.
            val dialog = DialogAddCustomBagList.newInstance("list")
            dialog.setOnCustomListAddedListener(this)
            dialog.show(fm, "AddCustomListDialog")
        }
    }

    /**
     * Removes one custom item with the same endpoint used for whole lists, then reloads on
     * success.
     */
    override fun onItemRemovedBtnClicked(itemId: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val api = RetrofitInstance.api
                val response = api.removeCustomList(
                    "Bearer ${TokenManager.getToken(requireContext())}",
                    itemId
                )
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Toast.makeText(context, "مورد حذف شد", Toast.LENGTH_SHORT).show()
                        getBagData()
                    } else {
                        Toast.makeText(context, "خطا در حذف مورد", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "خطا در برقراری ارتباط", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Merges each adapter's selected and removed ids and removes duplicates within each adapter.
     * Example: main selected [1, 2], removed [2, 5] → [1, 2, 5]; custom selected [9] → payload
     * "[1, 2, 5, 9]".
     */
    private fun submitChecks() {
        val newSelectedIds = bagMainAdapter.getAllSelectedIds()
        val newRemovedIds = bagMainAdapter.getAllRemovedIds()
        val tempMainList = (newSelectedIds + newRemovedIds).toSet().toList()
        val newSelectedCustomIds = bagCustomAdapter.getAllSelectedIds()
        val newRemovedCustomIds = bagCustomAdapter.getAllRemovedIds()
        val tempCustomList = (newSelectedCustomIds + newRemovedCustomIds).toSet().toList()
        // The two adapters' lists are joined without removing duplicates, so an id reported by
        // both adapters is sent twice.
        val userChecks = JSONArray(tempMainList + tempCustomList).toString()
        // Without a network connection the submit does nothing and shows no message.
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            binding.progressSendData.visibility = View.VISIBLE
            // Blocks repeat taps while a send is in flight; send_checks makes the button clickable
            // again on every path.
            binding.btnSubmit.isClickable = false
            lifecycleScope.launch(Dispatchers.IO) {
                send_checks( userChecks )
            }
        }
    }

    /**
     * Called on IO. The request runs there, and UI updates switch to the main thread.
     */
    suspend private fun send_checks( userChecks : String  ) {
        try {
            val api = RetrofitInstance.api
            val data = BagChecksRequestModel(userChecks)
            val response = api.bag_checks(data,"Bearer ${TokenManager.getToken(requireContext())}" )
            withContext(Dispatchers.Main) {
                _binding ?: return@withContext
                binding.progressSendData.visibility = View.GONE
                binding.btnSubmit.isClickable = true
                if (response.isSuccessful) {
                    Toast.makeText(context, "اطلاعات ثبت شد", Toast.LENGTH_SHORT).show()
                    // Clearing the sets means the next submit sends only later changes; hiding the
                    // button and resetting the flag lets the next checkbox change show it again.
                    bagMainAdapter.subAdapters.forEach { it.clearSelectionSets() }
                    bagCustomAdapter.subAdapters.forEach { it.clearSelectionSets() }
                    (activity as? MainActivity)?.slideDownAndHide(binding.btnSubmit)
                    is_sub_item_clicked = false
                } else {
                    Toast.makeText(context, "خطا در ارسال اطلاعات", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            // On an exception the progress bar and the button are restored through null-safe
            // calls, since the view may already be gone.
            withContext(Dispatchers.Main) {
                _binding?.progressSendData?.visibility = View.GONE
                _binding?.btnSubmit?.isClickable = true
                Toast.makeText(context, "خطا در ارسال اطلاعات", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding is what the coroutine paths check; the bottom navigation hidden in
        // onViewCreated is shown again.
        _binding = null
        (activity as? MainActivity)?.showBottomNavigationView()
    }
}
