package unnamed

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of [FilterListAdapter]: icon, name, optional subtitle and the selected mark.
 */
class SearchFilterViewHolder(
    root: View,
    val icon: ImageView,
    val name: TextView,
    val subtitle: TextView,
    val check: CheckBox,
) : RecyclerView.ViewHolder(root)
