package app.quatenix.irangardiandroid.ui.profile.edit_profile

import android.graphics.drawable.Drawable
import com.google.android.material.chip.Chip
import u2.b_2
import v2.c_2

class ChipIconLoadTarget(private val chip: Chip) : b_2<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: c_2<in Drawable>?) { chip.chipIcon = resource }
    /**
     * The chip keeps its current icon when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) { }
}
