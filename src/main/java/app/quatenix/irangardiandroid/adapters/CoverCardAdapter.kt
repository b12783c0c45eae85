/*
 * Renders a list of image cards whose views are built entirely in code, in one of two layouts
 * chosen once by the constructor flag. The first is a compact card with a title over a bottom
 * gradient; the second is a larger featured card with a dark overlay, a corner tag, and a title
 * plus an optional subtitle. Callers replace the whole list through dataList. Binding fills in the
 * text, loads an image from a local resource, from a path resolved through ApiUrls, or falls back
 * to a default logo, and wires the card's own click action. Both layouts return the same Holder,
 * and only the featured layout fills the subtitle slot.
 */
package app.quatenix.irangardiandroid.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.ui.more.UiKit
import com.bumptech.glide.Glide

/**
 * featured is fixed for the adapter's lifetime, so every holder it creates uses the same layout
 * and a single view type is enough.
 */
class CoverCardAdapter(private val featured: Boolean = false) :
    RecyclerView.Adapter<CoverCardAdapter.Holder>() {

    /**
     * Binding tries image sources in order: imageRes first, then a non-empty imagePath, then a
     * built-in logo. fallbackRes only matters for the imagePath case, where it serves as both the
     * placeholder and the error image. onClick runs when the card's root is tapped.
     */
    data class Card(
        val title: String,
        val imageRes: Int? = null,
        val imagePath: String? = null,
        val subtitle: String? = null,
        val fallbackRes: Int? = null,
        val onClick: () -> Unit
    )

    private val cards = ArrayList<Card>()

    /**
     * The getter hands back the backing list itself, not a copy. The setter copies the given items
     * in and redraws everything with notifyDataSetChanged, so there is no per-item change
     * animation.
     */
    var dataList: List<Card>
        get() = cards
        set(value) { cards.clear(); cards.addAll(value); notifyDataSetChanged() }

    /**
     * subtitle stays null for the compact layout, which binding handles through its safe call.
     */
    class Holder(
        val root: FrameLayout,
        val image: ImageView,
        val label: TextView,
        val subtitle: TextView? = null
    ) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * When the flag is set, the featured builder supplies the holder and the compact code
         * below never runs.
         */
        if (featured) return createFeatured(parent)
        val ctx = parent.context
        val image = ImageView(ctx).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val label = TextView(ctx).apply {
            textSize = 13f; typeface = UiKit.font(ctx, true)
            setTextColor(Color.WHITE); gravity = Gravity.CENTER
            maxLines = 2
            setPadding(UiKit.dp(ctx, 8), UiKit.dp(ctx, 16), UiKit.dp(ctx, 8), UiKit.dp(ctx, 8))
            // The gradient runs from fully transparent at the top of the label to dark at its
            // bottom edge. As a literal, 0xCC000000 is larger than Int.MAX_VALUE, so it needs
            // toInt() to become the signed color int.
            background = android.graphics.drawable.GradientDrawable(
                android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(0x00000000, 0xCC000000.toInt())
            )
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        }
        /**
         * Children are drawn in the order they are added, so the label sits over the image.
         */
        val root = FrameLayout(ctx).apply {
            layoutParams = RecyclerView.LayoutParams(
                UiKit.dp(ctx, 150), UiKit.dp(ctx, 96)
            ).apply { marginEnd = UiKit.dp(ctx, 10) }
            // With clipToOutline, the outline taken from the rounded background also clips the
            // image to the same rounded corners.
            clipToOutline = true
            background = android.graphics.drawable.GradientDrawable().apply {
                cornerRadius = UiKit.dp(ctx, 14).toFloat()
                setColor(0xFF2C2C2C.toInt())
            }
            isClickable = true; isFocusable = true
            addView(image); addView(label)
        }
        return Holder(root, image, label)
    }

    private fun createFeatured(parent: ViewGroup): Holder {
        val ctx = parent.context
        val image = ImageView(ctx).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // This full-size overlay sits between the image and the text column and gets darker toward
        // the bottom, where the text column is anchored.
        val overlay = View(ctx).apply {
            background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(0x10000000, 0x33000000, 0xE6000000.toInt())
            )
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // A fixed Persian tag is pinned to the top-end corner, with an icon on its start side and
        // a rounded, accent-colored background.
        val tag = TextView(ctx).apply {
            text = "لیست ویژه"
            textSize = 11f
            typeface = UiKit.font(ctx, R.font.vazirmatn_medium)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = UiKit.dp(ctx, 4)
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_list_white, 0, 0, 0)
            setPadding(UiKit.dp(ctx, 10), UiKit.dp(ctx, 4), UiKit.dp(ctx, 10), UiKit.dp(ctx, 4))
            background = GradientDrawable().apply {
                cornerRadius = UiKit.dp(ctx, 20).toFloat()
                setColor(ctx.getColor(R.color.accent))
            }
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP)
                .apply {
                    setMargins(
                        UiKit.dp(ctx, 10), UiKit.dp(ctx, 10),
                        UiKit.dp(ctx, 10), 0
                    )
                }
        }
        val title = TextView(ctx).apply {
            textSize = 16f
            typeface = UiKit.font(ctx, true)
            setTextColor(Color.WHITE)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            textDirection = View.TEXT_DIRECTION_RTL
        }
        val sub = TextView(ctx).apply {
            textSize = 12f
            typeface = UiKit.font(ctx, false)
            setTextColor(0xDDFFFFFF.toInt())
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            textDirection = View.TEXT_DIRECTION_RTL
        }
        // Title and subtitle are forced right-to-left in both text direction and layout direction,
        // whatever the device locale, and the column is anchored to the bottom of the card.
        val textCol = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            setPadding(UiKit.dp(ctx, 14), 0, UiKit.dp(ctx, 14), UiKit.dp(ctx, 12))
            addView(title)
            addView(sub)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        }
        val root = FrameLayout(ctx).apply {
            layoutParams = RecyclerView.LayoutParams(
                UiKit.dp(ctx, 264), UiKit.dp(ctx, 156)
            ).apply { marginEnd = UiKit.dp(ctx, 12) }
            clipToOutline = true
            elevation = UiKit.dp(ctx, 2).toFloat()
            background = GradientDrawable().apply {
                cornerRadius = UiKit.dp(ctx, 18).toFloat()
                setColor(0xFF2C2C2C.toInt())
            }
            // The ripple is set as the foreground so it draws above the image and overlay instead
            // of being hidden under them.
            foreground = ctx.getDrawable(R.drawable.custom_ripple)
            isClickable = true
            isFocusable = true
            addView(image)
            addView(overlay)
            addView(tag)
            addView(textCol)
        }
        // title goes into the label slot, so binding sets the featured title through holder.label.
        return Holder(root, image, title, sub)
    }

    /**
     * Every field is reset on each bind because holders are reused across positions.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = cards[position]
        holder.label.text = item.title
        // Only the featured holder has a subtitle view. A null or blank subtitle hides it: for "
        // ", the text is set but the view is GONE.
        holder.subtitle?.apply {
            text = item.subtitle ?: ""
            visibility = if (item.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        // Cancels any Glide request still pending on this recycled ImageView, so an image meant
        // for a previously bound card cannot land here after the new one is set.
        Glide.with(holder.image.context).clear(holder.image)
        when {
            // imageRes wins even when imagePath is also set: a card with both shows the resource
            // and starts no network load.
            item.imageRes != null -> holder.image.setImageResource(item.imageRes)
            !item.imagePath.isNullOrEmpty() -> Glide.with(holder.image.context)
                .load(ApiUrls.url(item.imagePath))
                .apply {
                    // Without fallbackRes, no placeholder or error image is configured.
                    item.fallbackRes?.let {
                        placeholder(it); error(it)
                    }
                }
                .into(holder.image)

            else -> holder.image.setImageResource(R.drawable.ir_gardi_logo_test)
        }
        // The listener is replaced on every bind so that a reused card calls the current item's
        // action.
        holder.root.setOnClickListener { item.onClick() }
    }

    override fun getItemCount(): Int = cards.size
}
