package app.quatenix.irangardiandroid.ui.home

import android.content.Intent
import app.quatenix.irangardiandroid.models.TownModel
import app.quatenix.irangardiandroid.ui.seeAll.FilteredActivity

// Province card click: opens FilteredActivity for the province, passing its id, name and cover.
internal class HomeFragmentProvinceClick(private val fragment: HomeFragment, private val model: TownModel) : () -> Unit {
    override fun invoke() {
        // Unlike HomeFragmentProvinceCard, this also sends the cover under "province_cover". The
        // receiving activity has to read the same keys.
        fragment.startActivity(
            Intent(fragment.context, FilteredActivity::class.java)
                .putExtra("province_id", model.id)
                .putExtra("province_name", model.name)
                .putExtra("province_cover", model.cover)
        )
    }
}
