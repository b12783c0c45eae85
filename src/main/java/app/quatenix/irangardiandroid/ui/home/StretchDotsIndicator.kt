/*
 * Draws page dots for a ViewPager2. The current page's dot is a wide pill that narrows while the
 * next dot widens during a swipe. attachToPager must be called first: it stores the pager,
 * refreshes the dot count whenever the adapter reports changes, and records the scroll position
 * and offset that onDraw reads.
 */
package app.quatenix.irangardiandroid.ui.home

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.quatenix.irangardiandroid.R

/** نشانگر صفحه: در حرکت، نقطهٔ فعال کشیده می‌شود و جابه‌جا می‌شود (الگوی stretch-dots). */
class StretchDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val dot = 7f * density
    private val activeWidth = 22f * density
    private val gap = 6f * density

    private val dotColor = context.getColor(R.color.gray)
    private val activeColor = context.getColor(R.color.accent)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val argb = ArgbEvaluator()

    private var pager: ViewPager2? = null
    private var count = 0
    private var position = 0
    private var offset = 0f

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refreshCount()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refreshCount()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refreshCount()
    }

    fun attachToPager(pager: ViewPager2) {
        this.pager = pager
        pager.adapter?.registerAdapterDataObserver(dataObserver)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                this@StretchDotsIndicator.position = position
                offset = positionOffset
                invalidate()
            }
        })
        refreshCount()
    }

    private fun refreshCount() {
        val newCount = pager?.adapter?.itemCount ?: 0
        // Layout is requested only when the count changes, because the measured width depends on
        // it; a redraw is requested every time.
        if (newCount != count) {
            count = newCount
            requestLayout()
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 1 with three pages this gives 22 + (7 + 6) × 2 = 48 px before padding.
        val contentWidth = if (count == 0) 0f else activeWidth + (dot + gap) * (count - 1)
        val w = resolveSize((contentWidth + paddingLeft + paddingRight).toInt(), widthMeasureSpec)
        val h = resolveSize((dot + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        // With zero or one page nothing is drawn, although onMeasure still reserves room for one
        // active pill.
        if (count <= 1) return
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        val top = paddingTop.toFloat()
        val totalWidth = activeWidth + (dot + gap) * (count - 1)
        var x = (width - totalWidth) / 2f

        for (displayIndex in 0 until count) {
            // In right-to-left layouts, slots are filled from the left starting with the last
            // page, so the pages read from the right.
            val i = if (rtl) count - 1 - displayIndex else displayIndex
            // For example, at position 2 with offset 0.25, page 2 gets 0.75, page 3 gets 0.25 and
            // every other page gets 0.
            val progress = when {
                i == position -> 1f - offset
                i == position + 1 -> offset
                else -> 0f
            }
            // Width and colour follow progress linearly; at density 1, progress 0.75 gives 15 ×
            // 0.75 + 7 = 18.25 px.
            val width = (activeWidth - dot) * progress + dot
            paint.color = argb.evaluate(progress, dotColor, activeColor) as Int
            rect.set(x, top, x + width, top + dot)
            canvas.drawRoundRect(rect, dot / 2, dot / 2, paint)
            x += width + gap
        }
    }
}
