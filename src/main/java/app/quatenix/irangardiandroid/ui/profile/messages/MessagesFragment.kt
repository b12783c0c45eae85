/*
 * Shows the user's messages in two tabs, one backed by a seen list and one by an unseen list, both
 * held in fields and refilled from a single API call. onViewCreated attaches the adapter, selects
 * the unseen tab so the screen has a state before data arrives, then fetches; the fetch result
 * picks the tab again. Tapping an item whose status is "1" sends a mark-seen request and, on
 * success, rewrites both lists locally and redraws the current tab. Both coroutines run in the
 * view lifecycle scope and check _binding after the IO call, since the view can be destroyed while
 * a request is in flight.
 */
package app.quatenix.irangardiandroid.ui.profile.messages

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.adapters.RecyclerViewItemAnimation
import app.quatenix.irangardiandroid.adapters.UserMessagesAdapter
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.databinding.FragmentMessagesBinding
import app.quatenix.irangardiandroid.ui.more.SegmentStyle

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessagesFragment : Fragment() {

    private var _binding: FragmentMessagesBinding? = null
    /**
     * Non-null view of _binding; valid only between onCreateView and onDestroyView, and throws
     * outside that window.
     */
    private val binding get() = _binding!!

    private val messagesAdapter by lazy { UserMessagesAdapter() }

    private var seenMessages: List<UserMessagesItemModel> = emptyList()
    private var unseenMessages: List<UserMessagesItemModel> = emptyList()
    /**
     * Remembers the visible tab so markAsSeen can redraw the same one after updating the lists.
     */
    private var showingSeen = false

    private fun api_get_messages() {
        // Returns without doing anything if the fragment is not attached to a context.
        val context = context ?: return
        if (!NetworkUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, "اتصال اینترنت برقرار نیست", Toast.LENGTH_SHORT).show()
            binding.txtEmpty.show(
                "اتصال اینترنت برقرار نیست",
                R.raw.empty_offline
            )
            return
        }
        // Hidden again in the finally block whatever the outcome of the request.
        binding.progressMessages.visibility = View.VISIBLE
        val token = TokenManager.getToken(context)

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    RetrofitInstance.api.getUserMessages("Bearer $token")
                }
                // The view may have been destroyed while the request ran, and touching binding
                // then would throw.
                if (_binding == null) return@launch
                val body = response.body()
                // Both lists are replaced even when the body is null, which leaves them empty.
                seenMessages   = body?.seen   ?: emptyList()
                unseenMessages = body?.notSeen ?: emptyList()

                if (!response.raw().isSuccessful) {
                    Toast.makeText(this@MessagesFragment.context, "خطا در دریافت پیام ها", Toast.LENGTH_SHORT).show()
                }
                // وقتی تب unseen خالی بود و seen داشت، تب seen رو نشون بده
                val showSeen = unseenMessages.isEmpty() && seenMessages.isNotEmpty()
                // Example: with no unseen messages and three seen ones, the seen tab opens; if
                // both lists are empty, the unseen tab stays selected and shows its empty-state
                // message.
                selectTab(showSeen)

            } catch (e: Exception) {
                if (_binding == null) return@launch
                binding.txtEmpty.show(
                    "خطا در برقراری ارتباط با سرور",
                    R.raw.empty_offline
                )
            } finally {
                // Checks _binding for null because this block also runs when the view is already
                // gone.
                _binding?.progressMessages?.visibility = View.GONE
            }
        }
    }

    // ── تب استایل ────────────────────────────────────────────────────────────

    private fun make_deselect_style(card: CardView, txt: TextView) =
        SegmentStyle.deselect(card, txt)

    /**
     * Unlike deselection, selection also plays a fade animation on the card.
     */
    private fun make_select_style(card: CardView, txt: TextView) {
        SegmentStyle.select(card, txt)
        RecyclerViewItemAnimation.fadeInHalfAnime(card)
    }

    // ── mark as seen ─────────────────────────────────────────────────────────

    private fun markAsSeen(model: UserMessagesItemModel) {
        val token = TokenManager.getToken(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    RetrofitInstance.api.markNotificationSeen(model.id, "Bearer $token")
                }
                if (response.raw().isSuccessful && _binding != null) {
                    // Status "0" is excluded from the badge count in showMessages and ignored by
                    // the item click handler.
                    val updated = model.copy(status = "0")
                    // The item stays in the unseen list with its new status and moves to the front
                    // of the seen list, with any earlier copy of the same id removed; for example,
                    // four unseen items with status "1" take the badge from 4 to 3.
                    unseenMessages = unseenMessages.map { if (it.id == model.id) updated else it }
                    seenMessages   = listOf(updated) + seenMessages.filter { it.id != model.id }
                    showMessages(showingSeen)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation of the scope when the view is destroyed is not
                // reported as a connection error.
                throw e
            } catch (e: Exception) {
                Toast.makeText(context, "خطا در برقراری ارتباط", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // ── onClick ───────────────────────────────────────────────────────────────

    private fun onCardSeenClick(caller: MessagesFragment, view: View) = caller.selectTab(true)

    private fun onCardUnseenClick(caller: MessagesFragment, view: View) = caller.selectTab(false)

    // ── select tab ────────────────────────────────────────────────────────────

    private fun selectTab(showSeen: Boolean) {
        // Stored before redrawing so that later list updates target this tab.
        showingSeen = showSeen
        if (showSeen) {
            make_select_style(binding.cardSeen, binding.txtCardSeen)
            make_deselect_style(binding.cardUnseen, binding.txtCardUnseen)
        } else {
            make_select_style(binding.cardUnseen, binding.txtCardUnseen)
            make_deselect_style(binding.cardSeen, binding.txtCardSeen)
        }
        showMessages(showSeen)
    }

    // ── نمایش ─────────────────────────────────────────────────────────────────

    private fun showMessages(showSeen: Boolean) {
        val list = (if (showSeen) seenMessages else unseenMessages)
        messagesAdapter.dataList = list

        // بج عدد پیام‌های جدید روی تب جدید
        val unseenCount = unseenMessages.count { it.status == "1" }
        binding.txtCardUnseen.text =
            if (unseenCount > 0) "پیام های جدید ($unseenCount)" else "پیام های جدید"

        // The empty-state text depends on which tab is showing.
        if (list.isEmpty()) {
            binding.txtEmpty.show(
                if (showSeen) "پیام خوانده شده ای وجود ندارد" else "پیام جدیدی ندارید",
                R.raw.empty_messages
            )
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    // ── lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyMessages.adapter = messagesAdapter
        binding.recyMessages.setHasFixedSize(true)

        // Gives the tabs a selected style and empty state before the response arrives.
        selectTab(false)   // شروع از "پیام‌های جدید"
        api_get_messages()

        // Only items with status "1" trigger a request; taps on other items do nothing.
        messagesAdapter.onItemClick = { item -> if (item.status == "1") markAsSeen(item) }

        binding.cardSeen.setOnClickListener   { onCardSeenClick(this, it) }
        binding.cardUnseen.setOnClickListener { onCardUnseenClick(this, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not retained; pending coroutines check this
        // field before touching views.
        _binding = null
    }

}
