package app.quatenix.irangardiandroid.ui.home

import android.content.Intent
import app.quatenix.irangardiandroid.ui.seeAll.FilteredActivity

// Province card click: opens FilteredActivity for that province, passing its id/name extras.
internal class HomeFragmentProvinceCard(private val fragment: HomeFragment, private val id: Int, private val name: String) : () -> Unit {
    /**
     * Sends only the id and name, with no cover extra, unlike HomeFragmentProvinceClick.
     */
    override fun invoke() {
        fragment.startActivity(
            Intent(fragment.context, FilteredActivity::class.java)
                .putExtra("province_id", id)
                .putExtra("province_name", name)
        )
    }
}
