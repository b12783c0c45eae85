/*
 * Shows a grid of activities loaded from the API. onCreate inflates the binding and attaches a
 * lazily built grid adapter. Only when the network is reported available does it request the list
 * on the IO dispatcher, then hand the result to the adapter on the main thread. Without a network
 * it shows a short toast and makes no request.
 */
package app.quatenix.irangardiandroid.ui.seeAll

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.quatenix.irangardiandroid.AppFont
import app.quatenix.irangardiandroid.BaseActivity
import app.quatenix.irangardiandroid.adapters.ActivitiesGridAdapter
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.databinding.ActivityAllActsBinding
import app.quatenix.irangardiandroid.models.ActivitiesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class AllActsActivity : BaseActivity() {
    private lateinit var binding: ActivityAllActsBinding
    private lateinit var responseActivities: Response<ActivitiesModel>
    private val activitiesAdapter by lazy {
        ActivitiesGridAdapter(false,supportFragmentManager)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllActsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyActivitiesAllActs.adapter = activitiesAdapter
        (binding.recyActivitiesAllActs.layoutManager  as? GridLayoutManager)?.spanCount = AppFont.gridSpan(this,170)
        binding.recyActivitiesAllActs.setHasFixedSize(true)

        if (NetworkUtil.isNetworkAvailable(this)) {
            if (!::responseActivities.isInitialized) {
                // The request runs on the IO dispatcher inside lifecycleScope, so it is cancelled
                // if the activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {

                        // Perform network call in background

                        responseActivities = RetrofitInstance.api.getActivities()
                        withContext(Dispatchers.Main) {
                            // The adapter is updated on the main thread. A null body, such as from
                            // an unsuccessful response, falls back to an empty list.
                            activitiesAdapter.setDataList(responseActivities.body()?.activities ?: emptyList())

                        }

                }catch(exc:Exception){
                    // Any exception thrown by the call is only logged, and the adapter receives no
                    // data.
                    Log.i("main_frag_scope_exc", exc.toString())
                }
                }
            }
        } else {
            Toast.makeText(this, "No Network", Toast.LENGTH_SHORT).show()

        }
    }
}
