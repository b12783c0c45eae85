/*
 * Collects the sign-up details for a new account, checks the chosen username against the server
 * while the user types, and submits the full form. The username check waits until typing pauses:
 * text changes reset a delayed callback on a main-thread Handler, and the callback calls
 * api_check_username. A server-accepted username is kept in username_input, and the submit handler
 * sends the form only when that value still matches the field. Both network calls run on the IO
 * dispatcher and switch to Main to update the binding, and the submit handler navigates onward
 * after a successful sign-up.
 */
package app.quatenix.irangardiandroid.ui.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.quatenix.irangardiandroid.Analytics
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.databinding.FragmentSignupGetInfoBinding
import app.quatenix.irangardiandroid.ui.login.loginApi.RetrofitInstanceLogin
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpCheckUsernameRequestModel
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpUserInfoRequestModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The fragment receives a "login_cert" string argument, which is pre-filled into either the mobile
 * or the email field. It saves a returned token through TokenManager when sign-up succeeds.
 */
class SignupGetInfoFragment : Fragment() {


    /**
     * Holds the view binding only between onCreateView and onDestroyView. Code that may run after
     * the view is gone reads _binding with safe calls instead of using binding.
     */
    private var _binding: FragmentSignupGetInfoBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView, because the backing field is
     * null then.
     */
    private val binding get() = _binding!!

    /**
     * Set from the fragment arguments in onViewCreated. It decides which contact field
     * set_user_cert fills and locks, and it is sent with the sign-up request.
     */
    private var login_cert = "";
    /**
     * Counts the fields that check_edts found blank. Only validateField increments it, and
     * check_edts resets it to zero before each pass.
     */
    private var empty_edts = 0
    /**
     * Holds the last username the server accepted with a 200 response, trimmed. It is reset to ""
     * on every other outcome, so the submit handler treats a non-empty value that equals the
     * current field text as "already checked".
     */
    private var username_input = ""


    /**
     * Both are created in onViewCreated and are lateinit, so onDestroyView depends on
     * onViewCreated having run first.
     */
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable


