package app.quatenix.irangardiandroid.ui.profile.edit_profile

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.adapters.UserFavActivitiesAdapter
import app.quatenix.irangardiandroid.databinding.FragmentUserInfoEditBinding
import app.quatenix.irangardiandroid.models.CityModel
import app.quatenix.irangardiandroid.models.ProvincesModel
import app.quatenix.irangardiandroid.models.SubActivitiesModel
import app.quatenix.irangardiandroid.models.UserFavActivitiesModel
import app.quatenix.irangardiandroid.models.UserInfoModel
import app.quatenix.irangardiandroid.ui.home.search.SearchFilterListItem
import app.quatenix.irangardiandroid.ui.login.loginModels.SignUpResponseModel
import app.quatenix.irangardiandroid.ui.more.ChangePasswordActivity
import app.quatenix.irangardiandroid.ui.more.UiKit
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import unnamed.LoadingDialogFragment

/**
 * Edit profile: the user's fields, province and city, photo and favourite activities. Most of its
 * work lives in the extension files of this package; this class holds their state and wires the
 * views.
 */
class UserInfoEditFragment : Fragment(), GetCityDialogFragment.OnCitySelected {

    var _binding: FragmentUserInfoEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    val binding get() = _binding!!

    var loadingDialogFragment: LoadingDialogFragment? = null
    var user_fav_count = 0
    var user_province = SearchFilterListItem(0, "")
    var user_city = SearchFilterListItem(0, "")

    lateinit var responseUserInfo: Response<UserInfoModel>
    lateinit var responseUserFavActivities: Response<UserFavActivitiesModel>
    lateinit var responseSubActivities: Response<List<SubActivitiesModel>>
    lateinit var responseProvinces: Response<ProvincesModel>
    lateinit var responseCity: Response<CityModel>

    var favActs: List<SubActivitiesModel> = emptyList()
    val userFavActivitiesAdapter by lazy(userFavActivitiesAdapterInitializer)
    val subActivitiesAdapter by lazy(subActivitiesAdapterInitializer)

