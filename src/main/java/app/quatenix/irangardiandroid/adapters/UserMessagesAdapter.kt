/*
 * Shows the user's messages as a list of cards that expand when tapped, with an unread marker and
 * a Persian calendar date. New lists go through an AsyncListDiffer keyed by message id, and every
 * bind reads from its current list. The adapter keeps a set of expanded message ids across
 * rebinds. A tap toggles that set, rebinds the row and then calls onItemClick. After each bind, a
 * posted check shows the "more" button only when the collapsed text was cut short.
 */
package app.quatenix.irangardiandroid.adapters

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.quatenix.irangardiandroid.databinding.RecyMessagesItemBinding
import app.quatenix.irangardiandroid.ui.profile.messages.UserMessagesItemModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

class UserMessagesAdapter : RecyclerView.Adapter<UserMessagesAdapter.UserMessagesAdapterViewHolder>() {

    /**
     * Runs after the expand state has been toggled and the row rebound, so the callback sees the
     * tap after it took effect.
     */
    var onItemClick: ((UserMessagesItemModel) -> Unit)? = null
    /**
     * Keyed by message id rather than position, so an expanded card stays expanded when rows are
     * rebound, recycled or moved by a new list; ids are never removed when messages leave the
     * list.
     */
    private val expanded = mutableSetOf<Int>()

    inner class UserMessagesAdapterViewHolder(private val binding: RecyMessagesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


            @SuppressLint("SetTextI18n")
            fun setData(model: UserMessagesItemModel) = with(binding) {

                // Only the exact string "1" counts as unread; null or any other value shows the
                // message as read.
                val isUnread = (model.status == "1")

                // متن‌ها
                txtMessageTitle.text = model.title
                // A null body becomes empty text; HTML tags are dropped and only the plain text is
                // kept.
                txtMessageText.text =
                    Html.fromHtml(model.text ?: "", Html.FROM_HTML_MODE_COMPACT).toString().trim()

                // تاریخ فارسی
                txtMessageDate.text = model.created_at.persianDate()
                // Hides the date row when the timestamp is missing or matches no pattern, because
                // persianDate then returns an empty string.
                txtMessageDate.isVisible = !txtMessageDate.text.isNullOrEmpty()

                // نقطه + نوار
                viewUnreadDot.isVisible = isUnread
                // The bar uses isInvisible so it keeps its space when hidden, while the dot uses
                // isVisible and collapses.
                viewUnreadBar.isInvisible = !isUnread

                // expand state
                val isExpanded = expanded.contains(model.id)
                txtMessageText.maxLines = if (isExpanded) Int.MAX_VALUE else 2

                // Hidden first so a recycled view never shows a stale button before the posted
                // check runs.
                txtMessageMore.isVisible = false
                // دکمه "متن کامل" بعد از اندازه‌گیری متن
                txtMessageText.post {
                    updateMoreVisibility(binding, isExpanded)
                }

                // کلیک روی کارت
                cardMessage.setOnClickListener {
                    // add returns false when the id is already there, so one line toggles: with id
                    // 7 absent, the first tap adds it, and a second tap fails the add and removes
                    // it.
                    if (!expanded.add(model.id)) expanded.remove(model.id)
                    notifyItemChanged(bindingAdapterPosition)
                    onItemClick?.invoke(model)
                }
            }

        }
    companion object {

        private fun updateMoreVisibility(b: RecyMessagesItemBinding, isExpanded: Boolean) {
            val l = b.txtMessageText.layout
            // A nonzero ellipsis count on the last laid-out line means the text went past the
            // two-line limit.
            val ellipsized = l != null && l.lineCount > 0 &&
                l.getEllipsisCount(l.lineCount - 1) > 0 // فقط وقتی setMaxLines کار کنه
            b.txtMessageMore.isVisible = !isExpanded && ellipsized
        }
    }
    /**
     * Tries each pattern in order, reads the text as UTC, converts it to the Persian calendar and
     * formats it as day, month name and year. An exception from one pattern moves on to the next,
     * and if every pattern fails the result is empty text.
     */
    private fun String?.persianDate(): String {
        val input = this
        if (input.isNullOrBlank()) return ""

        // فرمت‌های رایج API، هم ISO هم فرمت خاص شما
        val patterns = listOf(
            // Fractional seconds and the 'Z' are left unread: parse stops after the seconds.
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss"
        )

        for (p in patterns) {
            try {
                val sdf = SimpleDateFormat(p, Locale.US).apply {
                    // No zone is read from the text, so every input is taken as UTC.
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                // A value shaped like yyyy-MM-ddTHH:mm:ss.SSSZ matches the first pattern, because
                // parsing stops once the seconds are read; a space-separated value fails it and is
                // tried with the second.
                val gDate = sdf.parse(input) ?: continue
                return PersianDate(gDate.time).run {
                    PersianDateFormat.format(this, "d " + monthName() + " Y")
                }
            } catch (e: Exception) {
                // ادامه بده سراغ پترن بعدی
            }
        }
        return ""
    }

    private val differCallback = UserMessagesDiffCallback()
    private val differ = AsyncListDiffer(this, differCallback)

    /**
     * Reading gives the list now on screen; writing hands the list to the differ, which diffs it
     * in the background and replaces currentList only when the diff is done.
     */
    var dataList: List<UserMessagesItemModel>
        get() = differ.currentList
        set(value) = differ.submitList(value)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserMessagesAdapterViewHolder {
        val binding =
            RecyMessagesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserMessagesAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserMessagesAdapterViewHolder, position: Int) {
        holder.setData(differ.currentList[position])
    }
}
