package app.quatenix.irangardiandroid.ui.home.map

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import app.quatenix.irangardiandroid.AppResources
import app.quatenix.irangardiandroid.MainActivity
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.ui.more.UiKit
import app.quatenix.irangardiandroid.ui.more.UiKit.dp
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.RangeSlider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * برگهٔ فیلتر نقشه: بخش‌های تاشوی نوع جاذبه، فعالیت، استان، سختی، امتیاز، ارتفاع و مسافت.
 * «اعمال فیلتر» انتخاب‌ها را در فیلدهای mapFilter* از [MainActivity] (ماندگار بین تب‌ها) می‌نویسد و
 * جاذبه‌های نقشه را دوباره می‌گیرد؛ «حذف فیلترها» همه را پاک می‌کند.
 */
class MapFilterBottomSheet : BottomSheetDialogFragment() {

    /** A titled part whose body opens and closes with a tap on its header. */
    class Section(val header: TextView, val body: ViewGroup)

    companion object {
        val DIFFICULTIES = listOf("راحت", "متوسط", "سخت", "خیلی سخت")
        const val MAX_ELEVATION = 6000f
        const val MAX_DISTANCE = 100f

        fun toggleSection(section: Section) {
            section.body.visibility = if (section.body.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        /** Clears every map filter and reloads the places. */
        fun onClearFilters(main: MainActivity, sheet: MapFilterBottomSheet) {
            main.mapFilterTypeIds = emptySet(); main.mapFilterActivityIds = emptySet(); main.mapFilterProvinceIds = emptySet()
            main.mapFilterDifficulty = null; main.mapFilterRate = 0; main.mapFilterElevation = null; main.mapFilterDistance = null
            val map = sheet.parentFragment as MapFragment
            sheet.dismiss()
            map.reloadPlaces()
        }
    }

    // The choices being edited; written to MainActivity on apply.
    private val typeIds = mutableSetOf<Int>()
    private val activityIds = mutableSetOf<Int>()
    private val provinceIds = mutableSetOf<Int>()
    private var difficulty: String? = null
    private var rate = 0
    private var elevation: List<Int>? = null
    private var distance: List<Int>? = null

    private lateinit var types: Section
    private lateinit var activities: Section
    private lateinit var provinces: Section

    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); setStyle(STYLE_NORMAL, AppResources.style.BottomSheetDialogStyle) }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val main = activity as MainActivity
        typeIds += main.mapFilterTypeIds; activityIds += main.mapFilterActivityIds; provinceIds += main.mapFilterProvinceIds
        difficulty = main.mapFilterDifficulty; rate = main.mapFilterRate
        elevation = main.mapFilterElevation; distance = main.mapFilterDistance

