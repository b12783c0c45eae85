/*
 * Click action, used as a no-argument function, that opens FilteredActivity from the home fragment
 * for one public list.
 */
package app.quatenix.irangardiandroid.ui.home

import android.content.Intent
import app.quatenix.irangardiandroid.models.extra.PublicListItemModel
import app.quatenix.irangardiandroid.ui.seeAll.FilteredActivity

internal class OpenPublicListAction(
    private val fragment: HomeFragment,
    private val item: PublicListItemModel,
) : () -> Unit {
    /**
     * Passes the list id and a title as extras; the title is title_fa, falling back to title_en
     * only when title_fa is null.
     */
    override fun invoke() {
        fragment.startActivity(
            Intent(fragment.context, FilteredActivity::class.java)
                .putExtra("public_list_id", item.id)
                .putExtra("public_list_title", item.title_fa ?: item.title_en),
        )
    }
}
