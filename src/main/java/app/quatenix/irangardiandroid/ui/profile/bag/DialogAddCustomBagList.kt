/*
 * Shows a dialog where the user types a name and sends it to the server, either as a new custom
 * bag list or as a new item under an existing list, depending on the "add_type" argument.
 * newInstance packs the mode, list name and list id into fragment arguments, and the getters read
 * them back with defaults. The add button checks the trimmed text and connectivity, shows a
 * progress indicator and sends the request on an IO coroutine. The result is handled on the main
 * thread: success notifies the listener, shows a toast and dismisses, while failure restores the
 * button.
 */
package app.quatenix.irangardiandroid.ui.profile.bag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import app.quatenix.irangardiandroid.AppFont
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.databinding.DialogAddCustomBagListBinding
import app.quatenix.irangardiandroid.ui.profile.bag.bagModels.BagAddCustomListRequestModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DialogAddCustomBagList : DialogFragment() {
    private var _binding: DialogAddCustomBagListBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    interface OnCustomListAddedListener {
        fun onCustomListAdded()
    }
    private var _listener: OnCustomListAddedListener? = null

    /**
     * An explicitly set listener takes priority. Without one, the parent fragment is used if it
     * implements the interface; otherwise the success callback is skipped.
     */
    private val listener: OnCustomListAddedListener?
        get() = _listener ?: (parentFragment as? OnCustomListAddedListener)

    fun setOnCustomListAddedListener(listener: OnCustomListAddedListener) {
        _listener = listener
    }
    companion object {


        /**
         * listName only appears in the item title, while listId goes into the request body, so a
         * call that omits it sends 0.
         */
        fun newInstance(addType: String,listName:String="",listId:Int =0): DialogAddCustomBagList{
            val dialog = DialogAddCustomBagList()
            val args = Bundle()
            args.putString("add_type", addType)
            args.putString("list_name", listName)
            args.putInt("list_id", listId)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Any value other than "list" or "item" leaves the title and hint unset and shows no success
     * toast, yet the request is still sent.
     */
    val add_type: String
        get() = arguments?.getString("add_type") ?: "list"

    val list_name: String
        get() = arguments?.getString("list_name") ?: ""

    /**
     * getInt also yields 0 when the key is absent, so a missing id and the default look the same.
     */
    val list_id: Int
        get() = arguments?.getInt("list_id") ?: 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogAddCustomBagListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val window = dialog.window
            val density = resources.displayMetrics.density
            // The width comes from AppFont.dialogWidth and the height wraps the content. This is
            // set in onStart because the dialog's window exists by then.
            window?.setLayout(AppFont.dialogWidth(requireContext()), WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawableResource(R.drawable.alert_dialog_bg)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //title
        if(add_type == "list"){
            binding.txtTitle.text = "اضافه کردن لیست جدید"
            binding.edtListNameLy.hint = "نام لیست"
        }
        if(add_type == "item"){
            binding.txtTitle.text = "اضافه کردن مورد جدید به ${list_name}"
            binding.edtListNameLy.hint = "نام مورد"
        }



        //button click
        binding.btnAdd.setOnClickListener { vAdd ->
            if (!(binding.edtListName.text.toString().trim() == "")) {

                // When offline, only a toast is shown. The progress state is untouched, and any
                // earlier field error stays.
                if ((NetworkUtil.isNetworkAvailable(requireContext()))) {
                    binding.edtListNameLy.error = null
                    binding.progressAdd.visibility = View.VISIBLE
                    binding.btnAdd.text = ""
                    // Clicks stay blocked while the request is pending so one tap sends one
                    // request. Only a non-successful response or a failed request turns clicks back on.
                    binding.btnAdd.isClickable = false

                    lifecycleScope.launch(Dispatchers.IO) {

                        try {
                            val token = TokenManager.getToken(requireContext())
                            // The body carries the trimmed name and list_id, and the token goes in
                            // as a Bearer header. An error status does not throw and is handled by
                            // isSuccessful below, while a thrown failure lands in the catch.
                            val response = RetrofitInstance.api.addMewBagCustomList(
                                BagAddCustomListRequestModel(binding.edtListName.text?.trim().toString(),list_id ),
                                "Bearer $token"
                            )

                                // Views and toasts must be touched on the main thread, so the
                                // result is handled after switching back from IO.
                                withContext(Dispatchers.Main) {
                                    if (response.isSuccessful) {
                                        // The listener is called before dismiss so the caller can
                                        // refresh its data while the dialog closes.
                                        listener?.onCustomListAdded()
                                        if (add_type == "list")
                                            Toast.makeText(context, "لیست جدید اضافه شد", Toast.LENGTH_SHORT)
                                                .show()
                                        if (add_type == "item")
                                            Toast.makeText(context, "مورد جدید اضافه شد", Toast.LENGTH_SHORT)
                                                .show()
                                        dismiss()
                                    } else {
                                        binding.progressAdd.visibility = View.GONE
                                        binding.btnAdd.text = "افزودن"
                                        binding.btnAdd.isClickable = true
                                        Toast.makeText(context, "خطا در اضافه کردن", Toast.LENGTH_SHORT)
                                            .show()

                                    }
                                }

                        }catch (e:Exception){
                            // a failed request restores the button so the user can try again
                            withContext(Dispatchers.Main) {
                                // Null-safe access is used here because the view or context may
                                // already be gone when a failure arrives.
                                _binding?.let { b ->
                                    b.progressAdd.visibility = View.GONE
                                    b.btnAdd.text = "افزودن"
                                    b.btnAdd.isClickable = true
                                }
                                context?.let { ctx ->
                                    Toast.makeText(ctx, "خطا در اضافه کردن", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }
                    }

                } else {
                    Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show()
                }
            } else
                binding.edtListNameLy.error = "لطفا یک نام برای لیست خود وارد کنید"
        }
        // Closing sends nothing and does not call the listener.
        binding.btnDismiss.setOnClickListener { vDismiss ->
            dismiss()}





    }

}