    private var favListHeight = 0

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) uploadImage(uri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUserInfoEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyAttractions.adapter = userFavActivitiesAdapter
        binding.recyAttractions2.adapter = subActivitiesAdapter
        userFavActivitiesAdapter.setOnClickListener(object : UserFavActivitiesAdapter.OnClickListener {
            override fun onItemClick(data: SubActivitiesModel, position: Int) = handleItemClick(data, false)
        })
        subActivitiesAdapter.setOnClickListener(object : UserFavActivitiesAdapter.OnClickListener {
            override fun onItemClick(data: SubActivitiesModel, position: Int) = handleItemClick(data, true)
        })
        binding.progressSignupSubmit.visibility = View.GONE
        binding.progressUploadUserImage.visibility = View.GONE
        binding.txtUserProvinceError.visibility = View.GONE
        binding.txtUserCityError.visibility = View.GONE

        binding.edtUserProvinceLy.setOnClickListener { openProvincePicker() }
        binding.edtUserCityLy.setOnClickListener { openCityPicker() }
        binding.btnSubmit.setOnClickListener { submit() }
        binding.cardUserImg.setOnClickListener { openPhotoChoices() }
        binding.btnAddFavActivity.setOnClickListener { openAddActivitySheet() }
        binding.expandUserFavs.setOnClickListener { toggleFavList() }
        binding.btnChangePassword.setOnClickListener {
            startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
        }
        loadUserInfo()
    }

    private fun showLoading() {
        if (loadingDialogFragment != null) return
        loadingDialogFragment = LoadingDialogFragment().also { it.show(childFragmentManager, "LoadingDialogFragment") }
    }

    private fun loadUserInfo() {
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val token = "Bearer ${TokenManager.getToken(requireContext())}"
                val api = RetrofitInstance.api
                responseUserInfo = api.get_user_info(token)
                responseUserFavActivities = api.get_user_fav_activities(token)
                responseSubActivities = api.getSubActivities()
                responseProvinces = api.getProvinces()
                responseCity = api.getCities()
                withContext(Dispatchers.Main) { refreshUserInfo() }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { showLoadError() }
            }
        }
    }

    fun dismissLoadingOnError() {
        loadingDialogFragment?.dismiss()
        loadingDialogFragment = null
    }

    suspend fun handleEditProfileResponse(response: Response<SignUpResponseModel>) {
        _binding?.progressSignupSubmit?.visibility = View.GONE
        showEditUserInfoResult(this, response)
    }

    fun showEditProfileError() {
        _binding?.progressSignupSubmit?.visibility = View.GONE
        showLoadError()
    }

    private fun submit() {
        // A city belongs to a province, so both are needed before the profile is sent.
        binding.txtUserProvinceError.visibility = if (user_province.id == 0) View.VISIBLE else View.GONE
        binding.txtUserCityError.visibility = if (user_city.id == 0) View.VISIBLE else View.GONE
        if (user_province.id == 0 || user_city.id == 0) return
        binding.progressSignupSubmit.visibility = View.VISIBLE
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) { submitUserInfoEdit() }
    }

    // --- province and city ---

    private fun openProvincePicker() {
        if (!::responseProvinces.isInitialized) return
        val provinces = responseProvinces.body()?.provinces ?: return
        showPicker(GetCityDialogFragment.newInstance("province", provinces))
    }

    private fun openCityPicker() {
        if (user_province.id == 0) {
            binding.txtUserProvinceError.visibility = View.VISIBLE
            return
        }
        val provinceId = user_province.id
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = requestProfileCities(provinceId, TokenManager.getToken(requireContext()) ?: "")
                withContext(Dispatchers.Main) {
                    val cities = response.body()?.cities
                    if (response.isSuccessful && cities != null) showPicker(GetCityDialogFragment.newInstance("city", cities))
                    else Toast.makeText(context, "خطا در دریافت شهرها", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { Toast.makeText(context, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show() }
            }
        }
    }

    private fun showPicker(dialog: GetCityDialogFragment) {
        if (_binding == null || childFragmentManager.findFragmentByTag("GetCityDialog") != null) return
        dialog.setCallback(this)
        dialog.show(childFragmentManager, "GetCityDialog")
    }

    override fun onCitySelected(reqType: String, item: SearchFilterListItem) {
        if (reqType == "province") {
            // A new province drops the city picked for the old one.
            if (item.id != user_province.id) {
                user_city = SearchFilterListItem(0, "")
                _binding?.txtUserCity?.text = ""
            }
            user_province = item
            _binding?.txtUserProvince?.text = item.name
            _binding?.txtUserProvinceError?.visibility = View.GONE
        } else {
            user_city = item
            _binding?.txtUserCity?.text = item.name
            _binding?.txtUserCityError?.visibility = View.GONE
        }
    }

    // --- photo ---

    private fun openPhotoChoices() {
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf("انتخاب تصویر جدید", "حذف تصویر")) { _, which ->
                if (which == 0) pickImage.launch("image/*") else deletePhoto()
            }
            .show()
    }

    private fun uploadImage(uri: Uri) {
        val ctx = requireContext()
        binding.progressUploadUserImage.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val bytes = ctx.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                val type = ctx.contentResolver.getType(uri) ?: "image/jpeg"
                val name = if (type.contains("png")) "photo.png" else "photo.jpg"
                val part = MultipartBody.Part.createFormData("photo", name, bytes.toRequestBody(type.toMediaTypeOrNull()))
                val response = RetrofitInstance.api.sendUserImage(part, "Bearer ${TokenManager.getToken(ctx)}")
                withContext(Dispatchers.Main) { if (_binding != null) showUploadResult(response) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { if (_binding != null) showUploadConnectionError() }
            }
        }
    }

    private fun deletePhoto() {
        binding.progressUploadUserImage.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = deleteProfilePhotoResponse(TokenManager.getToken(requireContext()) ?: "")
                withContext(Dispatchers.Main) {
                    _binding?.progressUploadUserImage?.visibility = View.GONE
                    if (response.isSuccessful) {
                        _binding?.imgUserImage?.setImageResource(R.drawable.ic_profile)
                        Toast.makeText(context, "تصویر حذف شد", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, "خطا در حذف تصویر", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { if (_binding != null) showUploadConnectionError() }
            }
        }
    }

    fun update_profile_image() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitInstance.api.get_user_info("Bearer ${TokenManager.getToken(requireContext())}")
                withContext(Dispatchers.Main) { applyProfilePhoto(response) }
            } catch (e: Exception) {
                // the old photo stays
            }
        }
    }

    // --- favourite activities ---

    /**
     * Adds or removes one favourite activity; the chips follow once the server has taken the
     * change (the helpers move user_fav_count only then).
     */
    private fun handleItemClick(item: SubActivitiesModel, add: Boolean) {
        if (add && favActs.any { it.id == item.id }) return
        showLoading()
        val before = user_fav_count
        lifecycleScope.launch(Dispatchers.IO) {
            if (add) addUserFavAct(this@UserInfoEditFragment, item) else removeUserFavAct(this@UserInfoEditFragment, item)
            withContext(Dispatchers.Main) {
                if (user_fav_count == before) return@withContext
                favActs = if (add) favActs + item else favActs.filter { it.id != item.id }
                if (add) userFavActivitiesAdapter.addItemWithCheck(item)
                if (_binding != null) renderFavChips()
            }
        }
    }

    fun renderFavChips() {
        val group = _binding?.chipUserFavActivities ?: return
        group.removeAllViews()
        favActs.forEach { act ->
            val chip = Chip(group.context)
            chip.text = act.name
            chip.isCloseIconVisible = true
            chip.setOnCloseIconClickListener { handleItemClick(act, false) }
            Glide.with(chip).load(ApiUrls.url(act.icon)).into(ChipIconLoadTarget(chip))
            group.addView(chip)
        }
        binding.txtFavActivitiesHint.visibility = if (favActs.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openAddActivitySheet() {
        if (!::responseSubActivities.isInitialized) return
        val ctx = requireContext()
        val all = responseSubActivities.body() ?: emptyList()
        val sheet = BottomSheetDialog(ctx)
        val list = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        val search = UiKit.searchBox(ctx, "جستجوی فعالیت")
        search.addTextChangedListener(AddActivitySearchWatcher(list, this, all, ctx, UiKit, sheet))
        val content = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            setPadding(UiKit.dp(ctx, 16), UiKit.dp(ctx, 16), UiKit.dp(ctx, 16), UiKit.dp(ctx, 16))
            addView(UiKit.text(ctx, "افزودن فعالیت مورد علاقه", 16f, R.color.title_color, bold = true))
            addView(search)
            addView(ScrollView(ctx).apply { addView(list) })
        }
        openAddActivitySheetRender(list, all, ctx, UiKit, sheet, "")
        sheet.setContentView(content)
        sheet.show()
    }

    /**
     * Redraws the sheet's rows: the activities not yet chosen whose name holds [query]; a row adds
     * that activity and closes the sheet.
     */
    fun openAddActivitySheetRender(list: LinearLayout, all: List<SubActivitiesModel>, ctx: Context, kit: UiKit, sheet: BottomSheetDialog, query: String) {
        list.removeAllViews()
        all.filter { act -> favActs.none { it.id == act.id } && act.name.contains(query.trim(), ignoreCase = true) }
            .forEach { act ->
                list.addView(kit.text(ctx, act.name, 15f, R.color.text_primary).apply {
                    setPadding(kit.dp(ctx, 8), kit.dp(ctx, 12), kit.dp(ctx, 8), kit.dp(ctx, 12))
                    setOnClickListener {
                        sheet.dismiss()
                        handleItemClick(act, true)
                    }
                })
            }
    }

    /**
     * The arrow opens or closes the list of all activities with a height animation.
     */
    private fun toggleFavList() {
        val list = binding.recyAttractions2
        val open = list.visibility != View.VISIBLE
        if (open) {
            list.visibility = View.VISIBLE
            list.measure(View.MeasureSpec.makeMeasureSpec(binding.root.width, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED)
            favListHeight = list.measuredHeight
        }
        binding.expandUserFavs.animate().rotation(if (open) 180f else 0f).setDuration(200).start()
        ValueAnimator.ofInt(if (open) 0 else list.height, if (open) favListHeight else 0).apply {
            duration = 250
            addUpdateListener { onAnimationUpdate(it, open) }
            start()
        }
    }

    private fun onAnimationUpdate(animation: ValueAnimator, open: Boolean) {
        val list = _binding?.recyAttractions2 ?: return
        val value = animation.animatedValue as Int
        list.layoutParams = list.layoutParams.apply { height = if (open && value == favListHeight) ViewGroup.LayoutParams.WRAP_CONTENT else value }
        if (!open && value == 0) list.visibility = View.GONE
    }
}
