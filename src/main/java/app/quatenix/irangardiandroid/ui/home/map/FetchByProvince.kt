/*
 * Loads map places for every province in parallel and merges them into one response. It first asks
 * the API for province ids, then starts one async fetchMapPlaces per id in the caller's scope. All
 * of those calls share one Semaphore, so at most six requests are in flight at once.
 */
package app.quatenix.irangardiandroid.ui.home.map

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.map.MapPlacesModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Semaphore
import retrofit2.Response

internal suspend fun CoroutineScope.fetchByProvince(
    type: String?,
    difficulty: String?,
    activity: String?,
    rate: Int?,
    elevation: String?,
    distance: String?
): Response<List<MapPlacesModel>>? {

    val ids = try {
        val response = RetrofitInstance.api.getProvinces()
        response.body()?.provinces?.map { it.id }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    // Fall back to ids 1..31 when the province list is unavailable or empty.
    val allIds = ids?.takeIf { it.isNotEmpty() } ?: (1..31).toList()
    // At most 6 province requests run at the same time.
    val gate = Semaphore(6)
    val lists = allIds.map { id ->
        async {
            fetchMapPlaces(gate, type, difficulty, id, activity, rate, elevation, distance)
        }
    }.map { it.await() }
    // Returns null only when every province failed. Otherwise failed provinces are dropped, and a
    // place that appears under several provinces is kept once, at its first occurrence by id.
    if (lists.all { it == null }) return null
    return Response.success(
        lists
            .filterNotNull()
            .flatten()
            .distinctBy { it.id }
    )
}
