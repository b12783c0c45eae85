/*
 * Sends one delete request per history item, in order, with the token sent as a bearer header.
 * Return values are not checked, and an exception stops the remaining deletes.
 */
package app.quatenix.irangardiandroid.ui.home.search

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.SearchHistoryItemModel

internal suspend fun deleteAllSearchHistory(
    all: List<SearchHistoryItemModel>,
    token: String
) {
    for (item in all) {
        RetrofitInstance.api.deleteSearchHistory(item.id, "Bearer $token")
    }
}
