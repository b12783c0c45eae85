/*
 * Shows a grid of sub-activities fetched from the API and lets the user pick at least three before
 * finishing signup. One lazily created adapter holds both the fetched list and the user's
 * selections, so the initial fetch and the submit click share its state. On submit, the selections
 * are joined into one string and sent with the stored token. A 201 reply opens MainActivity in a
 * fresh task, and any other result restores the button and shows an error toast.
 */
package app.quatenix.irangardiandroid.ui.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.quatenix.irangardiandroid.AppFont
import app.quatenix.irangardiandroid.MainActivity
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.adapters.ActivitiesMultiSelectAdapter
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.databinding.FragmentSignupGetUserFavActsBinding
import app.quatenix.irangardiandroid.models.SubActivitiesModel
import app.quatenix.irangardiandroid.ui.login.loginApi.RetrofitInstanceLogin
import app.quatenix.irangardiandroid.ui.login.loginModels.UserInfoStoreActivitiesRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class SignupGetUserFavActs : Fragment() {
    private var _binding: FragmentSignupGetUserFavActsBinding? = null
    /**
     * This getter throws if _binding is null, so it is only safe between onCreateView and the
     * view's destruction.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only inside the IO coroutine, so reading it before the fetch succeeds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var responseSubActivities: Response<List<SubActivitiesModel>>
    /**
     * Lazy creation gives one adapter instance for the fragment, so selections made in the grid
     * are still there when submit reads them.
     */
    private val activitiesAdapter: ActivitiesMultiSelectAdapter by lazy {
        ActivitiesMultiSelectAdapter()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSignupGetUserFavActsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The adapter is attached before any data arrives, so the grid starts empty. The span
        // count is set only if the layout is a GridLayoutManager; any other manager keeps its own
        // layout.
        binding.recyAttractions.adapter = activitiesAdapter
        (binding.recyAttractions.layoutManager as? GridLayoutManager)
            ?.spanCount = AppFont.gridSpan(requireContext(), 170)
        binding.recyAttractions.setHasFixedSize(true)

        // The request runs on IO, and the adapter update hops back to Main. A null body becomes an
        // empty list. A thrown exception is only logged, and the grid stays empty.
        lifecycleScope.launch(Dispatchers.IO) {
            try {

                responseSubActivities = RetrofitInstance.api.getSubActivities()

                withContext(Dispatchers.Main) {

                    activitiesAdapter.setDataList(responseSubActivities.body() ?: emptyList())
                }
            } catch (e: Exception) {

                Log.i("main_frag_scope_exc",e.toString())

            }
        }


        binding.btnSubmit.setOnClickListener {

            // Submitting needs at least three selected items; with fewer, only a toast is shown
            // and nothing is sent.
            if(activitiesAdapter.getSelectedItems().size<3) {
                Toast.makeText(
                    binding.btnSubmit.context,
                    "لطفا حداقل 3 مورد انتخاب کنید",
                    Toast.LENGTH_SHORT
                ).show()

            }
            else{
                // Each selected item's string form is joined with ", ", so items A, B and C become
                // "A, B, C".
                val selectedSubACtivities = activitiesAdapter.getSelectedItems().joinToString(", ")
                Log.i("getUserFav",selectedSubACtivities)

            // This check runs before the button is disabled, so an offline tap leaves the UI
            // untouched.
            if (!NetworkUtil.isNetworkAvailable(requireContext())) {

                Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Hiding the label and disabling the button blocks double submission while the
            // progress bar shows; both outcomes below restore them.
            binding.progressSignupSubmit.visibility = View.VISIBLE
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.text = ""
            lifecycleScope.launch(Dispatchers.IO) {

                try {
                    // The stored token is sent with a "Bearer " prefix, and the joined selection
                    // goes both as the first argument and inside the request model.
                    var token=TokenManager.getToken(requireContext())
                    val response =
                        RetrofitInstanceLogin.apiLogin.sign_up_user_store_activities(
                            selectedSubACtivities,
                            UserInfoStoreActivitiesRequestModel(selectedSubACtivities),
                            "Bearer "+token
                        )

                    Log.i("signup_info", response.raw().toString())


                    withContext(Dispatchers.Main) {

                        binding.progressSignupSubmit.visibility = View.INVISIBLE
                        binding.btnSubmit.isEnabled = true
                        binding.btnSubmit.text = "اتمام ثبت نام"
                        // Only 201 counts as success; any other status, even 200, falls to the
                        // error toast.
                        if (response.code() == 201) {


                            Toast.makeText(context, "اطلاعات شما ثبت شد, خوش آمدید", Toast.LENGTH_LONG)
                                .show()

                            val intent = Intent(requireContext(), MainActivity::class.java).apply {
                                // Clearing the task removes the signup screens, so Back from
                                // MainActivity cannot return here.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                            startActivity(intent)

                        }
                        else {
                            Toast.makeText(context, "خطا در ارسال درخواست", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                } catch (e: Exception) {
                    Log.i("signup_info", e.toString())
                    // Toast gets the nullable context rather than requireContext(), so it does not
                    // throw if the fragment is detached.
                    withContext(Dispatchers.Main) {
                        // The view may already be gone when the request fails
                        _binding?.let { b ->
                            b.progressSignupSubmit.visibility = View.INVISIBLE
                            b.btnSubmit.isEnabled = true
                            b.btnSubmit.text = "اتمام ثبت نام"
                        }
                        Toast.makeText(
                            context,
                            "خطا در برقراری ارتباط با سرور",
                            Toast.LENGTH_SHORT
                        ).show()
                    }


                }

            }

        }
    }
    }
}
