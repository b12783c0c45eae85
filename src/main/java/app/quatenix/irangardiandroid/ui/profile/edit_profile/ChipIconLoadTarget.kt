/*
 * A Glide target that puts a loaded drawable on a chip as its icon.
 */
package app.quatenix.irangardiandroid.ui.profile.edit_profile

import android.graphics.drawable.Drawable
import com.google.android.material.chip.Chip
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ChipIconLoadTarget(private val chip: Chip) : CustomTarget<Drawable>() {
    /**
     * The loaded resource replaces any current icon, with no sizing or tint applied here.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) { chip.chipIcon = resource }
    /**
     * The chip shows the placeholder when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) { chip.chipIcon = placeholder }
}
