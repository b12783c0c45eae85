/*
 * Runs a two-step password reset screen that uses one submit button for both steps. The codeSent
 * flag routes each press to sendCode or submitNewPassword. sendCode checks the phone or email and
 * asks the server for a code. On success it locks the contact field and shows the code and
 * password fields. Both steps send their request through call, which checks connectivity, shows
 * progress, runs the request off the main thread and reports any server error message.
 */
package app.quatenix.irangardiandroid.ui.login

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.databinding.FragmentResetPasswordBinding
import app.quatenix.irangardiandroid.ui.login.loginApi.RetrofitInstanceLogin
import app.quatenix.irangardiandroid.ui.login.loginModels.ResetPasswordRequestModel
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpRequestModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.regex.Pattern

class ResetPasswordFragment : Fragment() {

    private var _binding: FragmentResetPasswordBinding? = null

    /**
     * Throws between onDestroyView and the next onCreateView, so code that runs after a network
     * call tests _binding directly instead.
     */
    private val binding get() = _binding!!

    /** False = مرحلهٔ ارسال کد، True = مرحلهٔ وارد کردن کد + رمز جدید. */
    private var codeSent = false

    /**
     * Read fresh on every use; in step two the field is disabled, so it still holds the value the
     * code was sent to.
     */
    private fun contact(): String = binding.edtContact.text?.toString()?.trim().orEmpty()

    private fun isEmail(s: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(s).matches()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSubmit.setOnClickListener {
            // codeSent changes only after a successful send, so a failed send keeps the button in
            // step one and pressing it again resends.
            if (codeSent) submitNewPassword() else sendCode()
        }
    }

    // مرحلهٔ ۱ — ارسال کد بازیابی
    private fun sendCode() {
        val c = contact()
        binding.edtContactLy.error = null
        // Accepts exactly 11 digits starting with 09, for example "09123456789"; "9123456789" or
        // "0912 345 6789" fail unless they pass as an email.
        val phoneOk = Pattern.compile("^09\\d{9}$").matcher(c).matches()
        if (!phoneOk && !isEmail(c)) {
            binding.edtContactLy.error = "شماره موبایل (۰۹...) یا ایمیل معتبر وارد کنید"
            return
        }
        call({ RetrofitInstanceLogin.apiLogin.forgot_password(SignUpRequestModel(c)) }) {
            codeSent = true
            // قفل کردن شناسه (تلفن/ایمیل)
            binding.edtContact.isEnabled = false
            binding.edtCodeLy.visibility = View.VISIBLE
            binding.edtPasswordLy.visibility = View.VISIBLE
            binding.edtPasswordConfirmLy.visibility = View.VISIBLE
            binding.btnSubmit.text = "تغییر رمز عبور"
            binding.txtLoginSubtitle.text = "کد ارسال شده را وارد کنید و رمز عبور جدید (حداقل ۸ کاراکتر) را بنویسید"
            Toast.makeText(context, "کد بازیابی ارسال شد", Toast.LENGTH_SHORT).show()
        }
    }

    // مرحلهٔ ۲ — تعیین رمز جدید
    private fun submitNewPassword() {
        val code = binding.edtCode.text?.toString()?.trim().orEmpty()
        val pass = binding.edtPassword.text?.toString().orEmpty()
        val confirm = binding.edtPasswordConfirm.text?.toString().orEmpty()
        binding.edtCodeLy.error = null
        binding.edtPasswordLy.error = null
        binding.edtPasswordConfirmLy.error = null
        // Checks run in order and stop at the first failure, so at most one field shows an error
        // per press.
        if (code.isEmpty()) {
            binding.edtCodeLy.error = "کد را وارد کنید"
            return
        }
        if (pass.length < 8) {
            binding.edtPasswordLy.error = "رمز عبور باید حداقل ۸ کاراکتر باشد"
            return
        }
        if (pass != confirm) {
            binding.edtPasswordConfirmLy.error = "تکرار رمز عبور برابر نیست"
            return
        }
        val c = contact()
        // Anything that is not an email passed the phone check in step one, so it goes into the
        // phone slot.
        val body = if (isEmail(c)) {
            ResetPasswordRequestModel(code, null, c, pass, confirm)
        } else {
            ResetPasswordRequestModel(code, c, null, pass, confirm)
        }
        call({ RetrofitInstanceLogin.apiLogin.reset_password(body) }) {
            Toast.makeText(context, "رمز عبور با موفقیت تغییر کرد", Toast.LENGTH_LONG).show()
            findNavController().popBackStack()
        }
    }

    private fun call(request: suspend () -> Response<ResponseBody>, onSuccess: () -> Unit) {
        // With no attached context nothing happens, and the button keeps its state.
        val ctx = context ?: return
        if (!NetworkUtil.isNetworkAvailable(ctx)) {
            Toast.makeText(ctx, "اتصال اینترنت برقرار نیست", Toast.LENGTH_SHORT).show()
            return
        }
        // Disabled before launching so repeated taps cannot start parallel requests; the finally
        // block turns it back on.
        binding.btnSubmit.isEnabled = false
        binding.progressReset.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Only the request runs on the IO dispatcher; everything after it resumes on the
                // main thread of lifecycleScope.
                val res = withContext(Dispatchers.IO) { request() }
                // پیام خطای سرور پیش از بررسی binding خوانده می‌شود
                val errMsg = if (!res.isSuccessful) serverMessage(res) else null
                // The view may have been destroyed while waiting, so UI work is skipped and the
                // finally block also skips its reset.
                if (_binding == null) return@launch
                if (res.isSuccessful) {
                    onSuccess()
                } else {
                    Toast.makeText(
                        context,
                        errMsg ?: "خطا در برقراری ارتباط با سرور",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation of the view scope propagates instead of being shown as
                // a connection error.
                throw e
            } catch (e: Exception) {
                Toast.makeText(context, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show()
            } finally {
                if (_binding != null) {
                    binding.btnSubmit.isEnabled = true
                    binding.progressReset.visibility = View.GONE
                }
            }
        }
    }

    private fun serverMessage(res: Response<ResponseBody>): String? = try {
        // For an error body such as {"message":"bad code"} this returns "bad code"; a missing or
        // empty message gives null, and non-JSON throws, which also yields null, so the caller
        // falls back to its generic text.
        JSONObject(res.errorBody()?.string().orEmpty()).optString("message")
            .ifEmpty { null }
    } catch (e: Exception) {
        null
    }
}
