/*
 * Forwards each edit in the add-activity search field to the fragment, which re-renders the
 * sheet's list from the full activity list filtered by the typed text.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import app.quatenix.irangardiandroid.models.SubActivitiesModel
import app.quatenix.irangardiandroid.ui.more.UiKit
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddActivitySearchWatcher(
    private val list: LinearLayout,
    private val fragment: UserInfoEditFragment,
    private val all: List<SubActivitiesModel>,
    private val ctx: Context,
    private val kit: UiKit,
    private val sheet: BottomSheetDialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * A null Editable becomes an empty query, so a cleared field renders with an empty filter
     * string.
     */
    override fun afterTextChanged(s: Editable?) { fragment.openAddActivitySheetRender(list, all, ctx, kit, sheet, s?.toString() ?: "") }
}
