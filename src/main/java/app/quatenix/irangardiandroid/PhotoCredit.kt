package app.quatenix.irangardiandroid

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.quatenix.irangardiandroid.models.BannerHomeModel

/**
 * Binds a photographer credit to a TextView. When the photographer has a link,
 * tapping the credit opens it; credits without one stay non-clickable.
 */
object PhotoCredit {

    fun bind(view: TextView, model: BannerHomeModel?) {
        val name = model?.photographer?.trim().orEmpty()
        if (name.isEmpty()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.text = "© $name"

        val raw = model?.photographer_link?.trim().orEmpty()

        // Clears a listener left by an earlier bind of the same view.
        if (raw.isEmpty()) {
            // No link available — not clickable.
            view.setOnClickListener(null)
            // Removing the listener does not reset clickability, so it is cleared explicitly.
            view.isClickable = false
            return
        }

        // Normalise to a full URL.
        val url = when {
            raw.startsWith("http") -> raw
            raw.startsWith("@") -> "https://instagram.com/${raw.removePrefix("@")}"
            else -> "https://$raw"
        }

        view.setOnClickListener { clicked ->
            try {
                // NEW_TASK lets this start from a non-activity context.
                clicked.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (_: Exception) {
                // No app/browser available — leave as-is.
            }
        }
    }
}
