package app.quatenix.irangardiandroid

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies and persists the user's day/night theme choice.
 *
 * The mode is saved in its own SharedPreferences and applied via AppCompat.
 */
object ThemeManager {

    private const val PREFS = "theme_prefs"
    private const val KEY_MODE = "night_mode"

    /** Apply the saved mode. */
    fun apply(context: Context) {
        // setDefaultNightMode recreates started AppCompat activities when the mode changes.
        AppCompatDelegate.setDefaultNightMode(savedMode(context))
    }

    /** The stored night mode, defaulting to following the system when the user has never chosen. */
    fun savedMode(context: Context): Int = context
        .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        .getInt(KEY_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /** Persist [mode] and apply it immediately. */
    fun setMode(context: Context, mode: Int) {
        // apply() writes in the background, but the mode takes effect at once either way.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putInt(KEY_MODE, mode).apply()
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
