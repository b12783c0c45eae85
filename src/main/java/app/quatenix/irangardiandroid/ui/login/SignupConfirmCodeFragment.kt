/*
 * Runs the signup step that collects a confirmation code in four input fields for the login
 * certificate passed in the arguments, sends it to the signup-confirm endpoint and, on success,
 * navigates to the next signup screen with the same certificate. A countdown gates the resend
 * link: it starts at 40 seconds when the view is created and restarts at 90 seconds after each
 * successful resend. isTimerRunning and the link's enabled state are kept in step by
 * disableResendButton, enableResendButton and the timer's onFinish. Requests run on the IO
 * dispatcher and switch to Main for UI updates.
 */
package app.quatenix.irangardiandroid.ui.login

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.databinding.FragmentSignupConfirmCodeBinding
import app.quatenix.irangardiandroid.ui.login.loginApi.RetrofitInstanceLogin
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignupConfirmCodeFragment : Fragment() {
    /**
     * Holds the single active countdown. startResendTimer replaces it, and onDestroyView cancels
     * it so no tick runs against a released binding.
     */
    private var resendTimer: CountDownTimer? = null
    private var _binding: FragmentSignupConfirmCodeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! would throw.
     */
    private val binding get() = _binding!!
    /**
     * Set from the "login_cert" argument in onViewCreated. If that argument is absent it is null,
     * and both the submit and resend handlers return without a request.
     */
    var login_cert: String? = ""
    lateinit var confirm_code: String
    /**
     * True from startResendTimer until enableResendButton runs. While it is true, clicks on the
     * resend link are ignored.
     */
    private var isTimerRunning = false
    private var currentTimerDuration = 40L

    /**
     * [onCreateView] method handles UI creation and binding.
     */
    override fun onCreateView(inflater:LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSignupConfirmCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * [onDestroyView] method handles cleanup and resource release.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling before clearing _binding stops a pending onTick or onFinish from
        // dereferencing the null binding.
        resendTimer?.cancel()
        _binding = null
    }

    /**
     * [onViewCreated] method initializes views and click listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupEdts()
        // Runs on every view creation, including a return from the back stack, so each time the
        // resend link starts locked for 40 seconds.
        setupResendCodeButton()


        login_cert = arguments?.getString("login_cert")
        binding.txtUserCert.setText(login_cert)


        binding.btnSubmit.setOnClickListener {


            // Joins the four fields in order. For example, "1", "2", "3", "4" gives "1234". Empty
            // fields give a shorter string, which is sent as is.
            confirm_code = "${binding.edtCode1.text}${binding.edtCode2.text}${binding.edtCode3.text}${binding.edtCode4.text}"

            if (login_cert == null)
                return@setOnClickListener

            api_signup(login_cert!!, confirm_code)



        }

        binding.txtResend.setOnClickListener {


            if (isTimerRunning)
                return@setOnClickListener

            // The link is disabled before the request so a second tap cannot start a parallel
            // resend. It is enabled again by a failure branch or when the timer finishes.
            disableResendButton()

            if (login_cert == null)
                return@setOnClickListener

            api_resend(login_cert!!)


        }
    }

    /**
     * [api_resend] method performs network operation.
     */
    private fun api_resend( userLoginCert: String) {

        val host = requireContext()
        if (NetworkUtil.isNetworkAvailable(host)) {

            binding.progressResend.visibility = View.VISIBLE

            // The request runs off the main thread. Every view access afterwards happens inside
            // withContext(Dispatchers.Main).
            lifecycleScope.launch(Dispatchers.IO) {

                try {
                    val response_raw = RetrofitInstanceLogin.apiLogin.sign_up_user(
                        SignUpRequestModel(userLoginCert)
                    )

                    withContext(Dispatchers.Main) {
                        binding.progressResend.visibility = View.INVISIBLE

                        Log.i("login_log", response_raw.toString())

                        if (response_raw.isSuccessful) {
                            Toast.makeText(context, "کد با موفقیت فرستاده شد", Toast.LENGTH_SHORT)
                                .show()
                            // The 90-second countdown keeps isTimerRunning true, so the link stays
                            // locked until onFinish.
                            startResendTimer(90)
                        } else if (response_raw.code() == 422) {
                            Toast.makeText(
                                context,
                                "ایمیل یا موبایل قبلا انتخاب شده است",
                                Toast.LENGTH_SHORT
                            ).show()
                            // A 422 response shows its own message and unlocks the link at once,
                            // with no countdown.
                            enableResendButton()
                            binding.progressSignup.visibility = View.INVISIBLE
                        } else {
                            enableResendButton()
                            Toast.makeText(
                                context,
                                "خطا در برقراری ارتباط با سرور",
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                    }

                }
                catch (e: Exception){

                    withContext(Dispatchers.Main) {

                        // The nullable _binding is used here because the view may have been
                        // destroyed while the request was in flight.
                        _binding?.progressResend?.visibility = View.INVISIBLE
                        if (_binding != null) enableResendButton()
                        Toast.makeText(
                            context,
                            "خطا در برقراری ارتباط با سرور",
                            Toast.LENGTH_SHORT
                        ).show()

                    }

                }
            }
        } else {
            enableResendButton()
            Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * [api_signup] method performs network operation.
     */
    private fun api_signup( userLoginCert: String, confirmCode: String) {

        val host = requireContext()
        if (NetworkUtil.isNetworkAvailable(host)) {

            // Blocks repeat submissions. Only the 422, error and exception branches make the
            // button clickable again; a successful confirmation leaves this screen instead.
            binding.btnSubmit.isClickable = false
            binding.progressSignup.visibility = View.VISIBLE

            lifecycleScope.launch(Dispatchers.IO) {

                try {
                    val response_raw = RetrofitInstanceLogin.apiLogin.sign_up_confirm(
                        userLoginCert,
                        confirmCode
                    )

                    withContext(Dispatchers.Main) {
                        binding.progressSignup.visibility = View.INVISIBLE

                        Log.i("login_log", response_raw.toString())

                        if (response_raw.isSuccessful) {

                            // The certificate is passed on under the same "login_cert" key that
                            // this fragment reads from its own arguments.
                            val b = Bundle()
                            b.putString("login_cert", userLoginCert)
                            findNavController()
                                .navigate(R.id.action_signupConfirmCodeFragment_to_signupGetInfoFragment, b, null)

                        } else if (response_raw.code() == 422) {
                            Toast.makeText(context, "کد معتبر نمی باشه", Toast.LENGTH_SHORT).show()
                            binding.progressSignup.visibility = View.INVISIBLE
                            binding.btnSubmit.isClickable = true
                        } else {

                            Toast.makeText(context, "خطا در ثبت نام", Toast.LENGTH_SHORT).show()
                            binding.progressSignup.visibility = View.INVISIBLE
                            binding.btnSubmit.isClickable = true
                        }
                    }

                }
                catch (e: Exception){

                    withContext(Dispatchers.Main) {

                        _binding?.progressSignup?.visibility = View.INVISIBLE
                        // Restores the submit button so the user can retry after an exception.
                        _binding?.btnSubmit?.isClickable = true
                        Toast.makeText(
                            context,
                            "خطا در برقراری ارتباط با سرور",
                            Toast.LENGTH_SHORT
                        ).show()

                    }

                }
            }
        } else {
            Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show()
        }
    }

    private fun disableResendButton() {
        binding.txtResend.apply {
            isClickable = false
            isEnabled = false
            alpha = 0.4f
            text = "ارسال مجدد کد"
        }
    }

    /**
     * This is the only place that clears isTimerRunning, so every path that allows a new resend
     * passes through here.
     */
    private fun enableResendButton() {
        binding.txtResend.apply {
            isClickable = true
            isEnabled = true
            alpha = 1.0f
            text = "ارسال مجدد کد"
        }
        isTimerRunning = false
    }

    /**
     * [setupEdts] method initializes the code inputs and their text watchers.
     */
    private fun setupEdts() {

        val imm: InputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;


        binding.edtCode1.apply {
            // Selecting all on focus means a typed character replaces the existing one instead of
            // adding a second character to the field.
            setSelectAllOnFocus(true)
        }
        binding.edtCode2.apply {
            setSelectAllOnFocus(true)
        }
        binding.edtCode3.apply {
            setSelectAllOnFocus(true)
        }
        binding.edtCode4.apply {
            setSelectAllOnFocus(true)
        }

        binding.edtCode1.requestFocus()
        // Focuses the first field and asks for the keyboard so typing can start at once.
        imm.showSoftInput(binding.edtCode1, InputMethodManager.SHOW_IMPLICIT)

        // Each field moves focus to the next one when it holds exactly one character, so the code
        // can be typed without tapping between fields.
        binding.edtCode1.doOnTextChanged { text, _, _, _ ->
            if (text?.length == 1) binding.edtCode2.requestFocus()
        }
        binding.edtCode2.doOnTextChanged { text, _, _, _ ->
            if (text?.length == 1) binding.edtCode3.requestFocus()
        }
        binding.edtCode3.doOnTextChanged { text, _, _, _ ->
            if (text?.length == 1) binding.edtCode4.requestFocus()
        }
        binding.edtCode4.doOnTextChanged { text, _, _, _ ->
            if (text?.length == 1) imm.hideSoftInputFromWindow(binding.edtCode4.windowToken, 0)
        }
    }

    /**
     * [setupResendCodeButton] disables the resend button and starts its timer.
     */
    private fun setupResendCodeButton() {
        disableResendButton()
        startResendTimer(40)
    }

    private fun startResendTimer(durationInSeconds: Long) {

        // Cancelling the old timer keeps two timers from writing to the link text or both calling
        // enableResendButton.
        resendTimer?.cancel()
        currentTimerDuration = durationInSeconds
        isTimerRunning = true

        // The timer runs for the given number of seconds, converted to milliseconds, and ticks
        // every 50 ms so the shown second changes promptly.
        resendTimer = object : CountDownTimer(durationInSeconds * 1000, 50) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates. For example, 12,980 ms left shows 12.
                val seconds = millisUntilFinished / 1000
                binding.txtResend.text = "ارسال مجدد کد در ${seconds} ثانیه"
            }

            override fun onFinish() {
                // Unlocks the link and clears isTimerRunning when the countdown reaches zero.
                enableResendButton()
            }
        }.start()
    }
}