        val list = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            setPadding(dp(ctx, 20), dp(ctx, 14), dp(ctx, 20), dp(ctx, 18))
        }
        list.addView(UiKit.text(ctx, "فیلتر جاذبه\u200cها", 17f, AppResources.color.title_color, bold = true))

        types = section(list, "نوع جاذبه", AppResources.drawable.ic_f_category)
        activities = section(list, "فعالیت", AppResources.drawable.ic_f_activity)
        provinces = section(list, "استان", AppResources.drawable.ic_f_layers)
        val difficultySection = section(list, "سختی", AppResources.drawable.ic_f_difficulty)
        choices(difficultySection.body, DIFFICULTIES.map { it to it }, { it == difficulty }) { difficulty = if (difficulty == it) null else it as String }
        val rateSection = section(list, "حداقل امتیاز", AppResources.drawable.ic_f_star)
        choices(rateSection.body, (1..5).map { it to "$it+" }, { it == rate }) { rate = if (rate == it) 0 else it as Int }
        range(section(list, "ارتفاع (متر)", AppResources.drawable.ic_f_mountain).body, MAX_ELEVATION, elevation) { elevation = it }
        range(section(list, "مسافت پیمایش (کیلومتر)", AppResources.drawable.ic_f_route).body, MAX_DISTANCE, distance) { distance = it }

        list.addView(UiKit.primaryButton(ctx, "اعمال فیلتر") {
            main.mapFilterTypeIds = typeIds.toSet(); main.mapFilterActivityIds = activityIds.toSet(); main.mapFilterProvinceIds = provinceIds.toSet()
            main.mapFilterDifficulty = difficulty; main.mapFilterRate = rate
            main.mapFilterElevation = elevation; main.mapFilterDistance = distance
            val map = parentFragment as MapFragment
            dismiss()
            map.reloadPlaces()
        })
        list.addView(UiKit.text(ctx, "حذف فیلترها", 14f, AppResources.color.accent, bold = true, align = Gravity.CENTER).apply {
            setPadding(0, dp(ctx, 12), 0, dp(ctx, 4))
            setOnClickListener { onClearFilters(main, this@MapFilterBottomSheet) }
        })
        return NestedScrollView(ctx).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val api = RetrofitInstance.api
        viewLifecycleOwner.lifecycleScope.launch {
            load(types, typeIds) { api.getAttractionCats().body()?.types?.map { it.id to it.name } }
            load(activities, activityIds) { api.getSubActivities().body()?.map { it.id to it.name } }
            load(provinces, provinceIds) { api.getProvinces().body()?.provinces?.map { it.id to it.name } }
        }
    }

    /** Fills a section with the options fetched by [fetch]; a failure shows an error line instead. */
    private suspend fun load(section: Section, picked: MutableSet<Int>, fetch: suspend () -> List<Pair<Int, String>>?) {
        val options = withContext(Dispatchers.IO) { runCatching { fetch() }.getOrNull() }
        if (view == null) return
        if (options == null) {
            section.body.addView(UiKit.text(requireContext(), "خطا در دریافت اطلاعات", 12f, AppResources.color.text_secondary))
            return
        }
        choices(section.body, options, { (it as Int) in picked }) { if (!picked.add(it as Int)) picked.remove(it) }
    }

    private fun section(list: LinearLayout, title: String, icon: Int): Section {
        val ctx = list.context
        val header = UiKit.text(ctx, title, 14f, AppResources.color.text_primary, bold = true).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            compoundDrawablePadding = dp(ctx, 8); gravity = Gravity.CENTER_VERTICAL
            setPadding(0, dp(ctx, 14), 0, dp(ctx, 8))
        }
        val body = FlexboxLayout(ctx).apply { flexWrap = FlexWrap.WRAP; visibility = View.GONE }
        list.addView(header); list.addView(body)
        return Section(header, body).also { s -> header.setOnClickListener { toggleSection(s) } }
    }

    /** One pill per option; a tap toggles it through [toggle] and redraws the pills from [isOn]. */
    private fun choices(body: ViewGroup, options: List<Pair<Any, String>>, isOn: (Any) -> Boolean, toggle: (Any) -> Unit) {
        val ctx = body.context
        fun refresh() = (0 until body.childCount).map { body.getChildAt(it) }.forEach {
            it.isSelected = isOn(it.tag)
            it.setBackgroundResource(if (it.isSelected) AppResources.drawable.bg_map_filter_pill_active else AppResources.drawable.bg_map_filter_pill)
        }
        options.forEach { (key, label) ->
            body.addView(UiKit.text(ctx, label, 13f, AppResources.color.text_primary).apply {
                tag = key
                setPadding(dp(ctx, 12), dp(ctx, 6), dp(ctx, 12), dp(ctx, 6))
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { setMargins(dp(ctx, 4), dp(ctx, 4), dp(ctx, 4), dp(ctx, 4)) }
                setOnClickListener { toggle(key); refresh() }
            })
        }
        refresh()
    }

    /** A [0, max] range slider; the full range means no filter (null). */
    private fun range(body: ViewGroup, max: Float, value: List<Int>?, set: (List<Int>?) -> Unit) {
        val ctx = body.context
        val label = UiKit.text(ctx, "", 12f, AppResources.color.text_secondary)
        val slider = RangeSlider(ctx).apply {
            valueFrom = 0f; valueTo = max; stepSize = 1f
            values = listOf(value?.get(0)?.toFloat() ?: 0f, value?.get(1)?.toFloat() ?: max)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        fun show(v: List<Float>) {
            val all = v[0] <= 0f && v[1] >= max
            label.text = if (all) "همه" else "${v[0].toInt()} تا ${v[1].toInt()}"
            set(if (all) null else listOf(v[0].toInt(), v[1].toInt()))
        }
        slider.addOnChangeListener { s, _, _ -> show(s.values) }
        show(slider.values)
        body.addView(label); body.addView(slider)
    }
}
