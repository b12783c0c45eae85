/*
 * Fetches guest map places for one province while holding a permit from the shared gate. HTTP
 * errors and exceptions become null, so one failing province does not abort the others.
 */
package app.quatenix.irangardiandroid.ui.home.map

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.map.MapPlacesModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Semaphore

internal suspend fun fetchMapPlaces(
    gate: Semaphore,
    type: String?,
    difficulty: String?,
    provinceId: Int,
    activity: String?,
    rate: Int?,
    elevation: String?,
    distance: String?
): List<MapPlacesModel>? {
    // Acquire suspends until a permit is free. The finally block gives the permit back after
    // success, failure or cancellation, so the pool never shrinks.
    gate.acquire()
    return try {
        val result = RetrofitInstance.api.getMapPlacesGuest(
            type,
            difficulty,
            provinceId.toString(),
            activity,
            rate,
            elevation,
            distance
        )
        if (result.isSuccessful) result.body() else null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    } finally {
        gate.release()
    }
}
