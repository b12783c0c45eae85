/*
 * A vertical, centered view that shows a looping Lottie animation above a message, set up from XML
 * attributes or from code through show, setText and setAnimationRes. animationRes records the
 * loaded resource, with zero meaning none, and both setAnimationRes and onVisibilityChanged check
 * it before touching the animation. The animation plays only while the view is visible and pauses
 * when it or an ancestor is hidden.
 */
package app.quatenix.irangardiandroid.ui.more

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.quatenix.irangardiandroid.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * حالت خالی (Empty State) با انیمیشن Lottie و پیام.
 * انیمیشن فقط وقتی پخش می‌شود که نما قابل مشاهده باشد.
 */
class EmptyStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Zero means no animation has been loaded, since valid resource ids are nonzero.
     */
    private var animationRes = 0

    private val animation = LottieAnimationView(context).apply {
        repeatCount = LottieDrawable.INFINITE
        layoutParams = LayoutParams(UiKit.dp(context, 150), UiKit.dp(context, 150))
    }

    private val message = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 14f
        typeface = UiKit.font(context, R.font.vazirmatn_medium)
        setTextColor(context.getColor(R.color.hint_color))
        setLineSpacing(UiKit.dp(context, 4).toFloat(), 1f)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
        ).apply { topMargin = UiKit.dp(context, 4) }
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setPadding(
            UiKit.dp(context, 24), UiKit.dp(context, 8),
            UiKit.dp(context, 24), UiKit.dp(context, 16),
        )
        addView(animation)
        addView(message)

        // Read after both children are added, because the attributes fill them. A missing
        // emptyAnimation resolves to 0, which setAnimationRes ignores.
        context.obtainStyledAttributes(attrs, R.styleable.EmptyStateView).apply {
            message.text = getText(R.styleable.EmptyStateView_emptyText)
            setAnimationRes(getResourceId(R.styleable.EmptyStateView_emptyAnimation, 0))
            recycle()
        }
    }

    /** تعویض انیمیشن از کد. */
    fun setAnimationRes(resId: Int) {
        // A repeated id is skipped so the running animation is not reloaded and restarted. Passing
        // 0 is ignored, so this call cannot clear an animation.
        if (resId == 0 || resId == animationRes) return
        animationRes = resId
        animation.setAnimation(resId)
        // This checks only this view's own flag, and hidden ancestors are handled in
        // onVisibilityChanged.
        if (visibility == VISIBLE) animation.playAnimation()
    }

    /**
     * If the view was hidden, setAnimationRes only loads the animation. Setting VISIBLE afterwards
     * triggers onVisibilityChanged, which starts playback.
     */
    fun show(text: CharSequence, animationResId: Int) {
        message.text = text
        setAnimationRes(animationResId)
        visibility = VISIBLE
    }

    fun getText(): CharSequence? = message.text

    fun setText(text: CharSequence?) {
        message.text = text
    }

    /**
     * Called for changes on this view or any ancestor. isShown checks the whole chain, so playback
     * pauses even when only a parent is hidden.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (animationRes == 0) return
        if (isShown) animation.playAnimation() else animation.pauseAnimation()
    }
}
