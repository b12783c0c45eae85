/*
 * Switches a card-and-label segment between a selected look (accent background, white text) and an
 * unselected look (card background, secondary text); callers choose which to apply to each
 * segment.
 */
package app.quatenix.irangardiandroid.ui.more

import android.graphics.Color
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.quatenix.irangardiandroid.R

object SegmentStyle {

    fun select(card: CardView, label: TextView) {
        card.setCardBackgroundColor(card.context.getColor(R.color.accent))
        label.setTextColor(Color.WHITE)
    }

    fun deselect(card: CardView, label: TextView) {
        val context = card.context
        card.setCardBackgroundColor(context.getColor(R.color.card_bg))
        label.setTextColor(context.getColor(R.color.text_secondary))
    }
}