    /**
     * Validates the username locally, then asks the server whether it is available. The result
     * appears in the layout's error slot, either as an error or as an accent-coloured
     * confirmation. It is called by the debounce runnable and directly by the submit handler.
     */
    private fun api_check_username() {
        if (!binding.edtUsername.text.isNullOrEmpty()) {
            // The length is measured on the untrimmed text, but the value sent to the server is
            // trimmed. For example, "ab " passes this check and is sent as "ab".
            if (binding.edtUsername.text!!.length < 3) {
                username_input = ""
                var included = binding.edtUsernameLy
                included.error = "نام کاربری نمی تواند کمتر از 3 حرف باشد"
                included.setErrorIconDrawable(included.context.getDrawable(R.drawable.circle_error_24))
                included.setErrorTextColor(ContextCompat.getColorStateList(included.context, R.color.error_color))
                included.setHintTextColor(ContextCompat.getColorStateList(included.context, R.color.error_color))
                included.setErrorIconTintList(ContextCompat.getColorStateList(included.context, R.color.error_color))
                included.setBoxStrokeErrorColor(ContextCompat.getColorStateList(included.context, R.color.error_color))
            } else if (binding.edtUsername.text!!.length >= 3) {
                // With no connection, only a toast is shown, and username_input keeps whatever
                // value it had before.
                if (NetworkUtil.isNetworkAvailable(requireContext())) {

                    val username = binding.edtUsername.text!!.trim().toString()


                    binding.edtUsernameLy.error = null
                    binding.progressSignupUsername.visibility = View.VISIBLE


                    val check_model = SignUpCheckUsernameRequestModel(
                        username,
                    )
                    // The work is tied to the view lifecycle, so the request is cancelled when the
                    // view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            val response = RetrofitInstanceLogin.apiLogin.sign_up_check_username(
                                check_model
                            )

                            // switch to Main to update UI (use withContext to suspend until UI update completes)
                            withContext(Dispatchers.Main) {

                                // Hides the spinner before branching, so it is hidden for every
                                // status code.
                                binding.progressSignupUsername.visibility = View.INVISIBLE

                                // The status is read from the raw OkHttp response. 200 means the
                                // name is available, 422 means it is taken, and any other code is
                                // shown as a request error.
                                if (response.raw().code == 200) {
                                    Log.i("signup_info", "username success log")
                                    // Stores the trimmed name that was actually sent, not the live
                                    // field text, so later edits make the submit check fail until
                                    // a new check succeeds.
                                    username_input = username

                                    var included = binding.edtUsernameLy
                                    included.error = null
                                    // The confirmation reuses the error slot, so the accent colour
                                    // is applied to the error text, icon, hint and stroke below.
                                    // This stops it from looking like an error.
                                    included.error = "نام کاربری معتبر است"
                                    included.setErrorIconDrawable(included.context.getDrawable(R.drawable.check_circle_24))
                                    included.setErrorTextColor(ContextCompat.getColorStateList(included.context, R.color.accent))
                                    included.setHintTextColor(ContextCompat.getColorStateList(included.context, R.color.accent))
                                    included.setDefaultHintTextColor(
                                        ContextCompat.getColorStateList(
                                            included.context,
                                            R.color.accent
                                        )
                                    )
                                    included.setErrorIconTintList( ContextCompat.getColorStateList(
                                        included.context,
                                        R.color.accent
                                    ))
                                    included.setBoxStrokeErrorColor(ContextCompat.getColorStateList(
                                        included.context,
                                        R.color.accent
                                    ) )
                                } else if (response.raw().code == 422) {
                                    // Clearing the stored name here means a later submit will
                                    // trigger another check rather than send a taken name.
                                    username_input = ""
                                    var included = binding.edtUsernameLy
                                    included.error = "این نام کاربری وجود دارد"
                                    included.setErrorIconDrawable(included.context.getDrawable(R.drawable.circle_error_24))
                                    included.setErrorTextColor(
                                        ContextCompat.getColorStateList(
                                            included.context,
                                            R.color.error_color
                                        )
                                    )
                                    included.setHintTextColor(
                                        ContextCompat.getColorStateList(
                                            included.context,
                                            R.color.error_color
                                        )
                                    )
                                    included.setErrorIconTintList(
                                        ContextCompat.getColorStateList(
                                            included.context,
                                            R.color.error_color
                                        )
                                    )
                                    included.setBoxStrokeErrorColor(ContextCompat.getColorStateList(
                                        included.context,
                                        R.color.error_color
                                    ))

                                    // handle conflict (username exists)
                                } else {
                                    username_input = ""
                                    var included = binding.edtUsernameLy
                                    included.error = "خطا در ارسال درخواست"
                                    included.setErrorIconDrawable(included.context.getDrawable(R.drawable.circle_error_24))
                                    included.setErrorTextColor(ContextCompat.getColorStateList(included.context, R.color.error_color))
                                    included.setHintTextColor(ContextCompat.getColorStateList(included.context, R.color.error_color))
                                    included.setErrorIconTintList(ContextCompat.getColorStateList(included.context, R.color.error_color))
                                    included.setBoxStrokeErrorColor(ContextCompat.getColorStateList(included.context, R.color.error_color))

                                    // generic error
                                }
                            }
                        } catch (e1: Exception) {
                            //catch error for username request
                            Log.i("signup_info", "username catch : $e1")
                            // Network or parsing failures also clear the stored name. Safe calls
                            // are used because the view may already be gone when this runs.
                            withContext(Dispatchers.Main) {
                                username_input = ""
                                _binding?.progressSignupUsername?.visibility = View.INVISIBLE
                                _binding?.edtUsernameLy?.error = "خطا در ارسال درخواست"
                            }

                        }
                    }
                } else {
                    // No internet

                    Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show()

                }
            }


        } else {
            // An empty field is reported at once, without a network call.
            username_input = ""
            binding.edtUsernameLy.error = "یک نام کاربری انتخاب کنید"
        }
    }

    /**
     * Runs validateField on each of the five required fields, with no early exit, so every blank
     * field shows its error at once. It returns true only if the counter is still zero afterwards.
     */
    private fun check_edts(): Boolean {
        empty_edts = 0
        validateField(
            binding.edtName,
            binding.edtNameLy,
            "نام خود را وارد کنید"
        )
        validateField(
            binding.edtFamily,
            binding.edtFamilyLy,
            "نام خود را وارد کنید"
        )
        validateField(
            binding.edtMobile,
            binding.edtMobileLy,
            "شماره همراه خود را وارد کنید"
        )
        validateField(
            binding.edtEmail,
            binding.edtEmailLy,
            "ایمیل خود را وارد کنید"
        )


        validateField(
            binding.edtPassword,
            binding.edtPasswordLy,
            "یک رمز عبور برای حساب خود وارد کنید"
        )

        return empty_edts == 0


    }

    /**
     * Checks the password rules in order and returns false at the first failure. The length error
     * goes on the password layout, and the mismatch error goes on the confirm layout.
     */
    private fun check_pass(): Boolean {
        // Both trimmed values must be shorter than 8 for this branch. For example, "abc" with a
        // 9-character confirm skips it and is then caught as a mismatch.
        if (binding.edtPassword.text!!.trim().length < 8 && binding.edtPasswordConfirm.text!!.trim().length < 8) {
            var included = binding.edtPasswordLy
            included.error = "رمز عبور باید حداقل 8 حرف باشد"
            included.setErrorTextColor( ContextCompat.getColorStateList(included.context, R.color.error_color))
            included.setHintTextColor( ContextCompat.getColorStateList(included.context, R.color.error_color))
            included.setErrorIconTintList( ContextCompat.getColorStateList(included.context, R.color.error_color))
            included.setBoxStrokeErrorColor( ContextCompat.getColorStateList(included.context, R.color.error_color))
            return false
        } else if (binding.edtPassword.text!!.toString()
                .trim() != binding.edtPasswordConfirm.text!!.toString().trim()
        ) {
            var included = binding.edtPasswordConfirmLy
            included.error = "تکرار رمز عبور با رمز عبور یکسان نمی باشد"
            included.setErrorTextColor(ContextCompat.getColorStateList(included.context, R.color.error_color))
            included.setHintTextColor(ContextCompat.getColorStateList(included.context, R.color.error_color))
            included.setErrorIconTintList(ContextCompat.getColorStateList(included.context, R.color.error_color))
            included.setBoxStrokeErrorColor( ContextCompat.getColorStateList(included.context, R.color.error_color))
            return false
        } else {
            // Both errors are cleared only when both rules pass.
            binding.edtPasswordLy.error = null
            binding.edtPasswordConfirmLy.error = null
            return true
        }
    }

    /**
     * Pre-fills the contact value that the user arrived with and disables that field so it cannot
     * be edited. For example, "0912..." goes into mobile, and any other value, including an absent
     * argument turned into the string "null", goes into email.
     */
    private fun set_user_cert() {
        if (login_cert.startsWith("09")) {
            binding.edtMobile.setText(login_cert)
            binding.edtMobileLy.isEnabled = false
        } else {
            binding.edtEmail.setText(login_cert)
            binding.edtEmailLy.isEnabled = false
        }

    }


    /**
     * Marks a single field as missing when its trimmed text is empty, and adds one to empty_edts.
     * Otherwise it clears the error and sets the error text colour to gray. It assumes the field's
     * text is non-null.
     */
    private fun validateField(field: TextInputEditText, layout: TextInputLayout, errorMessage: String) {
        val text = field.text!!.trim()
        if (text.isEmpty()) {
            empty_edts++
            layout.error = errorMessage
            layout.setErrorIconDrawable(layout.context.getDrawable(R.drawable.circle_error_24))
            layout.setErrorTextColor(ContextCompat.getColorStateList(layout.context, R.color.error_color))
            layout.setHintTextColor(ContextCompat.getColorStateList(layout.context, R.color.error_color))
            layout.setErrorIconTintList(ContextCompat.getColorStateList(layout.context, R.color.error_color))
            layout.setBoxStrokeErrorColor(ContextCompat.getColorStateList(layout.context, R.color.error_color))
        } else {
            layout.error = null
            layout.setErrorTextColor(ContextCompat.getColorStateList(requireContext(), R.color.gray))

        }
    }


    /**
     * Inflates the binding without attaching it to the container, as fragments require.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSignupGetInfoBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Removes any pending username check before the binding is cleared, so a delayed callback
     * cannot run against a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(runnable)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Calling toString() on a null String? gives "null", so login_cert is never null.
        login_cert = arguments?.getString("login_cert").toString()

        set_user_cert()


        // Initialize Handler and Runnable
        handler = Handler(Looper.getMainLooper())
        // A single runnable instance is reused, so removeCallbacks(runnable) cancels the pending
        // check it posted.
        runnable = Runnable { api_check_username() }


        // Debounces the username check. Each edit cancels the pending call, and afterTextChanged
        // schedules a new one, so typing "abcd" quickly results in one request about 2 seconds
        // after the last keystroke.
        binding.edtUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                handler.removeCallbacks(runnable)
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // This is where you know every letter change
                handler.removeCallbacks(runnable)
            }

            override fun afterTextChanged(p0: Editable?) {
                handler.postDelayed(runnable, 2000)
            }

        })


        // The submit flow has three steps: local validation, username confirmation, and then the
        // sign-up request.
        binding.btnSubmit.setOnClickListener {
            // The non-short-circuit `and` runs check_pass even when check_edts fails, so errors
            // for blank fields and for the password appear together.
            if (check_edts() and check_pass()) {
                // If the confirmed name is missing or differs from the current trimmed text, the
                // handler cancels the debounce, runs an immediate check and stops. The user must
                // press submit again once the check succeeds.
                if (username_input.isEmpty() || username_input != binding.edtUsername.text.toString().trim()) {
                    handler.removeCallbacks(runnable)
                    api_check_username()
                    return@setOnClickListener
                }

                if (NetworkUtil.isNetworkAvailable(requireContext())) {

                    
                    // Disables the button and swaps its text for the spinner, which prevents a
                    // second submission while the request is in flight.
                    binding.progressSignupSubmit.visibility = View.VISIBLE
                    binding.btnSubmit.text = ""
                    binding.btnSubmit.isEnabled = false

                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            // The trimmed password and confirm values are sent with the stored
                            // username_input. They are not sent with the field text, because the
                            // check above already ensured that the two match.
                            val signupResponse = RetrofitInstanceLogin.apiLogin.sign_up_user_info(
                                SignUpUserInfoRequestModel(
                                    binding.edtName.text.toString().trim(),
                                    binding.edtFamily.text.toString().trim(),
                                    binding.edtMobile.text.toString().trim(),
                                    binding.edtEmail.text.toString().trim(),
                                    username_input,
                                    binding.edtPassword.text.toString().trim(),
                                    binding.edtPasswordConfirm.text.toString().trim(),
                                    login_cert
                                )
                            )

                            Log.i("signup_info",signupResponse.raw().toString())

                            // The button is restored before the outcome is handled, so it is
                            // usable again after both success and failure.
                            withContext(Dispatchers.Main) {

                                binding.progressSignupSubmit.visibility = View.INVISIBLE
                                binding.btnSubmit.isEnabled = true
                                binding.btnSubmit.text = "تکمیل ثبت نام"

                                if(signupResponse.isSuccessful)
                                {
                                    Toast.makeText(context, "ثبت نام شما با موفقیت انجام شد",Toast.LENGTH_LONG).show()

                                    // The token is read through the `0` and original properties of
                                    // the response body. It is saved only when the body and both
                                    // properties are present.
                                    val token = signupResponse.body()?.`0`?.original

                                    if (token != null) {
                                        TokenManager.saveToken(requireContext(), token)
                                    }

                                    Analytics.event("sign_up", mapOf("method" to "mobile"))

                                    //get token
                                    val  preftoken = TokenManager.getToken(requireContext())
                                    Log.i("signup_info", "token saved: ${preftoken != null}")

                                    // Navigation happens whether or not a token was saved.
                                    findNavController().navigate(R.id.action_signupGetInfoFragment_to_signupGetUserFavActs)


                                }
                                else
                                {
                                    // For 422, the error body is parsed as JSON. The "messgae" key
                                    // is tried first, then "message", then a built-in fallback
                                    // text. Parse errors are only printed, so no toast appears in
                                    // that case.
                                    if (signupResponse.raw().code == 422)
                                    {
                                        try
                                        {
                                            val errorText = signupResponse.errorBody()!!.string()

                                            val json = JSONObject(errorText)

                                            val messageToShow = json.optString("messgae", json.optString("message", "اطلاعات وارد شده معتبر نیست"))

                                            Toast.makeText(context, messageToShow, Toast.LENGTH_LONG).show()
                                        }
                                        catch (parsingError: Exception)
                                        {
                                            parsingError.printStackTrace()
                                        }



                                    }
                                    else {Toast.makeText(context, "خطا در ارسال درخواست", Toast.LENGTH_SHORT).show()}


                                }

                            }
                        }
                        catch (e: Exception) {

                            // Reached on network errors, including exceptions from the request
                            // call. Safe access to the binding is used because the view may be
                            // gone.
                            Log.i("signup_info",e.toString())
                            withContext(Dispatchers.Main) {

                                val binding = _binding
                                binding?.progressSignupSubmit?.visibility = View.INVISIBLE
                                binding?.btnSubmit?.isEnabled = true
                                binding?.btnSubmit?.text = "تکمیل ثبت نام"

                                Toast.makeText(
                                    context,
                                    "خطا در برقراری ارتباط با سرور",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else {
                    // No internet
                    Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show()
                }
            }
        }


    }


}
