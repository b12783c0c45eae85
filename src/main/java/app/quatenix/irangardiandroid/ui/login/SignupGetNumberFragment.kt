/*
 * Collects a phone number or email for signup, checks that the terms box is ticked and that the
 * input has a valid format, and sends it to the signup endpoint. onViewCreated wires the login
 * link, the terms text and the submit button. onSubmitClicked validates the input and passes it to
 * api_signup, which runs the request on an IO coroutine and switches to the main thread to update
 * the view. The terms checkbox is shared state: it dims the submit button, blocks submission while
 * unticked, and gets ticked by the policy sheet's accept callback.
 */
package app.quatenix.irangardiandroid.ui.login

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.databinding.FragmentSignupGetNumberBinding
import app.quatenix.irangardiandroid.ui.login.loginApi.RetrofitInstanceLogin
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpRequestModel
import app.quatenix.irangardiandroid.ui.more.PrivacyPolicySheet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.regex.Pattern

class SignupGetNumberFragment : Fragment(), PrivacyPolicySheet.Listener {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; code that may run after
     * the view is gone reads this nullable field instead of binding.
     */
    private var _binding: FragmentSignupGetNumberBinding? = null
    /**
     * Throws if used while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentSignupGetNumberBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field here keeps the binding from outliving the destroyed view; later
        // callbacks then see null and skip their UI updates.
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.txtLogin.setOnClickListener{
            navigateToLogin(it)
        }

        setupTerms()

        binding.btnSubmit.setOnClickListener{
            onSubmitClicked(it)
        }


    }

    /**
     * Called by the policy sheet on acceptance and may arrive when no view exists, hence the
     * null-safe access; ticking the box also fires the checked listener, which restores the
     * button's full opacity.
     */
    override fun onPolicyAccepted() {
        _binding?.chkTerms?.isChecked = true
    }

    fun navigateToLogin(view: View) {
        findNavController()
            .navigate(
                R.id.action_signupGetNumberFragment_to_loginFragment, null, null
            )
    }

    private fun setupTerms() {
        val ctx = requireContext()
        // Only the leading phrase of this sentence, from index 0 to 35, becomes a link; the rest
        // stays plain text.
        val parts = SpannableString("شرایط استفاده از خدمات و حریم خصوصی را خوانده\u200cام و می\u200cپذیرم")
        // فقط «شرایط استفاده از خدمات و حریم خصوصی» قابل کلیک باشه:
        val start = 0
        val end = 35
        // The span opens the policy sheet on tap and draws the linked phrase in the accent colour
        // with an underline.
        parts.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) { openPolicy() }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ctx.getColor(R.color.accent)
                ds.isUnderlineText = true
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.txtTerms.text = parts
        // LinkMovementMethod is needed for the ClickableSpan to receive taps at all.
        binding.txtTerms.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the tapped link from being shaded.
        binding.txtTerms.highlightColor = 0

