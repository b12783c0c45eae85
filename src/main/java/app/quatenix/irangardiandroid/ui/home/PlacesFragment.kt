/*
 * Shows four place lists on a home tab: most viewed, best, latest and a suggested public list.
 * Each RecyclerView gets an adapter held by the fragment, and each "more" link opens
 * FilteredActivity with an extra naming its list. When the network is up and no best-places
 * response is cached, it fetches the three lists on the IO dispatcher, then the suggestion list.
 * Results reach the adapters on the main thread, and each step first checks that the binding still
 * exists, because the coroutine follows the fragment's lifecycle rather than the view's.
 */
package app.quatenix.irangardiandroid.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.adapters.PlacesAdapter
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.databinding.FragmentPlacesBinding
import app.quatenix.irangardiandroid.models.PlacesBestModel
import app.quatenix.irangardiandroid.models.PlacesLatestModel
import app.quatenix.irangardiandroid.models.PlacesMostViewModel
import app.quatenix.irangardiandroid.ui.seeAll.FilteredActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class PlacesFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if read outside
     * that span.
     */
    private var _binding: FragmentPlacesBinding? = null
    private val binding get() = _binding!!

    /**
     * The adapters belong to the fragment, not the view, so their data survives view recreation
     * and shows again once onCreateView reattaches them.
     */
    private val placesMostViewAdapter: PlacesAdapter by lazy { PlacesAdapter() }
    private val placesLatestAdapter: PlacesAdapter by lazy { PlacesAdapter() }
    private val placesBestAdapter: PlacesAdapter by lazy { PlacesAdapter() }

    companion object {
        /**
         * Id of the public custom list used for suggestions, sent both to the API request and to
         * FilteredActivity.
         */
        private const val SUGGESTION_LIST_ID = 8
    }

    private val suggestAdapter: PlacesAdapter by lazy { PlacesAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlacesBinding.inflate(inflater, container, false)
        val root = binding.root

        binding.recyMostviewPlaces.adapter = placesMostViewAdapter
        binding.recyBestPlaces.adapter = placesBestAdapter
        binding.recyLatestPlaces.adapter = placesLatestAdapter
        binding.recySuggestPlaces.adapter = suggestAdapter

        binding.recyMostviewPlaces.setHasFixedSize(true)
        binding.recyBestPlaces.setHasFixedSize(true)
        binding.recyLatestPlaces.setHasFixedSize(true)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each link sends the same "places_more" key, and its value selects which list
        // FilteredActivity shows.
        binding.txtPlacesMostviewMore.setOnClickListener {
            val intent = Intent(context, FilteredActivity::class.java)
            intent.putExtra("places_more", "mostview")
            startActivity(intent)
        }
        binding.txtPlacesBestMore.setOnClickListener {
            val intent = Intent(context, FilteredActivity::class.java)
            intent.putExtra("places_more", "best")
            startActivity(intent)
        }
        binding.txtPlacesLatestMore.setOnClickListener {
            val intent = Intent(context, FilteredActivity::class.java)
            intent.putExtra("places_more", "latest")
            startActivity(intent)
        }


        // A view made again after the suggestions arrived shows them without a new request.
        if (suggestAdapter.getDataList().isNotEmpty()) showSuggestSection()

        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            // The token goes only to the most-viewed request; the other calls carry no
            // authorization header.
            val token = TokenManager.getToken(requireContext())

            // A cached best-places response means an earlier load got that list, so no request is
            // made and the adapters keep their data. If only the other lists loaded, this stays
            // null and a new view fetches all of them again.
            if (responseBestPlaces == null) {


                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // runCatching turns a thrown network error into null, so one failing list
                        // does not stop the others; the requests run one after another.
                        val responseMostViewPlaces = runCatching {
                            RetrofitInstance.api.getMostviewPlaces("Bearer $token")
                        }.getOrNull()
                        val responseBestPlaces = runCatching {
                            RetrofitInstance.api.getBestPlaces()
                        }.getOrNull()
                        val responseLatestPlaces = runCatching {
                            RetrofitInstance.api.getLatestPlaces()
                        }.getOrNull()

                        // When all three fail, nothing is cached and the suggestion request is
                        // skipped too.
                        if (responseBestPlaces == null && responseMostViewPlaces == null && responseLatestPlaces == null)
                            return@launch

                        responseBestPlaces?.let { this@PlacesFragment.responseBestPlaces = it }
                        responseMostViewPlaces?.let { this@PlacesFragment.responseMostViewPlaces = it }
                        responseLatestPlaces?.let { this@PlacesFragment.responseLatestPlaces = it }

                        withContext(Dispatchers.Main) {
                            // The view may have been destroyed while the requests ran.
                            if (_binding == null) return@withContext
                            placesLatestAdapter.setDataList(responseLatestPlaces?.body()?.placesDetailsList ?: emptyList())

                            // The delays suspend the main-thread coroutine, so the lists appear
                            // staggered: latest at once, most viewed after 900 ms, best after 1800
                            // ms. A failed call or missing body gives an empty list.
                            delay(900)
                            placesMostViewAdapter.setDataList(responseMostViewPlaces?.body()?.placesDetailsList ?: emptyList())

                            delay(900)
                            placesBestAdapter.setDataList(responseBestPlaces?.body()?.placesDetailsList ?: emptyList())

                        }

                        // Suggested places list
                        val sugg = runCatching { RetrofitInstance.api.getPublicCustomListPlaces(SUGGESTION_LIST_ID, 1) }.getOrNull()
                        // Only page 1 is requested. A failed call or missing data gives an empty
                        // list, and then the section is not shown.
                        val suggestData = sugg?.body()?.placeCustomLists?.data.orEmpty()
                        withContext(Dispatchers.Main) {
                            if (_binding == null) return@withContext
                            if (suggestData.isNotEmpty()) {
                                suggestAdapter.setDataList(suggestData)
                                showSuggestSection()
                            }
                        }


                    } catch (e: Exception) {
                        // Any other exception in the coroutine is logged, and the steps after it
                        // are skipped.
                        Log.i("main_frag_places_scope_exc", "$e")
                    }

                }


            }


        } else {
            // Without network nothing is fetched, and the adapters keep whatever data they already
            // hold.
            Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show()
        }

    }

    /** Shows the suggestion title, its see-all link to the public list and the list. */
    private fun showSuggestSection() {
        // Called only once suggestions exist; it sets the title and link with the same text passed
        // to FilteredActivity and makes them and the list visible.
        binding.txtPlacesSuggestTitle.text = "پیشنهاد سیرانا"
        binding.txtPlacesSuggestTitle.visibility = View.VISIBLE
        binding.txtPlacesSuggestMore.visibility = View.VISIBLE
        binding.txtPlacesSuggestMore.setOnClickListener {
            startActivity(
                Intent(context, FilteredActivity::class.java)
                    .putExtra("public_list_id", SUGGESTION_LIST_ID)
                    .putExtra("public_list_title", "پیشنهاد سیرانا")
            )
        }
        binding.recySuggestPlaces.visibility = View.VISIBLE
    }

    /**
     * Kept across view recreation; only responseBestPlaces is read, as the guard against
     * reloading.
     */
    private var responseBestPlaces: Response<PlacesBestModel>? = null
    private var responseLatestPlaces: Response<PlacesLatestModel>? = null
    private var responseMostViewPlaces: Response<PlacesMostViewModel>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Coroutines still running see the null binding and skip their UI updates.
        _binding = null

    }


}
