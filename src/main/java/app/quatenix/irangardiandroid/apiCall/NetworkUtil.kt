/*
 * Returns true whenever ConnectivityManager reports an active network, without testing whether
 * that network reaches anything.
 */
package app.quatenix.irangardiandroid.apiCall

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return connectivityManager.activeNetwork != null
    }
}
