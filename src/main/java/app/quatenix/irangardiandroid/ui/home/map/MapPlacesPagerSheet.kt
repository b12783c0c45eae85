/*
 * Shows a bottom-sheet dialog with a horizontally swiping pager of place cards, taking its list
 * from the parent MapFragment's sheetPlaces. The companion's nearby builds a list of that shape:
 * the clicked place first at distance 0, then its closest neighbours by great-circle distance.
 * Each page change updates a counter line and asks the parent fragment to focus that place, and
 * tapping a card's image or button opens the details activity for its id. If the list is empty
 * when the view is built, the dialog dismisses itself and returns a blank view.
 */
package app.quatenix.irangardiandroid.ui.home.map

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import app.quatenix.irangardiandroid.AppResources
import app.quatenix.irangardiandroid.PlaceImages
import app.quatenix.irangardiandroid.adapters.formatRate
import app.quatenix.irangardiandroid.models.map.MapPlacesModel
import app.quatenix.irangardiandroid.ui.details.PlacesDetailsActivity
import app.quatenix.irangardiandroid.ui.more.UiKit
import app.quatenix.irangardiandroid.ui.more.UiKit.dp

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * برگهٔ پایینی با ویو-پیجر کارت‌های جاذبه؛ داده از [MapFragment.sheetPlaces].
 * با تغییر کارت، همان مکان روی نقشه متمرکز می‌شود.
 */
class MapPlacesPagerSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Haversine distance in kilometres, using an Earth radius of 6371 km. For example, two
         * points one degree of latitude apart on the same longitude give a ≈ 7.6e-5, a central
         * angle ≈ 0.01745 rad, and a result of about 111.2 km.
         */
        private fun km(la1: Double, lo1: Double, la2: Double, lo2: Double): Double {
            val dLat = Math.toRadians(la2 - la1); val dLon = Math.toRadians(lo2 - lo1)
            val a = sin(dLat / 2).pow(2.0) + cos(Math.toRadians(la1)) * cos(Math.toRadians(la2)) * sin(dLon / 2).pow(2.0)
            return 6371.0 * (2 * asin(sqrt(a)))
        }
        /**
         * Parses the text before the first comma, trimmed, as a Double. For example, "35.7" gives
         * 35.7, "35,7" gives 35.0, and null or non-numeric text gives null.
         */
        fun coord(s: String?) = s?.split(',')?.firstOrNull()?.trim()?.toDoubleOrNull()
        /** خود نقطهٔ انتخاب‌شده و سپس نزدیک‌ترین مکان‌ها به آن، در مجموع حداکثر [count] مورد. */
        fun nearby(all: List<MapPlacesModel>, clickedId: Int, count: Int = 20): List<Pair<MapPlacesModel, Double>> {
            // If no place has clickedId, an empty list is returned. With duplicate ids, the first
            // match is the one used.
            val cp = all.firstOrNull { it.id == clickedId } ?: return emptyList()
            // When the clicked place lacks a parseable latitude or longitude, the result holds
            // only that place, so the pager shows a single card.
            val cla = coord(cp.latitude) ?: return listOf(Pair(cp, 0.0))
            val clo = coord(cp.longitude) ?: return listOf(Pair(cp, 0.0))
            // Every entry with clickedId is excluded, and places whose coordinates fail to parse
            // are dropped through return@mapNotNull. The rest are sorted by ascending distance,
            // and take(count - 1) leaves room for the clicked place. With the default 20, that is
            // up to 19 neighbours. count must be at least 1, because take rejects a negative size.
            val sorted = all.filter { it.id != clickedId }
                .mapNotNull { p -> Pair(p, km(cla, clo, coord(p.latitude) ?: return@mapNotNull null, coord(p.longitude) ?: return@mapNotNull null)) }
                .sortedBy { it.second }.take(count - 1)
            // The clicked place always leads with distance 0.0, and onBindViewHolder hides the
            // distance chip for position 0.
            return listOf(Pair(cp, 0.0)) + sorted
        }
    }

    /**
     * Re-read on every access. The result is empty when there is no parent fragment or the parent
     * is not a MapFragment.
     */
    private val items: List<Pair<MapPlacesModel, Double>>
        get() = (parentFragment as? MapFragment)?.sheetPlaces ?: emptyList()

    /**
     * setStyle only takes effect if called before the dialog is created, which is why it runs in
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); setStyle(STYLE_NORMAL, AppResources.style.BottomSheetDialogStyle) }

    // تیرگی پس‌زمینه بسیار کم؛ برگه از ابتدا باز و قابل کشیدن است.
    override fun onStart() {
        super.onStart()
        dialog?.window?.setDimAmount(0.1f)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val model = items
        // onCreateView must return a non-null View, so a bare placeholder is returned while the
        // empty sheet is dismissed. The state-loss variant avoids failing if state has already
        // been saved.
        if (model.isEmpty()) { dismissAllowingStateLoss(); return android.view.View(ctx) }

        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            // Children inherit this right-to-left direction unless they set their own.
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            setPadding(0, dp(ctx, 10), 0, dp(ctx, 18))
        }

        // دسته برگه
        root.addView(View(ctx).apply {
            background = GradientDrawable().apply { cornerRadius = dp(ctx, 3).toFloat(); setColor(ctx.getColor(AppResources.color.divider)) }
            layoutParams = LinearLayout.LayoutParams(dp(ctx, 40), dp(ctx, 5)).apply { gravity = Gravity.CENTER_HORIZONTAL }
        })

        // شمارنده
        val counter = UiKit.text(ctx, "", 12f, AppResources.color.text_secondary).apply {
            setPadding(dp(ctx, 20), dp(ctx, 8), dp(ctx, 20), dp(ctx, 6))
        }
        root.addView(counter)

        // ریل کارت‌ها — پیک به کنارهٔ چپ و راست (اسلاید بعدی/قبلی مشهود)
        val pager = ViewPager2(ctx).apply {
            adapter = CardAdapter(model)
            // Keeps one page bound on each side, so the neighbours peeking in at the edges are
            // already laid out.
            offscreenPageLimit = 1
            setPageTransformer(MarginPageTransformer(dp(ctx, 10)))
            (getChildAt(0) as? RecyclerView)?.apply {
                clipToPadding = false                       // نمایان شدن لبه هنگام اسکرول
                setPadding(dp(ctx, 24), 0, dp(ctx, 24), 0) // پیک چپ/راست
                overScrollMode = View.OVER_SCROLL_NEVER
            }
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(ctx, 330))
        }
        // Sets the counter for the first page before any page change has been reported.
        updateCounter(counter, model, 0)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // pos indexes the same model snapshot the adapter was given, so the counter, the card
            // and the focused place always agree.
            override fun onPageSelected(pos: Int) { updateCounter(counter, model, pos); (parentFragment as? MapFragment)?.focusPlace(model[pos].first) }
        })
        root.addView(pager)

        return root
    }

    private fun updateCounter(tv: TextView, m: List<Pair<MapPlacesModel, Double>>, pos: Int) {
        // Example: with 20 items on page index 2, this shows "3 از 20" followed by the swipe hint.
        // A single-item list instead shows the selected-place label.
        tv.text = if (m.size > 1) "${pos + 1} از ${m.size}  ·  برای دیدن جاذبه\u200cهای اطراف بکشید" else "جاذبه انتخاب شده"
    }

    /** ریل کارت: تصویر + نشان امتیاز/نوع، عنوان، آدرس، چیپ‌های فاصله/سختی/ارتفاع، دکمه. */
    inner class CardAdapter(val list: List<Pair<MapPlacesModel, Double>>) : RecyclerView.Adapter<CardAdapter.Holder>() {
        /**
         * Holds the views built in onCreateViewHolder so that binding can set them directly.
         */
        inner class Holder(
            val root: View, val image: ImageView, val rate: TextView, val type: TextView,
            val name: TextView, val address: TextView, val chips: LinearLayout, val button: TextView
        ) : RecyclerView.ViewHolder(root)

        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, vt: Int): Holder {
            val ctx = parent.context
            // The card fills the page. clipToOutline clips the photo to the rounded outline of the
            // background drawable.
            val card = LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                background = GradientDrawable().apply {
                    cornerRadius = dp(ctx, 20).toFloat(); setColor(ctx.getColor(AppResources.color.card_bg)); setStroke(dp(ctx, 1), ctx.getColor(AppResources.color.divider))
                }
                clipToOutline = true
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // تصویر + نشان‌ها
            val imgWrap = FrameLayout(ctx)
            val image = ImageView(ctx).apply { scaleType = ImageView.ScaleType.CENTER_CROP; setBackgroundColor(ctx.getColor(AppResources.color.gray)) }
            imgWrap.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // نشان‌های «★ امتیاز» و «دسته‌بندی» بالای عکس
            val rate = TextView(ctx).apply {
                textSize = 12f; typeface = UiKit.font(ctx, bold = true); setTextColor(Color.WHITE)
                setCompoundDrawablesRelativeWithIntrinsicBounds(AppResources.drawable.ic_star_small, 0, 0, 0)
                compoundDrawablePadding = dp(ctx, 3); gravity = Gravity.CENTER_VERTICAL
                setBackgroundResource(AppResources.drawable.bg_rate_pill); setPadding(dp(ctx, 8), dp(ctx, 4), dp(ctx, 8), dp(ctx, 4))
            }
            // Uses absolute LEFT and RIGHT rather than START and END, so the rate pill stays
            // top-left and the type pill top-right regardless of the RTL root.
            imgWrap.addView(rate, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.LEFT)
                .apply { setMargins(dp(ctx, 10), dp(ctx, 10), dp(ctx, 10), 0) })
            val type = TextView(ctx).apply {
                textSize = 11f; typeface = UiKit.font(ctx, AppResources.font.vazirmatn_medium); setTextColor(Color.WHITE)
                setBackgroundResource(AppResources.drawable.bg_rate_pill); setPadding(dp(ctx, 10), dp(ctx, 4), dp(ctx, 10), dp(ctx, 4))
            }
            imgWrap.addView(type, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.RIGHT)
                .apply { setMargins(dp(ctx, 10), dp(ctx, 10), dp(ctx, 10), 0) })
            // The image gets a fixed 140dp. The body below takes the rest of the 330dp pager
            // height through a zero height with weight 1.
            card.addView(imgWrap, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(ctx, 140)))
            // بدنه
            val body = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; setPadding(dp(ctx, 14), dp(ctx, 10), dp(ctx, 14), dp(ctx, 12)) }
            val name = UiKit.text(ctx, "", 16f, AppResources.color.text_primary, bold = true).apply { maxLines = 1; ellipsize = TextUtils.TruncateAt.END }
            body.addView(name)
            val address = UiKit.text(ctx, "", 12f, AppResources.color.text_secondary).apply {
                maxLines = 1; ellipsize = TextUtils.TruncateAt.END
                setCompoundDrawablesRelativeWithIntrinsicBounds(AppResources.drawable.ic_f_pin, 0, 0, 0)
                compoundDrawablePadding = dp(ctx, 4); gravity = Gravity.CENTER_VERTICAL
                setPadding(0, dp(ctx, 4), 0, 0)
            }
            body.addView(address)
            val chips = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL; setPadding(0, dp(ctx, 8), 0, 0) }
            body.addView(chips)
            val button = TextView(ctx).apply {
                text = "مشاهده جزئیات جاذبه"; textSize = 14f; typeface = UiKit.font(ctx, bold = true); setTextColor(Color.WHITE); gravity = Gravity.CENTER
                background = GradientDrawable().apply { cornerRadius = dp(ctx, 14).toFloat(); setColor(ctx.getColor(AppResources.color.accent)) }
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(ctx, 44)).apply { topMargin = dp(ctx, 10) }
            }
            body.addView(button)
            card.addView(body, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            return Holder(card, image, rate, type, name, address, chips, button)
        }

        override fun onBindViewHolder(h: Holder, pos: Int) {
            val item = list[pos]; val p = item.first; val dist = item.second; val ctx = h.root.context
            h.name.text = p.name ?: ""
            h.address.text = p.address ?: ""
            // نشان‌های بالای عکس (★ و دسته‌بندی)
            val rateVal = p.rate?.toDouble() ?: 0.0
            h.rate.text = formatRate(rateVal)
            h.rate.visibility = if (rateVal > 0) View.VISIBLE else View.GONE
            // Only the first type is shown. Its pill is hidden when the name is null or blank.
            val typeName = p.types?.firstOrNull()?.name
            h.type.text = typeName ?: ""
            h.type.visibility = if (!typeName.isNullOrBlank()) View.VISIBLE else View.GONE
            PlaceImages.load(h.image, p.photo?.path, p.id, p.types?.firstOrNull()?.id)
            // چیپ‌ها
            h.chips.removeAllViews()
            fun chip(text: String, icon: Int) = TextView(ctx).apply {
                this.text = text; textSize = 11f; typeface = UiKit.font(ctx, AppResources.font.vazirmatn_medium); setTextColor(ctx.getColor(AppResources.color.text_primary))
                setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0); compoundDrawablePadding = dp(ctx, 3); gravity = Gravity.CENTER_VERTICAL
                background = GradientDrawable().apply { cornerRadius = dp(ctx, 12).toFloat(); setColor(ctx.getColor(AppResources.color.gray_bg)) }
                setPadding(dp(ctx, 8), dp(ctx, 4), dp(ctx, 8), dp(ctx, 4))
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { marginEnd = dp(ctx, 6) }
            }
            // فاصله تا جاذبهٔ انتخاب‌شده؛ مورد اول خود جاذبه است و فاصله ندارد
            if (pos > 0) h.chips.addView(chip(if (dist < 1) "${(dist * 1000).roundToInt()} متر از اینجا" else "${dist.roundToInt()} کیلومتر از اینجا", AppResources.drawable.ic_f_route))
            // The difficulty chip appears only for non-blank text.
            p.difficulty?.takeIf { it.isNotBlank() }?.let { h.chips.addView(chip(it, AppResources.drawable.ic_f_difficulty)) }
            // Elevation is text parsed as a number. Only positive values get a chip, rounded, so
            // "1234.6" shows 1235 m.
            p.elevation?.toDoubleOrNull()?.takeIf { it > 0 }?.let { h.chips.addView(chip("${it.roundToInt()} متر", AppResources.drawable.ic_f_mountain)) }
            // رفتن به صفحه جزئیات جاذبه
            val open = View.OnClickListener {
                // Calls the fragment's startActivity with the place id under "place_id". The
                // listener is rebuilt on every bind, so a recycled card always opens the place it
                // currently shows.
                startActivity(Intent(ctx, PlacesDetailsActivity::class.java).putExtra("place_id", p.id))
            }
            h.button.setOnClickListener(open)
            h.image.setOnClickListener(open)
        }
    }
}
