/*
 * Tells the banner differ that two banners are the same entry when their ids match, and unchanged
 * when they are equal by equals.
 */
package app.quatenix.irangardiandroid.adapters

import androidx.recyclerview.widget.DiffUtil
import app.quatenix.irangardiandroid.models.BannerHomeModel

class BannerHomeDifferCallback : DiffUtil.ItemCallback<BannerHomeModel>() {
    override fun areItemsTheSame(oldItem: BannerHomeModel, newItem: BannerHomeModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BannerHomeModel, newItem: BannerHomeModel): Boolean {
        return oldItem == newItem
    }
}
