/*
 * Saves, reads and removes one auth token string under a single key in a private SharedPreferences
 * file. The private constructor leaves the companion functions as the only way to use it.
 * SplashActivity treats a null or empty token as logged out.
 */
package app.quatenix.irangardiandroid

import android.content.Context

class TokenManager private constructor() {
    companion object {
        private const val PREFERENCE_NAME = "AUTH_PREFERENCES"
        private const val TOKEN_KEY = "USER_TOKEN"

        /**
         * ذخیره‌سازی توکن در SharedPreferences
         */
        fun saveToken(context: Context, token: String) {
            val sharedPref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            // apply writes to disk in the background, but getToken sees the new value right away.
            sharedPref.edit().putString(TOKEN_KEY, token).apply()
        }

        /**
         * واکشی توکن از SharedPreferences
         */
        fun getToken(context: Context): String? {
            val sharedPref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            // Returns null if no token was ever saved or if clearToken has removed it.
            return sharedPref.getString(TOKEN_KEY, null)
        }

        /**
         * حذف توکن (Logout)
         */
        fun clearToken(context: Context) {
            val sharedPref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            sharedPref.edit().remove(TOKEN_KEY).apply()
        }
    }
}
