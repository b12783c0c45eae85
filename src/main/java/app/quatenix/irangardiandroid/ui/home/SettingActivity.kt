package app.quatenix.irangardiandroid.ui.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import app.quatenix.irangardiandroid.AppFont
import app.quatenix.irangardiandroid.BaseActivity
import app.quatenix.irangardiandroid.BuildConfig
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.ThemeManager
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.databinding.ActivitySettingBinding
import app.quatenix.irangardiandroid.ui.more.ContactActivity
import app.quatenix.irangardiandroid.ui.more.ChangePasswordActivity
import app.quatenix.irangardiandroid.ui.more.PrivacyPolicySheet
import app.quatenix.irangardiandroid.ui.more.UiKit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Settings and more, opened from the home tab's settings card: theme, text size, newsletter,
 * change password, links, sharing and rating the app, and the app version.
 */
class SettingActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingBinding

    /** Night modes in the order of the theme buttons. */
    private val themeModes = listOf(
        AppCompatDelegate.MODE_NIGHT_NO,
        AppCompatDelegate.MODE_NIGHT_YES,
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.actionbarSettingFragment.setOnClickListener { finish() }
        binding.txtAppVersion.text = "نسخه ${BuildConfig.VERSION_NAME}"
        binding.progressRegisterNews.visibility = View.GONE

        setupTheme()
        setupTextSize()

        binding.btnNewsRegister.setOnClickListener { registerNews() }
        findViewById<View>(R.id.txt_change_password).setOnClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
        binding.txtLinkContactUs.setOnClickListener { startActivity(Intent(this, ContactActivity::class.java)) }
        // Advertising is one of the contact form's subjects.
        binding.txtLinkAds.setOnClickListener { startActivity(Intent(this, ContactActivity::class.java)) }
        binding.txtLinkTerms.setOnClickListener {
            if (supportFragmentManager.findFragmentByTag("policy") == null)
                PrivacyPolicySheet.newInstance(false).show(supportFragmentManager, "policy")
        }
        // The app's site is the only web address the app knows; these pages live there.
        listOf(binding.txtLinkAboutUs, binding.txtLinkFaq, binding.txtLinkDonation, binding.imgInstagram, binding.imgX)
            .forEach { it.setOnClickListener { openUrl(BuildConfig.STORE_URL) } }

        binding.imgShareApp.setOnClickListener { shareApp() }
        binding.txtRatingApp.text = "امتیاز به برنامه در ${BuildConfig.STORE_LABEL}"
        binding.txtRatingApp.setOnClickListener { openUrl(BuildConfig.STORE_URL) }
        binding.ratingApp.setOnRatingBarChangeListener { _, _, fromUser -> if (fromUser) openUrl(BuildConfig.STORE_URL) }
    }

    private fun setupTheme() {
        val group = findViewById<RadioGroup>(R.id.radio_group_theme)
        group.check(group.getChildAt(themeModes.indexOf(ThemeManager.savedMode(this)).coerceAtLeast(0)).id)
        group.setOnCheckedChangeListener { g, checkedId ->
            val mode = themeModes[g.indexOfChild(g.findViewById(checkedId))]
            if (mode != ThemeManager.savedMode(this)) ThemeManager.setMode(this, mode)
        }
    }

    private fun setupTextSize() {
        val group = findViewById<RadioGroup>(R.id.radio_group_text_size)
        val current = AppFont.scale(this)
        AppFont.scales.forEach { (label, value) ->
            val button = RadioButton(this).apply {
                id = View.generateViewId()
                text = label
                typeface = UiKit.font(this@SettingActivity)
            }
            group.addView(button)
            if (value == current) group.check(button.id)
        }
        group.setOnCheckedChangeListener { g, checkedId ->
            val value = AppFont.scales[g.indexOfChild(g.findViewById(checkedId))].second
            if (value != AppFont.scale(this)) AppFont.setScale(this, value)
        }
    }

    private fun registerNews() {
        val email = binding.edtEmail.text?.toString()?.trim().orEmpty()
        binding.edtEmailLy.error = null
        if (email.isEmpty()) {
            binding.edtEmailLy.error = "ایمیل خود را وارد کنید"
            return
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.edtEmailLy.error = "ایمیل معتبر نیست"
            return
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "اتصال اینترنت برقرار نیست", Toast.LENGTH_SHORT).show()
            return
        }
        binding.progressRegisterNews.visibility = View.VISIBLE
        binding.btnNewsRegister.isEnabled = false
        lifecycleScope.launch {
            val message = try {
                val response = withContext(Dispatchers.IO) { RetrofitInstance.api.userRegisterNews(email) }
                if (response.isSuccessful) {
                    binding.edtEmail.setText("")
                    response.body()?.message ?: "عضویت در خبرنامه انجام شد"
                } else {
                    val error = withContext(Dispatchers.IO) { response.errorBody()?.string() }
                    runCatching { JSONObject(error ?: "").getString("message") }.getOrNull() ?: "خطا در ثبت ایمیل"
                }
            } catch (e: Exception) {
                "خطا در برقراری ارتباط"
            }
            binding.progressRegisterNews.visibility = View.GONE
            binding.btnNewsRegister.isEnabled = true
            Toast.makeText(this@SettingActivity, message, Toast.LENGTH_LONG).show()
        }
    }

    private fun shareApp() {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, getString(R.string.text_app_share) + "\n" + BuildConfig.STORE_URL)
        }
        try {
            startActivity(Intent.createChooser(send, "اشتراک گذاری برنامه"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "اشتراک گذاری ممکن نشد", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "برنامه‌ای برای باز کردن پیوند پیدا نشد", Toast.LENGTH_SHORT).show()
        }
    }
}
