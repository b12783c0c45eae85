/*
 * Issues the delete request for one history entry by its id, with the token prefixed by "Bearer".
 * The raw response goes back to the caller unchecked.
 */
package app.quatenix.irangardiandroid.ui.home.search

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.SearchHistoryItemModel
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun deleteSearchHistoryItem(
    item: SearchHistoryItemModel,
    token: String
): Response<ResponseBody> {
    return RetrofitInstance.api.deleteSearchHistory(item.id, "Bearer $token")
}
