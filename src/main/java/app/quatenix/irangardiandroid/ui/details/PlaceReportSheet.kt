/*
 * Builds a bottom sheet, entirely in code, where a user reports a problem with one place: they
 * pick one reason chip, optionally describe it, give an 11-digit mobile number, and submit.
 * newInstance stores the place id and name in the arguments Bundle, and onCreateView reads them
 * back under the same keys. If a token is stored, the phone field is filled asynchronously from
 * the user profile. Submission validates locally, then sends a contact request on the IO
 * dispatcher within the view lifecycle scope, and either dismisses with a success dialog or shows
 * a toast.
 */
package app.quatenix.irangardiandroid.ui.details

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.extra.ContactRequestModel
import app.quatenix.irangardiandroid.ui.more.SuccessDialog
import app.quatenix.irangardiandroid.ui.more.UiKit
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * باتم‌شیت «گزارش مشکل» برای یک جاذبه: انتخاب علت، توضیح اختیاری و
 * شماره موبایل، سپس ارسال گزارش؛ پس از موفقیت مدال «گزارش شما ارسال شد».
 */
class PlaceReportSheet : BottomSheetDialogFragment() {

    /**
     * The order matters: the first entry is the chip checked by default, and the last is the
     * fallback text when no checked chip can be found.
     */
    private val reasons = listOf(
        "اطلاعات یا توضیحات نادرست",
        "موقعیت روی نقشه اشتباه است",
        "عکس نامناسب یا اشتباه",
        "این جاذبه بسته شده یا وجود ندارد",
        "مسیر یا راه دسترسی تغییر کرده",
        "سایر موارد"
    )

