/*
 * Builds and immediately shows a one-button confirmation dialog in code: a rounded card holding a
 * check icon in an accent circle, a title, a message and a button that dismisses it. The window
 * background is made transparent so only the card's rounded shape shows, and its width comes from
 * AppFont.dialogWidth. An optional callback is attached to the dismiss event rather than to the
 * button.
 */
package app.quatenix.irangardiandroid.ui.more

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import app.quatenix.irangardiandroid.AppFont
import app.quatenix.irangardiandroid.R

object SuccessDialog {

    fun show(
        ctx: Context,
        title: String,
        message: String,
        button: String = "باشه",
        action: (() -> Unit)? = null
    ) {
        val dialog = Dialog(ctx)
        val card = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // Lays out the card's children right-to-left.
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            setPadding(UiKit.dp(ctx, 24), UiKit.dp(ctx, 26), UiKit.dp(ctx, 24), UiKit.dp(ctx, 20))
            background = GradientDrawable().apply {
                cornerRadius = UiKit.dp(ctx, 24).toFloat()
                setColor(ctx.getColor(R.color.card_bg))
            }
        }

        card.addView(
            ImageView(ctx).apply {
                setImageResource(R.drawable.ic_check_big)
                setPadding(UiKit.dp(ctx, 14), UiKit.dp(ctx, 14), UiKit.dp(ctx, 14), UiKit.dp(ctx, 14))
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(ctx.getColor(R.color.accent))
                    // The light stroke draws a 6 dp ring around the accent circle; the 14 dp
                    // padding keeps the icon inside it.
                    setStroke(UiKit.dp(ctx, 6), ctx.getColor(R.color.accent_ultra_light))
                }
                layoutParams = LinearLayout.LayoutParams(UiKit.dp(ctx, 80), UiKit.dp(ctx, 80))
            }
        )
        card.addView(
            UiKit.text(ctx, title, 18f, R.color.text_primary, bold = true, align = Gravity.CENTER).apply {
                setPadding(0, UiKit.dp(ctx, 16), 0, UiKit.dp(ctx, 6))
            }
        )
        card.addView(
            UiKit.text(ctx, message, 14f, R.color.text_secondary, align = Gravity.CENTER).apply {
                setLineSpacing(UiKit.dp(ctx, 3).toFloat(), 1f)
            }
        )
        card.addView(
            UiKit.primaryButton(ctx, button) { dialog.dismiss() }.apply {
                (layoutParams as LinearLayout.LayoutParams).topMargin = UiKit.dp(ctx, 22)
                setCornerRadius(UiKit.dp(ctx, 16))
            }
        )

        dialog.setContentView(card)
        dialog.window?.apply {
            // Without a transparent window background, the window's default background would show
            // behind the card's rounded corners.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(AppFont.dialogWidth(ctx, 28, 420), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Bound to dismissal, so `action` runs when the button is tapped and also when the dialog
        // is cancelled by back press or an outside touch, because cancelling a Dialog also
        // dismisses it.
        action?.let { onAction -> dialog.setOnDismissListener { onAction() } }
        dialog.show()
    }
}
