/*
 * Shows the attraction categories in a square-cell grid, fetched once from the API when a network
 * connection is available. onCreate inflates the binding, attaches the lazily built adapter and
 * sets the grid span. It then launches a coroutine on the IO dispatcher that stores the response
 * and switches to Main to pass the category list to the adapter. Without a network, only a toast
 * is shown.
 */
package app.quatenix.irangardiandroid.ui.seeAll

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.quatenix.irangardiandroid.AppFont
import app.quatenix.irangardiandroid.BaseActivity
import app.quatenix.irangardiandroid.adapters.AttractionCatsAdapter
import app.quatenix.irangardiandroid.adapters.AttractionCatsViewShape
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.databinding.ActivityAllAttractionsBinding
import app.quatenix.irangardiandroid.models.AttractionCatsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class AllAttractionsActivity : BaseActivity() {
    private lateinit var binding: ActivityAllAttractionsBinding

    /**
     * Created on first use in onCreate, once the activity and its supportFragmentManager exist.
     */
    private val attractionCatsAdapter by lazy {
        AttractionCatsAdapter(
            AttractionCatsViewShape.SQUARE, supportFragmentManager
        )
    }


    /**
     * Remains unset until the request succeeds, and the isInitialized check reads it to decide
     * whether to fetch.
     */
    lateinit var responseAttrCats: Response<AttractionCatsModel>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAllAttractionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The span override that follows applies only if the layout supplies a GridLayoutManager;
        // otherwise the safe cast yields null and the span is left as is.
        binding.recyAttractions.adapter = attractionCatsAdapter
        (binding.recyAttractions.layoutManager as? GridLayoutManager)?.spanCount =
            AppFont.gridSpan(this, 170)
        binding.recyAttractions.setHasFixedSize(true)


        if (NetworkUtil.isNetworkAvailable(this)) {

            // Attraction categories are loaded only once
            if (!::responseAttrCats.isInitialized)
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        responseAttrCats = RetrofitInstance.api.getAttractionCats()

                        // Adapter updates must happen on the main thread; a null body or null
                        // types gives an empty list.
                        withContext(Dispatchers.Main) {

                            attractionCatsAdapter.setDataList(
                                responseAttrCats.body()?.types ?: listOf()
                            )
                        }
                    } catch (e: Exception) {
                        // Any failure, whether network or parsing, is only logged, so the grid
                        // stays empty.
                        Log.i("main_frag_scope_exc", (e.toString()))
                    }
                }


        } else {

            Toast.makeText(this, "No Network", Toast.LENGTH_SHORT).show()

        }

    }
}
