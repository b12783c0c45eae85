/*
 * Builds a password-change screen in code: three password fields and a submit button in a
 * scrolling column, wrapped by UiKit.screen with a back action that finishes the activity. A tap
 * on submit first checks the input locally. If the checks pass, it sends the current, new and
 * confirmed passwords with the stored bearer token on the IO dispatcher and shows the result in
 * toasts.
 */
package app.quatenix.irangardiandroid.ui.more

import android.os.Bundle
import android.text.InputType
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.quatenix.irangardiandroid.BaseActivity
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.extra.ChangePasswordRequestModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ChangePasswordActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(UiKit.dp(this@ChangePasswordActivity, 20), UiKit.dp(this@ChangePasswordActivity, 8), UiKit.dp(this@ChangePasswordActivity, 20), UiKit.dp(this@ChangePasswordActivity, 24))
        }
        // Each destructured pair gives the layout, which carries the error and the toggle icon,
        // and the field whose text is read on submit.
        val (currentInput, current) = UiKit.input(this, "رمز عبور فعلی", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        val (newInput, new) = UiKit.input(this, "رمز عبور جدید (حداقل ۸ کاراکتر)", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        val (confirmInput, confirm) = UiKit.input(this, "تکرار رمز عبور جدید", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        listOf(currentInput, newInput, confirmInput).forEach { it.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE }
        // Declared before it is assigned so the click lambda can disable and re-enable the same
        // button it belongs to.
        lateinit var submit: MaterialButton
        submit = UiKit.primaryButton(this, "تغییر رمز عبور") {
            // Clears errors from an earlier tap so only the check that fails on this tap shows a
            // message.
            currentInput.error = null
            newInput.error = null
            confirmInput.error = null
            // Null text becomes an empty string, so the checks below never see null.
            val currentPassword = current.text?.toString().orEmpty()
            val newPassword = new.text?.toString().orEmpty()
            val confirmedPassword = confirm.text?.toString().orEmpty()
            val token = TokenManager.getToken(this)
            // The checks run in order and stop at the first failure, so each tap shows at most one
            // error. For example, an empty current password is reported even when the new one is
            // also too short.
            when {
                token.isNullOrEmpty() -> Toast.makeText(this, "ابتدا وارد حساب خود شوید", Toast.LENGTH_SHORT).show()
                currentPassword.isEmpty() -> currentInput.error = "رمز عبور فعلی را وارد کنید"
                // A 7-character password is rejected here, while one of 8 characters moves on to
                // the match check.
                newPassword.length < 8 -> newInput.error = "رمز عبور باید حداقل ۸ کاراکتر باشد"
                newPassword != confirmedPassword -> confirmInput.error = "تکرار رمز عبور برابر نیست"
                !NetworkUtil.isNetworkAvailable(this) -> Toast.makeText(this, "اتصال اینترنت برقرار نیست", Toast.LENGTH_SHORT).show()
                else -> {
                    // Disabled while the request runs so that repeated taps cannot send it twice.
                    submit.isEnabled = false
                    // Running in lifecycleScope cancels the request when the activity is
                    // destroyed.
                    lifecycleScope.launch {
                        try {
                            val response = withContext(Dispatchers.IO) {
                                RetrofitInstance.api.changePassword(
                                    ChangePasswordRequestModel(currentPassword, newPassword, confirmedPassword),
                                    "Bearer $token"
                                )
                            }
                            if (response.isSuccessful) {
                                Toast.makeText(this@ChangePasswordActivity, "رمز عبور با موفقیت تغییر کرد", Toast.LENGTH_LONG).show()
                                finish()
                            } else {
                                val message = try {
                                    // Reads the server's message field from the JSON error body. A
                                    // missing body, a body that is not JSON or an absent field all
                                    // give an empty string.
                                    JSONObject(response.errorBody()?.string().orEmpty()).optString("message")
                                } catch (_: Exception) {
                                    ""
                                }
                                Toast.makeText(this@ChangePasswordActivity, message.ifEmpty { "تغییر رمز عبور ممکن نشد" }, Toast.LENGTH_LONG).show()
                            }
                        } catch (exception: CancellationException) {
                            // Cancellation is rethrown so the coroutine ends normally and does not
                            // show the connection-error toast below.
                            throw exception
                        } catch (_: Exception) {
                            Toast.makeText(this@ChangePasswordActivity, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show()
                        } finally {
                            // Runs on every path, including success, so the button is never left
                            // disabled.
                            submit.isEnabled = true
                        }
                    }
                }
            }
        }
        listOf(currentInput, newInput, confirmInput, submit).forEach { content.addView(it) }
        val scroller = ScrollView(this).apply { addView(content) }
        setContentView(UiKit.screen(this, "تغییر رمز عبور", { finish() }, scroller))
    }
}
