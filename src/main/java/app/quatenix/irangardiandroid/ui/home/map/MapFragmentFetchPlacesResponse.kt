/*
 * Returns the first map places response that succeeds with a non-null body, trying each source in
 * turn. Each failed stage overwrites the error holder, so afterwards it holds the latest failure
 * text, capped at 300 characters. Network exceptions are logged and absorbed, but coroutine
 * cancellation is rethrown.
 */
package app.quatenix.irangardiandroid.ui.home.map

import android.util.Log
import app.quatenix.irangardiandroid.MainActivity
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.map.MapPlacesModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * Loads map places: province lookup first when nothing is filtered, then the authenticated
 * request, then the guest request, and the province lookup again as a last resort.
 */
internal suspend fun MapFragment.fetchPlacesResponse(
        mainActivity: MainActivity,
        typeIds: String?,
        difficulty: String?,
        activityIds: String?,
        rate: Int?,
        elevation: String?,
        distance: String?,
        token: String?,
        provinceIds: String?,
        error: Ref.ObjectRef<String?>,
    ): Response<List<MapPlacesModel>> {
        // The early province lookup runs only when no province was passed and the activity reports
        // no map filter; a null result falls through to the network requests.
        if (provinceIds == null && !mainActivity.hasMapFilter()) {
            coroutineScope { fetchByProvince(typeIds, difficulty, activityIds, rate, elevation, distance) }?.let {
                return it
            }
        }

        var authed: Response<List<MapPlacesModel>>? = null
        // Without a token the authenticated call is skipped and authed stays null, so only the
        // guest request is tried.
        if (!token.isNullOrEmpty()) {
            try {
                authed = RetrofitInstance.api.getMapPlaces(
                    "Bearer $token", typeIds, difficulty, provinceIds, activityIds, rate, elevation, distance
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine can stop; otherwise the generic catch
                // below would swallow it.
                throw e
            } catch (e: Exception) {
                Log.w("frag_map", "map places with token failed", e)
            }
        }
        if (authed != null && authed.isSuccessful && authed.body() != null) {
            return authed
        }
        if (authed != null) {
            error.element = authed.errorBody()?.let { it.string().take(300) }
        }

        val guest = try {
            RetrofitInstance.api.getMapPlacesGuest(typeIds, difficulty, provinceIds, activityIds, rate, elevation, distance)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("frag_map", "map places as guest failed", e)
            error.element = (e.message ?: e.javaClass.simpleName).take(300)
            null
        }
        if (guest != null && guest.isSuccessful && guest.body() != null) {
            return guest
        }
        if (guest != null) {
            error.element = guest.errorBody()?.let { it.string().take(300) }
        }

        if (provinceIds == null) {
            coroutineScope { fetchByProvince(typeIds, difficulty, activityIds, rate, elevation, distance) }?.let {
                return it
            }
        }

        // If every stage fails, the failed guest response is returned first, then the failed
        // authenticated one, and otherwise a synthetic 500.
        return guest ?: authed ?: Response.error(500, "".toResponseBody())
    }
