package app.quatenix.irangardiandroid

import androidx.core.content.res.ResourcesCompat
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface

/**
 * App-wide custom font.
 *
 * The bundled Vazirmatn fonts are installed as the system default typeface
 * at process start, so every TextView renders with the font, with bold text
 * using the bold face.
 */
object AppFont {

    /**
     * Screen-width–aware dialog width: fills the screen minus a horizontal
     * margin on each side, capped so it doesn't stretch too wide on tablets.
     */
    fun dialogWidth(context: Context, horizontalMarginDp: Int = 20, maxWidthDp: Int = 460): Int {
        // Example: density 2.0 on a 1080 px screen gives 1080 − 80 = 1000, capped at 460 × 2 =
        // 920, so the result is 920.
        val density = context.resources.displayMetrics.density
        val screen = context.resources.displayMetrics.widthPixels
        return minOf(
            screen - (2 * horizontalMarginDp * density).toInt(),
            (maxWidthDp * density).toInt()
        )
    }

    /**
     * Number of grid columns of [columnWidthDp] that fit the current screen
     * width, never fewer than [minSpan].
     */
    fun gridSpan(context: Context, columnWidthDp: Int, minSpan: Int = 2): Int {
        val width = context.resources.configuration.screenWidthDp
        // Integer division floors. With 160 dp columns, a 411 dp screen gives 2 and an 800 dp
        // screen gives 5.
        return (width / columnWidthDp).coerceAtLeast(minSpan)
    }

    // Stored text-size scale.
    private const val PREFS = "font_prefs"
    private const val KEY_SCALE = "font_scale"

    // Text-size scale options (1.0 = normal).
    val scales: List<Pair<String, Float>> = listOf(
        "کوچک" to 0.9f,
        "معمولی" to 1.0f,
        "بزرگ" to 1.12f,
        "خیلی بزرگ" to 1.25f
    )

    /**
     * 1.0 when nothing is stored.
     */
    fun scale(context: Context): Float =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getFloat(KEY_SCALE, 1.0f)

    fun setScale(activity: android.app.Activity, value: Float) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putFloat(KEY_SCALE, value).apply()
        // Recreating runs attachBaseContext again, so wrap picks up the new value.
        activity.recreate()
    }

    private const val MIN_SCALE = 0.85f
    private const val MAX_SCALE = 1.30f

    /**
     * Apply the stored text-size scale onto an Activity context. Call from
     * attachBaseContext of every Activity so it affects everything drawn.
     */
    fun wrap(base: Context): Context {
        val user = scale(base)
        val system = base.resources.configuration.fontScale
        // The user scale multiplies the system scale and is clamped to 0.85–1.30. Example: 1.25 ×
        // 1.3 = 1.625, which becomes 1.30.
        val final = (user * system).coerceIn(MIN_SCALE, MAX_SCALE)
        // When the scale is unchanged, no new context is created.
        if (final == system) return base
        val config = Configuration(base.resources.configuration)
        config.fontScale = final
        return base.createConfigurationContext(config)
    }

    /* ---- system-font replacement helpers ---- */

    @Suppress("PrivateApi", "DiscouragedPrivateApi")
    private fun replaceFamilies(families: Map<String, Typeface>) {
        runCatching {
            val field = Typeface::class.java.getDeclaredField("sSystemFontMap").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            val current = field.get(null) as? Map<String, Typeface> ?: return
            val replaced = HashMap(current)
            replaced.putAll(families)
            field.set(null, replaced)
        }
    }

    private fun replaceStatic(fieldName: String, typeface: Typeface) {
        runCatching {
            val field = Typeface::class.java.getDeclaredField(fieldName).apply { isAccessible = true }
            field.set(null, typeface)
        }
    }

    /**
     * Replace the system default typeface (every family name) globally with
     * Vazirmatn, so widgets without an explicit font render with it too.
     */
    fun install(context: Context) {
        runCatching {
            // If the regular face fails to load, nothing is replaced. Bold and medium fall back to
            // regular.
            val regular = ResourcesCompat.getFont(context, R.font.vazirmatn_regular) ?: return
            val bold = ResourcesCompat.getFont(context, R.font.vazirmatn_bold) ?: regular
            val medium = ResourcesCompat.getFont(context, R.font.vazirmatn_medium) ?: regular

            replaceStatic("DEFAULT", regular)
            replaceStatic("SANS_SERIF", regular)
            replaceStatic("DEFAULT_BOLD", bold)

            replaceFamilies(mapOf(
                "sans-serif" to regular,
                "sans-serif-medium" to medium,
                "sans-serif-light" to regular,
                "sans-serif-condensed" to regular,
                "roboto" to regular
            ))
        }
    }
}
