/*
 * Logs the user out by asking the server to end the session with the stored bearer token, then
 * clearing the local token and opening the login screen.
 */
package app.quatenix.irangardiandroid.ui.more

import android.content.Context
import android.content.Intent
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.ui.login.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AuthActions {
    suspend fun logout(context: Context) {
        val appContext = context.applicationContext
        val token = TokenManager.getToken(appContext)
        if (!token.isNullOrEmpty()) {
            try {
                // Any failure here is ignored, so the token is still cleared when the server call
                // fails or there is no network.
                withContext(Dispatchers.IO) { RetrofitInstance.api.logout("Bearer $token") }
            } catch (_: Exception) {
            }
        }
        TokenManager.clearToken(appContext)
        val intent = Intent(appContext, LoginActivity::class.java).apply {
            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TASK removes the existing back stack so Back cannot return to signed-in
            // screens.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        appContext.startActivity(intent)
    }
}
