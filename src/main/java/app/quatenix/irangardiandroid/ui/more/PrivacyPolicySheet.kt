/*
 * Builds a bottom-sheet dialog that reads the privacy_policy raw resource and turns each non-blank
 * line into a styled view: a divider, one of three heading levels, a bullet or a paragraph. The
 * views are stacked in a scrolling right-to-left column. newInstance stores a show_accept flag in
 * the arguments, and onCreateView reads it to decide whether to add an accept button below the
 * scroller. That button notifies a Listener and then dismisses the sheet. onStart then forces the
 * sheet fully open.
 */
package app.quatenix.irangardiandroid.ui.more

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.ui.more.UiKit.dp
import app.quatenix.irangardiandroid.ui.more.UiKit.primaryButton
import app.quatenix.irangardiandroid.ui.more.UiKit.text
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Shows the bundled privacy policy raw resource with light markdown-style
 *  formatting (headings, bullets, rules). */
class PrivacyPolicySheet : BottomSheetDialogFragment() {

    /**
     * Found at click time, looking first at the parent fragment and then at the hosting activity.
     */
    interface Listener {
        fun onPolicyAccepted()
    }

    companion object {
        /**
         * The flag travels in the arguments bundle, so the fragment still has it when the
         * framework recreates the sheet.
         */
        fun newInstance(showAccept: Boolean): PrivacyPolicySheet = PrivacyPolicySheet().apply {
            arguments = Bundle().apply { putBoolean("show_accept", showAccept) }
        }
    }

    /**
     * Any existing layout params on v are replaced, so width always becomes match-parent and only
     * the top margin is kept.
     */
    private fun withTop(v: View, ctx: Context, topDp: Int): View {
        v.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(ctx, topDp)
        }
        return v
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val content = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            setPadding(dp(ctx, 20), dp(ctx, 8), dp(ctx, 20), dp(ctx, 16))
        }

        // useLines closes the reader after the whole file is read into a list, before any view is
        // built.
        val md = resources.openRawResource(R.raw.privacy_policy).bufferedReader(Charsets.UTF_8).useLines { it.toList() }
        for (raw in md) {
            // Trimming lets indented lines still match the prefixes, and blank lines are skipped,
            // so spacing comes only from the margins.
            val line = raw.trim()
            if (line.isEmpty()) continue
            val view: View = when {
                // The divider is 1 pixel tall, not 1 dp.
                line == "---" -> View(ctx).apply {
                    setBackgroundColor(ctx.getColor(R.color.divider))
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1).apply {
                        setMargins(0, dp(ctx, 14), 0, dp(ctx, 4))
                    }
                }
                // Each prefix needs its trailing space, so a line like "#Title" becomes a plain
                // paragraph.
                line.startsWith("### ") -> withTop(text(ctx, line.removePrefix("### "), size = 14f, colorRes = R.color.title_color, bold = true), ctx, 12)
                line.startsWith("## ") -> withTop(text(ctx, line.removePrefix("## "), size = 16f, colorRes = R.color.accent, bold = true), ctx, 14)
                line.startsWith("# ") -> withTop(text(ctx, line.removePrefix("# "), size = 18f, colorRes = R.color.title_color, bold = true), ctx, 6)
                line.startsWith("* ") -> withTop(text(ctx, "•  ${line.removePrefix("* ")}", size = 13f, colorRes = R.color.text_primary), ctx, 6)
                else -> withTop(text(ctx, line, size = 13f, colorRes = R.color.text_primary), ctx, 8)
            }
            content.addView(view)
        }

        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        val scroll = ScrollView(ctx).apply {
            addView(content)
            // A zero height with weight 1 lets the scroller fill whatever height the button
            // leaves, so the button stays visible.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        }
        root.addView(scroll)

        if (arguments?.getBoolean("show_accept") == true) {
            val btn = primaryButton(ctx, "خواندم و می‌پذیرم") {
                val listener = (parentFragment as? Listener) ?: (activity as? Listener)
                listener?.onPolicyAccepted()
                dismiss()
            }
            btn.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(dp(ctx, 20), dp(ctx, 4), dp(ctx, 20), dp(ctx, 16))
            }
            root.addView(btn)
        }

        // -1 is MATCH_PARENT, and the height is fixed at 85% of the screen, so a 2000 px display
        // gives 1700 px.
        root.layoutParams = ViewGroup.LayoutParams(-1, (resources.displayMetrics.heightPixels * 0.85).toInt())
        return root
    }

    override fun onStart() {
        super.onStart()
        // Open fully expanded and never stop in the collapsed state.
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }
}