        // دکمه تا تیک نخورده کم‌رنگ
        binding.chkTerms.setOnCheckedChangeListener { _, checked ->
            binding.btnSubmit.alpha = if (checked) 1f else 0.5f
        }
        // The listener fires only on later changes, so the starting opacity is set here from the
        // current state, for example a box already ticked when the view was restored.
        binding.btnSubmit.alpha = if (binding.chkTerms.isChecked) 1f else 0.5f
    }

    private fun openPolicy() {
        // Checking the "policy" tag keeps a quick double tap from stacking two sheets.
        if (childFragmentManager.findFragmentByTag("policy") == null) {
            PrivacyPolicySheet.newInstance(true).show(childFragmentManager, "policy")
        }
    }

    fun onSubmitClicked(view: View) {
        if (!binding.chkTerms.isChecked) {
            Toast.makeText(
                context,
                "برای ثبت نام، شرایط استفاده از خدمات و حریم خصوصی را بپذیرید",
                Toast.LENGTH_SHORT
            ).show()
            // افکت لرزش کوچک برا
            binding.lyTerms.animate().translationX(12f).setDuration(60)
                .withEndAction { _binding?.lyTerms?.animate()?.translationX(0f)?.setDuration(60) }
            return
        }

        val strUserCert = binding.edtContact.text?.trim().toString()

        binding.edtUserCert.error = null

        // Empty input stops here with an error and never reaches the format checks.
        if (strUserCert.isEmpty()) {
            binding.edtUserCert.error = "این فیلد نمیتواند خالی باشد"
            return
        }

        when {

            // Input starting with "0" is treated as a phone number. "09123456789" passes both the
            // length check and the regex, "0912345678a" fails the regex with the digits-only
            // error, and "0912345" gets the length error.
            strUserCert.startsWith("0") -> {
                if (strUserCert.length == 11 && strUserCert.startsWith("09")) {
                    // پیاده‌سازی ریجکس
                    val regex = Pattern.compile("^09\\d{9}$")
                    if (regex.matcher(strUserCert).matches()){
                        binding.edtUserCert.error = null
                       api_signup(strUserCert)

                    }else{
                        binding.edtUserCert.error= "شماره تلفن فقط باید شامل اعداد باشد"
                    }

                } else {
                    binding.edtUserCert.error= "تعداد شماره تلفن باید 11 عدد باشد"
                }
            }
            strUserCert.first().isLetter() -> {
                // پیاده‌سازی ریجکس
                val regex = Pattern.compile("^([A-Za-z0-9._%+-]+)@([A-Za-z0-9.-]+)\\.([A-Za-z]{2,})\$")
                if (regex.matcher(strUserCert).matches()){
                    binding.edtUserCert.error = null
                    api_signup(strUserCert)
                }else{
                    binding.edtUserCert.error= "ایمیل نامعتبر است"
                }

            }
            else -> {
                binding.edtUserCert.error= "فرمت وارد شده معتبر نیست"
            }
        }

    }

    /**
     * Sends the validated value only when a network is available; otherwise it shows a toast and
     * leaves the view unchanged.
     */
    private fun api_signup(userLoginCert:String){
        if(NetworkUtil.isNetworkAvailable(requireContext())){

            // Disabling the button while the request runs blocks repeat submissions. On success it
            // stays disabled because the screen navigates away, and it is re-enabled only on the
            // failure paths.
            binding.btnSubmit.isClickable = false
            binding.progressSignup.visibility = View.VISIBLE

            // The call runs on the IO dispatcher; every view change is moved back to Main with
            // withContext and goes through _binding, since the response may arrive after the view
            // is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {

                try {
                    // retrofit configuration
                    val apiInterface = RetrofitInstanceLogin.apiLogin

                    // call retrofit
                    val response = apiInterface.sign_up_user(SignUpRequestModel(userLoginCert))

                    // switch from background thread to main thread
                    withContext(Dispatchers.Main) {
                        //hide a progress bar
                        // API results

                        _binding?.progressSignup?.visibility = View.INVISIBLE

                        Log.i("login_log",response.toString())

                        if (response.isSuccessful){
                            Toast.makeText(
                                context,
                                "کد با موفقیت فرستاده شد",
                                Toast.LENGTH_SHORT
                            ).show()

                            // The submitted phone or email travels to the confirm-code screen
                            // under the key "login_cert".
                            val bundle = Bundle().apply {
                                putString("login_cert", userLoginCert)
                            }

                            findNavController()
                                .navigate(R.id.action_signupGetNumberFragment_to_signupConfirmCodeFragment,bundle,null)

                        }else{
                            // A 422 status is reported as an email or mobile number that is
                            // already taken; every other non-success status gets the generic
                            // server error.
                            if (response.code() == 422){

                                Toast.makeText(
                                    context,
                                    "ایمیل یا موبایل قبلا انتخاب شده است",
                                    Toast.LENGTH_SHORT
                                ).show()
                                _binding?.progressSignup?.visibility = View.INVISIBLE
                                _binding?.btnSubmit?.isClickable = true

                            }else{
                                _binding?.btnSubmit?.isClickable = true
                                Toast.makeText(
                                    context,
                                    "خطا در برقراری ارتباط با سرور",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        }
                    }


                } catch (e: Exception) {
                    // switch from background thread to main thread
                    withContext(Dispatchers.Main) {
                        //hide a progress bar
                        _binding?.progressSignup?.visibility = View.INVISIBLE
                        _binding?.btnSubmit?.isClickable = true
                        Toast.makeText(
                            context,
                            "خطا در برقراری ارتباط با سرور",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }}


        }else{
            Toast.makeText(
                context,
                "No Network",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
