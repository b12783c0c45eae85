package app.quatenix.irangardiandroid.ui.home.search

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.SearchHistoryItemModel
import q5.K_2
import retrofit2.Response

internal suspend fun deleteSearchHistoryItem(
    item: SearchHistoryItemModel,
    token: String
): Response<K_2> {
    return RetrofitInstance.api.deleteSearchHistory(item.id, "Bearer $token")
}
