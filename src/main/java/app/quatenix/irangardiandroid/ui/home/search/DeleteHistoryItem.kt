/*
 * Deletes a single search-history entry on the server using the IO dispatcher. A null or empty
 * token skips the call, and failures other than cancellation are only logged.
 */
package app.quatenix.irangardiandroid.ui.home.search

import android.util.Log
import app.quatenix.irangardiandroid.models.SearchHistoryItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun deleteHistoryOnServer(
    item: SearchHistoryItemModel,
    token: String?
) {
    // Without a token there is no server history to delete.
    if (token.isNullOrEmpty()) return
    try {
        withContext(Dispatchers.IO) {
            deleteSearchHistoryItem(item, token)
        }
    } catch (e: CancellationException) {
        // Cancellation must escape so the calling coroutine actually stops.
        throw e
    } catch (e: Exception) {
        Log.i("search_history", e.toString())
    }
}
