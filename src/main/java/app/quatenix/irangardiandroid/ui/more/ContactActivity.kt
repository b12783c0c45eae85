/*
 * Builds a contact form in code, checks the title, phone and message fields when submit is tapped,
 * then sends one request to the server and closes the screen if the response is successful. All
 * form views are locals of onCreate and are captured by the submit lambda, which reads them on
 * every tap. Checks stop at the first failing field, and only that field shows an error. The
 * button stays disabled while a request is pending and is re-enabled in the finally block whatever
 * the outcome.
 */
package app.quatenix.irangardiandroid.ui.more

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.quatenix.irangardiandroid.BaseActivity
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.extra.ContactRequestModel
import com.google.android.material.button.MaterialButton
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * صفحهٔ تماس با ما: ارسال پیام به سرور.
 */
class ContactActivity : BaseActivity() {

    /**
     * Order matters: the selected index plus one is sent as the subject number, so "سایر" at index
     * 4 is sent as 5, and reordering this list changes what the server receives.
     */
    private val subjects = listOf(
        "درخواست همکاری", "درخواست تبلیغات", "کپی رایت", "اطلاعات اشتباه", "سایر",
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val form = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(
                UiKit.dp(this@ContactActivity, 20), UiKit.dp(this@ContactActivity, 8),
                UiKit.dp(this@ContactActivity, 20), UiKit.dp(this@ContactActivity, 24),
            )
        }

        val subjectSpinner = Spinner(this).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, subjects)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, UiKit.dp(this@ContactActivity, 52),
            ).apply { topMargin = UiKit.dp(this@ContactActivity, 12) }
        }

        val (titleLy, titleEdt) = UiKit.input(this, "عنوان", InputType.TYPE_CLASS_TEXT)
        val (phoneLy, phoneEdt) = UiKit.input(
            this,
            "شماره موبایل (۰۹...)",
            InputType.TYPE_CLASS_PHONE,
        )
        val (emailLy, emailEdt) = UiKit.input(
            this,
            "ایمیل (اختیاری)",
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
        )
        val (placeLy, placeEdt) = UiKit.input(this, "نام مکان (اختیاری)", InputType.TYPE_CLASS_TEXT)
        val (descLy, descEdt) = UiKit.input(this, "متن پیام", InputType.TYPE_CLASS_TEXT, true)

        // lateinit lets the click lambda refer to the button that this same call creates, so the
        // button can disable itself.
        lateinit var submit: MaterialButton
        submit = UiKit.primaryButton(this, "ارسال") {
            // Errors left from an earlier tap are cleared first, so only the field that fails on
            // this tap shows one.
            titleLy.error = null
            phoneLy.error = null
            descLy.error = null

            // Null text becomes "" and surrounding spaces are dropped, so a field holding only
            // spaces counts as empty.
            val titleStr = titleEdt.text?.toString()?.trim().orEmpty()
            val phoneStr = phoneEdt.text?.toString()?.trim().orEmpty()
            val descStr = descEdt.text?.toString()?.trim().orEmpty()

            if (titleStr.isEmpty()) {
                titleLy.error = "عنوان را وارد کنید"
                return@primaryButton
            }
            // Without flags, \d matches only 0-9 and the anchors require the whole string, so
            // "09121234567" passes while ten digits, a "+98" prefix or inner spaces fail.
            if (!Pattern.compile("^\\d{11}$").matcher(phoneStr).matches()) {
                phoneLy.error = "شماره موبایل باید ۱۱ رقم باشد"
                return@primaryButton
            }
            if (descStr.isEmpty()) {
                descLy.error = "متن پیام را وارد کنید"
                return@primaryButton
            }
            // The connectivity check comes after the field checks, so field errors still appear
            // while offline.
            if (!NetworkUtil.isNetworkAvailable(this)) {
                Toast.makeText(this, "اتصال اینترنت برقرار نیست", Toast.LENGTH_SHORT).show()
                return@primaryButton
            }

            // Disabled before launching so repeated taps cannot send duplicate messages while the
            // request is pending.
            submit.isEnabled = false
            // ایمیل و نام مکان اختیاری‌اند؛ مقدار خالی به‌صورت null ارسال می‌شود
            val body = ContactRequestModel(
                titleStr,
                phoneStr,
                emailEdt.text?.toString()?.trim()?.takeIf { it.isNotEmpty() },
                subjectSpinner.selectedItemPosition + 1,
                descStr,
                placeEdt.text?.toString()?.trim()?.takeIf { it.isNotEmpty() },
            )
            // lifecycleScope cancels this coroutine when the activity is destroyed, so no toast or
            // view update runs after that.
            lifecycleScope.launch {
                try {
                    // The request runs on the IO dispatcher, and the result comes back on the main
                    // thread where the toasts and button are touched.
                    val res = withContext(Dispatchers.IO) {
                        RetrofitInstance.api.sendContact(body)
                    }
                    // isSuccessful covers HTTP 2xx only. Other codes keep the screen open with the
                    // entered text, so the user can edit and resend.
                    if (res.isSuccessful) {
                        Toast.makeText(
                            this@ContactActivity,
                            "پیام شما ارسال شد و پس از بررسی با شما تماس می‌گیریم",
                            Toast.LENGTH_LONG,
                        ).show()
                        finish()
                    } else {
                        Toast.makeText(
                            this@ContactActivity, "ارسال پیام ممکن نشد، ورودی ها را بررسی کنید",
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                } catch (e: CancellationException) {
                    // Rethrown so a cancellation is not reported as a connection error by the
                    // general catch below.
                    throw e
                } catch (e: Exception) {
                    Toast.makeText(
                        this@ContactActivity, "خطا در برقراری ارتباط با سرور",
                        Toast.LENGTH_SHORT,
                    ).show()
                } finally {
                    // Runs after success, failure and cancellation alike, so the button never
                    // stays disabled.
                    submit.isEnabled = true
                }
            }
        }

        // The order of this list is the top-to-bottom order on screen.
        listOf<View>(
            subjectSpinner, titleLy, phoneLy,
            emailLy, placeLy, descLy, submit,
        ).forEach(form::addView)

        // The form sits in a ScrollView so it can scroll when it is taller than the screen, and
        // the back action just closes the activity.
        setContentView(
            UiKit.screen(this, "تماس با ما", { finish() }, ScrollView(this).apply { addView(form) })
        )
    }
}
