/*
 * Shows the signed-in user's own comments in two tabs, one for place comments and one for post
 * comments, each with its own adapter. When the view is created, it styles the place tab as
 * selected, attaches that tab's adapter and fetches both lists in one authorized request.
 * showCurrentList then picks the adapter and the empty-state message from the showPlaceComments
 * flag. Each adapter's delete callback goes through a confirmation dialog, sends the matching
 * delete request and, on success, removes the item from that adapter's list. Coroutines run in the
 * view lifecycle scope and recheck _binding after each await, because the view may already be
 * gone.
 */
package app.quatenix.irangardiandroid.ui.profile.comments

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.quatenix.irangardiandroid.MainActivity
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.TokenManager
import app.quatenix.irangardiandroid.adapters.RecyclerViewItemAnimation
import app.quatenix.irangardiandroid.adapters.UserPlaceCommentsAdapter
import app.quatenix.irangardiandroid.adapters.UserPostCommentsAdapter
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.databinding.FragmentUserCommentsBinding
import app.quatenix.irangardiandroid.ui.more.SegmentStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class UserCommentsFragment : Fragment() {

    private var _binding: FragmentUserCommentsBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView,
     * so the asynchronous code checks _binding first.
     */
    private val binding get() = _binding!!

    /**
     * These adapters belong to the fragment rather than the view, so they outlive each view and
     * keep their lists until loadComments replaces them.
     */
    private val userPlaceCommentsAdapter by lazy { UserPlaceCommentsAdapter() }
    private val userPostCommentsAdapter by lazy { UserPostCommentsAdapter() }
    /**
     * True while the place tab is selected. showCurrentList reads it to choose the adapter and the
     * empty state.
     */
    private var showPlaceComments = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUserCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? MainActivity)?.showBottomNavigationView()
        // Clearing the binding drops the destroyed view hierarchy. Jobs in the view lifecycle
        // scope are cancelled along with the view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).hideBottomNavigationView()

        makeSelectStyle(binding.cardPlace, binding.txtCardPlace)
        makeDeselectStyle(binding.cardPost, binding.txtCardPost)

        // The place adapter is attached first to match the place tab, which is styled as selected
        // above.
        binding.recyUserCommentsResults.adapter = userPlaceCommentsAdapter
        binding.recyUserCommentsResults.setHasFixedSize(true)

        loadComments()

        // The item is removed from the local list only after the server reports success, and every
        // entry with the same id is removed.
        userPlaceCommentsAdapter.onDelete = { item ->
            confirmDelete(
                onSuccess = { done -> userPlaceCommentsAdapter.setDataList(userPlaceCommentsAdapter.dataList.filter { it.id != item.id }, done) },
                request = { token -> RetrofitInstance.api.deleteMyPlaceComment(item.id, token) }
            )
        }
        userPostCommentsAdapter.onDelete = { item ->
            confirmDelete(
                onSuccess = { done -> userPostCommentsAdapter.setDataList(userPostCommentsAdapter.dataList.filter { it.id != item.id }, done) },
                request = { token -> RetrofitInstance.api.deleteMyBlogComment(item.id, token) }
            )
        }

        // Switching tabs only swaps the adapter and the empty message; it sends no request.
        binding.cardPlace.setOnClickListener {
            makeSelectStyle(binding.cardPlace, binding.txtCardPlace)
            makeDeselectStyle(binding.cardPost, binding.txtCardPost)
            showPlaceComments = true
            showCurrentList()
        }
        binding.cardPost.setOnClickListener {
            makeSelectStyle(binding.cardPost, binding.txtCardPost)
            makeDeselectStyle(binding.cardPlace, binding.txtCardPlace)
            showPlaceComments = false
            showCurrentList()
        }
    }

    private fun loadComments() {
        // Returns without loading if the fragment is no longer attached to a context.
        val context = context ?: return
        if (!NetworkUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, "اتصال اینترنت برقرار نیست", Toast.LENGTH_SHORT).show()
            // When offline, the empty view carries the message, the progress bar is never shown
            // and both adapters keep their current lists.
            binding.txtEmpty.show("اتصال اینترنت برقرار نیست", R.raw.empty_offline)
            return
        }

        binding.progressUserComments.visibility = View.VISIBLE
        val token = TokenManager.getToken(context)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { RetrofitInstance.api.get_user_comments("Bearer $token") }
                // The view may have been destroyed while the request ran, and touching binding
                // then would throw.
                if (_binding == null) return@launch
                if (response.isSuccessful) {
                    val model = response.body()
                    // A successful response with no body leaves both tabs empty.
                    userPlaceCommentsAdapter.dataList = model?.placeComments ?: emptyList()
                    userPostCommentsAdapter.dataList = model?.postComments ?: emptyList()
                } else {
                    Toast.makeText(this@UserCommentsFragment.context, "خطا در برقراری ارتباط", Toast.LENGTH_SHORT).show()
                }
                // This also runs on an error status, so the tab shows whatever the adapters
                // already hold, which is the empty message on first load.
                showCurrentList()
            } catch (e: Exception) {
                Log.e("recy_deb", e.toString())
                if (_binding == null) return@launch
                binding.txtEmpty.show("خطا در برقراری ارتباط با سرور", R.raw.empty_offline)
            } finally {
                // The progress bar is hidden on every outcome unless the view is gone.
                if (_binding != null) binding.progressUserComments.visibility = View.GONE
            }
        }
    }

    // request receives the full "Bearer ..." authorization value; onSuccess hands the new list to
    // the adapter with a callback that re-applies the tab once the list is in it
    private fun confirmDelete(
        onSuccess: (onCommitted: Runnable) -> Unit,
        request: suspend (token: String) -> retrofit2.Response<okhttp3.ResponseBody>
    ) {
        AlertDialog.Builder(requireContext())
            .setMessage("این نظر حذف شود؟")
            .setPositiveButton("حذف") { _, _ ->
                val token = "Bearer ${TokenManager.getToken(requireContext())}"
                // The token is read when the user confirms. Launching in the view scope means
                // leaving the screen cancels the request.
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        val response = withContext(Dispatchers.IO) { request(token) }
                        if (response.isSuccessful) {
                            // The Runnable rechecks _binding because the adapter may finish
                            // applying the list after the view is destroyed.
                            onSuccess(Runnable { if (_binding != null) showCurrentList() })
                            Toast.makeText(context, "نظر حذف شد", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context, "حذف نظر ممکن نشد (کد ${response.code()})", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: CancellationException) {
                        // Rethrown so that cancellation ends the coroutine instead of being shown
                        // to the user as a connection error.
                        throw e
                    } catch (e: Exception) {
                        Toast.makeText(context, "خطا در برقراری ارتباط با سرور", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .setNegativeButton("انصراف", null)
            .show()
    }

    private fun makeDeselectStyle(cardView: CardView, textView: TextView) = SegmentStyle.deselect(cardView, textView)

    private fun makeSelectStyle(cardView: CardView, textView: TextView) {
        SegmentStyle.select(cardView, textView)
        // Only the selected card gets the fade-in; deselecting applies the style alone.
        RecyclerViewItemAnimation.fadeInHalfAnime(cardView)
    }

    private fun showCurrentList() {
        if (showPlaceComments) {
            binding.recyUserCommentsResults.adapter = userPlaceCommentsAdapter
            // For example, with 0 place comments and 3 post comments, the place tab returns here
            // with the empty message, while the post tab falls through and hides it.
            if (userPlaceCommentsAdapter.itemCount == 0) {
                binding.txtEmpty.show("هنوز نظری ثبت نکرده اید", R.raw.empty_comments)
                return
            }
        } else {
            binding.recyUserCommentsResults.adapter = userPostCommentsAdapter
            if (userPostCommentsAdapter.itemCount == 0) {
                binding.txtEmpty.show("هنوز نظری ثبت نکرده اید", R.raw.empty_comments)
                return
            }
        }
        // Reached only when the chosen list has at least one item.
        binding.txtEmpty.visibility = View.GONE
    }
}
