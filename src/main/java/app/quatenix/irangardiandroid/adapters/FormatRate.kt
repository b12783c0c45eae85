package app.quatenix.irangardiandroid.adapters

import java.util.Locale

/** A rate as shown in badges and in "⭐ امتیاز X از ۵": at most one decimal (4.0 → 4, 4.25 → 4.3). */
fun formatRate(rate: Number): String =
    String.format(Locale.US, "%.1f", rate.toDouble()).removeSuffix(".0")