    // اگر کاربر وارد شده باشد، شماره موبایلش را از پروفایل می‌خواند و به onPhone می‌دهد.
    private fun prefillPhone(onPhone: (String) -> Unit) {
        val token = TokenManager.getToken(requireContext())
        // A guest with no stored token skips the profile call, so the phone field stays empty.
        if (token.isNullOrEmpty()) return
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    RetrofitInstance.api.get_user_info("Bearer $token")
                }
                val phone = res.body()?.user?.mobile
                // The view check stops the callback from writing into the sheet's fields after its
                // view has been destroyed while the request was running.
                if (!phone.isNullOrBlank() && view != null) onPhone(phone)
            } catch (e: CancellationException) {
                // Rethrowing keeps coroutine cancellation working, because the broad catch below
                // would otherwise swallow it.
                throw e
            } catch (_: Exception) {
                // بی‌صدا: بدون شماره هم می‌توان فرستاد، خود کاربر وارد می‌کند.
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        // With no arguments, the id falls back to 0 and the name to an empty string, so the report
        // still goes out but without a real place reference.
        val placeId = arguments?.getInt("place_id") ?: 0
        val placeName = arguments?.getString("place_name").orEmpty()

        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            setPadding(UiKit.dp(ctx, 20), UiKit.dp(ctx, 18), UiKit.dp(ctx, 20), UiKit.dp(ctx, 20))
        }
        root.addView(UiKit.text(ctx, "گزارش مشکل", 18f, R.color.text_primary, true))
        root.addView(UiKit.text(ctx, "درباره‌ی «$placeName» چه چیزی درست نیست؟ گزارش شما مستقیم به تیم سفرنما می‌رسد.",
            13f, R.color.text_secondary).apply { setPadding(0, UiKit.dp(ctx, 4), 0, UiKit.dp(ctx, 10)) })

        val group = ChipGroup(ctx, null).apply {
            isSingleSelection = true
            // Single selection with selection required means that, once one chip is checked, the
            // user cannot uncheck every chip.
            isSelectionRequired = true
            layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        reasons.forEachIndexed { index, reason ->
            group.addView(Chip(ctx, null).apply {
                id = View.generateViewId()
                text = reason
                isCheckable = true
                // اولین مورد از پیش انتخاب شده است.
                isChecked = index == 0
                isCheckedIconVisible = false
                textSize = 13f
                typeface = UiKit.font(ctx, R.font.vazirmatn_medium)
                chipStrokeWidth = UiKit.dp(ctx, 1).toFloat()
                // The style is applied once for the initial state, and the listener below
                // reapplies it whenever the checked state changes.
                applyChipStyle(this, ctx, isChecked)
                setOnCheckedChangeListener { _, checked -> applyChipStyle(this, ctx, checked) }
            })
        }
        root.addView(group)

        val (descLy, descEdt) = UiKit.input(ctx, "توضیح بیشتر (مثلا اطلاعات درست چیست؟)", InputType.TYPE_CLASS_TEXT, true)
        root.addView(descLy)

        val (phoneLy, phoneEdt) = UiKit.input(ctx, "شماره موبایل برای پیگیری (۰۹...)", InputType.TYPE_CLASS_PHONE)
        root.addView(phoneLy)
        prefillPhone { phoneEdt.setText(it) }

        // Declared before it is assigned because the click lambda must refer to the button itself
        // to disable and re-enable it.
        lateinit var send: MaterialButton
        send = UiKit.primaryButton(ctx, "ارسال گزارش") {
            phoneLy.error = null
            // checkedChipId is View.NO_ID when nothing is checked, which makes findViewById return
            // null and select the fallback reason.
            val selected = group.findViewById<Chip>(group.checkedChipId)?.text?.toString()
                ?: reasons.last()
            val extra = descEdt.text?.toString()?.trim().orEmpty()
            val mobile = phoneEdt.text?.toString()?.trim().orEmpty()
            // The whole trimmed string must be exactly 11 digits, with no separators or plus sign.
            // For example, 09123456789 passes, while 0912345678 (10 digits) sets the field error
            // and stops the send.
            if (!Pattern.compile("^\\d{11}$").matcher(mobile).matches()) {
                phoneLy.error = "شماره موبایل باید ۱۱ رقم باشد"
                return@primaryButton
            }
            if (!NetworkUtil.isNetworkAvailable(ctx)) {
                Toast.makeText(ctx, "اتصال اینترنت برقرار نیست", Toast.LENGTH_SHORT).show()
                return@primaryButton
            }
            // Disabling the button blocks duplicate sends while the request is in flight, and the
            // finally block re-enables it whatever the outcome.
            send.isEnabled = false
            // The body holds the reason, the place name with its id, and a place link, one per
            // line. Any extra description is appended after a blank line, so an empty description
            // adds nothing.
            val body = "علت: $selected\nجاذبه: $placeName (شناسه $placeId)\nhttps://travel-app.example/place-details/$placeId" +
                if (extra.isNotEmpty()) "\n\n$extra" else ""
            val req = ContactRequestModel(
                "گزارش جاذبه: $placeName",
                mobile,
                null,
                4,
                body,
                placeName
            )
            // The launch is tied to the view lifecycle, so closing the sheet cancels the request
            // and none of the handlers below run.
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val res = withContext(Dispatchers.IO) {
                        RetrofitInstance.api.sendContact(req)
                    }
                    if (res.isSuccessful) {
                        // Dismissing first and then using the captured context lets the success
                        // dialog appear after the sheet has closed.
                        dismiss()
                        SuccessDialog.show(ctx, "گزارش شما ارسال شد", "ممنون که به بهتر شدن اطلاعات سفرنما کمک می‌کنید 🙏\nگزارش شما بررسی و اصلاح می‌شود.")
                    } else {
                        // A non-2xx response shows its HTTP status code in the toast.
                        Toast.makeText(ctx, "ارسال گزارش ممکن نشد (کد ${res.code()})", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Toast.makeText(ctx, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show()
                } finally {
                    send.isEnabled = true
                }
            }
        }
        root.addView(send)
        // Wrapping the content in a ScrollView keeps the button reachable when the keyboard or a
        // small screen reduces the height.
        return ScrollView(ctx).apply { addView(root) }
    }

    // رنگ چیپ انتخاب‌شده: اکسنت با متن سفید؛ بقیه خاکستری.
    private fun applyChipStyle(chip: Chip, ctx: Context, selected: Boolean) {
        chip.setChipBackgroundColorResource(if (selected) R.color.accent else R.color.gray_bg)
        chip.setChipStrokeColorResource(if (selected) R.color.accent else R.color.divider)
        chip.setTextColor(if (selected) Color.WHITE else ctx.getColor(R.color.text_primary))
    }

    companion object {
        /**
         * Fragments are recreated with their arguments Bundle, so passing the data here means it
         * survives recreation, which constructor parameters would not.
         */
        fun newInstance(placeId: Int, placeName: String) = PlaceReportSheet().apply {
            arguments = Bundle().apply {
                putInt("place_id", placeId)
                putString("place_name", placeName)
            }
        }
    }
}
