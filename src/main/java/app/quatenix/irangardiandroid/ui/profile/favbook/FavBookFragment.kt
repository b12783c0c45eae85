/*
 * Shows the user's saved places and blog posts, split by a place/post card and a row of mode
 * chips: bookmarks, favorites and, on the place card only, custom lists. loadData fetches both
 * collections on every resume and fills the four lists, the two id maps and customLists. It then
 * rebuilds the chips and calls showSelectedList, which picks the matching list, shows either the
 * empty state or the RecyclerView, and swaps adapters. The selection lives in selectedMainCard,
 * selectedMode and selectedCustomId; click handlers set these first, then call updateModeTexts and
 * then showSelectedList. Deleting a custom list or removing an item calls the server and then
 * reloads through loadData.
 */
package app.quatenix.irangardiandroid.ui.profile.favbook

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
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
import app.quatenix.irangardiandroid.adapters.BlogAdapter
import app.quatenix.irangardiandroid.adapters.BlogViewShape
import app.quatenix.irangardiandroid.adapters.FilteredPlaceAdapter
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.databinding.FragmentFavBookBinding
import app.quatenix.irangardiandroid.models.BlogDataItemModel
import app.quatenix.irangardiandroid.models.PlacesDetailsItemModel
import app.quatenix.irangardiandroid.ui.more.UiKit
import app.quatenix.irangardiandroid.ui.profile.favbook.models.CustomModel
import com.google.android.material.chip.Chip
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The bottom navigation bar is hidden while this fragment's view exists and shown again in
 * onDestroyView.
 */
class FavBookFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; coroutine code checks _binding rather
     * than using binding, which would throw after the view is gone.
     */
    private var _binding: FragmentFavBookBinding? = null
    private val binding get() = _binding!!

    /**
     * Both adapters are created once per fragment instance and outlive view recreation;
     * showSelectedList switches the single RecyclerView between them.
     */
    private val resultPlacesAdapter by lazy { FilteredPlaceAdapter() }
    private val blogDetailedAdapter by lazy { BlogAdapter(BlogViewShape.DETAILED) }

    /**
     * These four lists are written only by loadData and stay empty until the first response is
     * parsed.
     */
    private var bookmarkPlaces: List<PlacesDetailsItemModel> = emptyList()
    private var favoritePlaces: List<PlacesDetailsItemModel> = emptyList()
    private var bookmarkPosts: List<BlogDataItemModel> = emptyList()
    private var favoritePosts: List<BlogDataItemModel> = emptyList()
    /**
     * These exact strings are compared in showSelectedList, buildModeChips and the chip listeners;
     * any other value falls into the else branches there.
     */
    private var selectedMainCard = "place"   // place | post
    private var selectedMode = "book"        // book | fav | custom
    /**
     * Only read when selectedMode is "custom"; the bookmark and favorite chips reset it to 0.
     */
    private var selectedCustomId = 0
    /**
     * Once true, offline checks and failed refreshes keep the lists already on screen instead of
     * replacing them with the empty state.
     */
    private var loadedOnce = false
    /**
     * Maps a place id to the collection row id that deleteCollection expects; read only by the
     * long-press handler.
     */
    private var bookmarkCollectionIds: Map<Int, Int> = emptyMap()
    private var favoriteCollectionIds: Map<Int, Int> = emptyMap()
    private var customLists: List<CustomModel> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the fragment manager adds it to the container
        // itself.
        _binding = FragmentFavBookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? MainActivity)?.showBottomNavigationView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onViewCreated, so returning from
        // another screen refreshes the lists and counts.
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.hideBottomNavigationView()

        // The place adapter is set first to match the default "place" card.
        binding.recyResults.adapter = resultPlacesAdapter
        binding.recyResults.setHasFixedSize(true)
        // Long-press removes the place from the bookmark or favorite list currently shown.
        resultPlacesAdapter.onItemLongClick = { place ->
            val collId = when (selectedMode) {
                "book" -> bookmarkCollectionIds[place.id]
                "fav"  -> favoriteCollectionIds[place.id]
                else -> null
            }
            if (collId != null) confirmRemoveFromCollection(place.name, collId)
        }

        make_select_style(binding.cardCatPlace, binding.txtCatPlace)
        make_deselect_style(binding.cardCatPost, binding.txtCatPost)

        binding.cardCatPlace.setOnClickListener {
            selectedMainCard = "place"
            make_deselect_style(binding.cardCatPost, binding.txtCatPost)
            make_select_style(binding.cardCatPlace, binding.txtCatPlace)
            // updateModeTexts must run before showSelectedList, because buildModeChips may change
            // selectedMode from "custom" to "book" when posts are selected, and showSelectedList
            // has to see the corrected mode.
            updateModeTexts()
            showSelectedList()
        }

        binding.cardCatPost.setOnClickListener {
            selectedMainCard = "post"
            make_deselect_style(binding.cardCatPlace, binding.txtCatPlace)
            make_select_style(binding.cardCatPost, binding.txtCatPost)
            updateModeTexts()
            showSelectedList()
        }

        // The chips built here show zero counts; loadData rebuilds them once data arrives.
        updateModeTexts()
    }

    private fun make_select_style(card: CardView, label: TextView) {
        val ctx = card.context
        card.setCardBackgroundColor(ctx.getColor(R.color.card_bg))
        // 2dp is converted to pixels, e.g. a density of 3 gives an elevation of 6px.
        card.cardElevation = 2 * ctx.resources.displayMetrics.density
        val tint = ctx.getColor(R.color.accent)
        label.setTextColor(tint)
        label.compoundDrawableTintList = android.content.res.ColorStateList.valueOf(tint)
    }

    private fun make_deselect_style(card: CardView, label: TextView) {
        val ctx = card.context
        card.setCardBackgroundColor(android.graphics.Color.TRANSPARENT)
        card.cardElevation = 0f
        val tint = ctx.getColor(R.color.text_secondary)
        label.setTextColor(tint)
        label.compoundDrawableTintList = android.content.res.ColorStateList.valueOf(tint)
    }

    /**
     * The hint is shown only for place bookmarks or favorites, the two lists where long-press
     * removal works.
     */
    private fun updateModeTexts() {
        binding.txtFavBookHint.visibility =
            if (selectedMainCard == "place" && selectedMode != "custom") View.VISIBLE else View.GONE
        buildModeChips()
    }

    /**
     * Only hides the list; showSelectedList makes it visible again when there is data.
     */
    private fun showEmpty(message: String, rawRes: Int = R.raw.empty_offline) {
        binding.txtEmpty.show(message, rawRes)
        binding.recyResults.visibility = View.GONE
    }

    /**
     * Example: card "post" with mode "fav" gives size = favoritePosts.size, and customPlaces stays
     * empty because isCustom is false.
     */
    private fun showSelectedList() {
        val isPlace = selectedMainCard == "place"
        val isBook = selectedMode == "book"
        val isCustom = selectedMode == "custom"
        val customPlaces: List<PlacesDetailsItemModel> = if (isCustom)
            // Children without a place are dropped; an unknown selectedCustomId yields an empty
            // list and therefore the empty message.
            customLists.firstOrNull { it.id == selectedCustomId }?.children
                ?.mapNotNull { it.place } ?: emptyList()
        else emptyList<PlacesDetailsItemModel>()
        // Posts are checked first, so custom mode never affects the post card.
        val size = when {
            !isPlace -> (if (isBook) bookmarkPosts else favoritePosts).size
            isCustom -> customPlaces.size
            isBook -> bookmarkPlaces.size
            else -> favoritePlaces.size
        }

        if (size == 0) {
            val noun = if (isPlace) "جاذبه ای" else "مقاله ای"
            val message = when (selectedMode) {
                "custom" -> "این لیست خالی است؛ از صفحه ی جاذبه، آن را به لیست اضافه کنید"
                "book" -> "هنوز $noun نشان نکرده اید"
                else -> "هنوز $noun به علاقه مندی ها اضافه نکرده اید"
            }
            // Custom lists share the bookmarks animation, since only "fav" selects the favorites
            // one.
            val raw = if (selectedMode == "fav") R.raw.empty_favorites else R.raw.empty_bookmarks
            showEmpty(message, raw)
        } else {
            binding.txtEmpty.visibility = View.GONE
            binding.recyResults.visibility = View.VISIBLE
        }

        if (isPlace) {
            // The adapter is replaced only when it actually changes, so a refresh that keeps the
            // same card just updates the data.
            if (binding.recyResults.adapter != resultPlacesAdapter) {
                binding.recyResults.adapter = resultPlacesAdapter
            }
            resultPlacesAdapter.setDataList(
                if (isCustom) customPlaces
                else if (isBook) bookmarkPlaces else favoritePlaces
            )
        } else {
            if (binding.recyResults.adapter != blogDetailedAdapter) {
                binding.recyResults.adapter = blogDetailedAdapter
            }
            blogDetailedAdapter.setDataList(if (isBook) bookmarkPosts else favoritePosts)
        }
    }

    private fun loadData() {
        // A detached fragment has no context, so nothing is loaded.
        val ctx = context ?: return
        if (!NetworkUtil.isNetworkAvailable(ctx)) {
            Toast.makeText(ctx, "اتصال اینترنت برقرار نیست", Toast.LENGTH_SHORT).show()
            // When offline after a successful load, only the toast is shown and the old lists stay
            // visible.
            if (!loadedOnce) showEmpty("اتصال اینترنت برقرار نیست")
            return
        }
        // The token is read on the main thread before the coroutine starts.
        val token = TokenManager.getToken(ctx)

        binding.progressFavBook.visibility = View.VISIBLE
        // The view lifecycle scope cancels this work when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Both calls run one after the other on IO, then one UI update.
                val (placesResp, postsResp) = withContext(Dispatchers.IO) {
                    val places = RetrofitInstance.api.get_user_fav_book_places("Bearer $token")
                    val posts = RetrofitInstance.api.get_user_fav_book_posts("Bearer $token")
                    places to posts
                }
                // The view may be gone if the user left before the reply.
                if (_binding == null) return@launch
                // After a successful load, a failed refresh keeps the previous lists on screen.
                if (loadedOnce && (!placesResp.isSuccessful || !postsResp.isSuccessful)) {
                    Toast.makeText(context, "خطا در دریافت اطلاعات", Toast.LENGTH_SHORT).show()
                    return@launch
                }
                // Before the first load, a failed response has no body, so both lists fall back to
                // empty and the error toast below is shown.
                val placeCollections = placesResp.body()?.original
                val postCollections = postsResp.body()?.original

                // customLists is replaced before updateModeTexts so that the custom-mode fallback
                // and the custom chips both use the new data.
                customLists = placeCollections?.customs ?: emptyList()
                // Fall back to bookmarks when the selected custom list no longer exists.
                if (selectedMode == "custom" && customLists.none { it.id == selectedCustomId }) {
                    selectedMode = "book"
                }
                // This also updates the hint for a mode that may just have fallen back to "book";
                // the counts at this point are still stale.
                updateModeTexts()

                // place id → collection id for long-press removal; rows without
                // a place or with collection id 0 are skipped.
                bookmarkCollectionIds = placeCollections?.bookmarks
                    ?.filter { it.place != null && it.id != 0 }
                    ?.associate { it.place!!.id to it.id } ?: emptyMap()
                // Rows skipped here still appear in favoritePlaces below; for example, a row with
                // id 0 is listed but long-press does nothing. If a place id repeats, associate
                // keeps the last row.
                favoriteCollectionIds = placeCollections?.favorites
                    ?.filter { it.place != null && it.id != 0 }
                    ?.associate { it.place!!.id to it.id } ?: emptyMap()

                bookmarkPlaces = placeCollections?.bookmarks?.mapNotNull { it.place } ?: emptyList()
                favoritePlaces = placeCollections?.favorites?.mapNotNull { it.place } ?: emptyList()

                bookmarkPosts = postCollections?.bookmarks?.mapNotNull { it.post } ?: emptyList()
                favoritePosts = postCollections?.favorites?.mapNotNull { it.post } ?: emptyList()

                loadedOnce = true
                // Rebuild the chips so their counts reflect the new data.
                buildModeChips()

                // Before the first load this toast follows whatever lists the partial body
                // produced, possibly empty ones.
                if (!placesResp.isSuccessful || !postsResp.isSuccessful) {
                    Toast.makeText(context, "خطا در دریافت اطلاعات", Toast.LENGTH_SHORT).show()
                }
                showSelectedList()
            } catch (e: Exception) {
                // A thrown error shows the server-error empty state only before the first load;
                // later failures leave the old lists in place.
                if (_binding != null && !loadedOnce) {
                    showEmpty("خطا در برقراری ارتباط با سرور")
                }
            } finally {
                // Also runs after the early return@launch exits above, so the spinner is always
                // hidden.
                _binding?.progressFavBook?.visibility = View.GONE
            }
        }
    }

    /** Rebuilds the mode chips: bookmarks, favorites and, on the place card, the custom lists. */
    private fun buildModeChips() {
        // Can be reached from loadData after the view is gone, so it returns quietly instead of
        // touching binding.
        val b = _binding ?: return
        val group = b.chipGroupFavBook
        val ctx = group.context
        val place = selectedMainCard == "place"

        // Custom lists only exist for places.
        if (!place && selectedMode == "custom") {
            selectedMode = "book"
        }

        // Selection is driven by each chip's click listener, so the group listener is cleared
        // before the chips are rebuilt.
        group.setOnCheckedStateChangeListener(null)
        group.removeAllViews()

        val bookCount = if (place) bookmarkPlaces.size else bookmarkPosts.size
        val favCount = if (place) favoritePlaces.size else favoritePosts.size
        // The fixed chips use ids 1 and 2, while custom chips start at 100 (index 0 gives 100),
        // keeping every id in the group distinct.
        group.addView(buildModeChip(ctx, this, 1, "نشان شده ها", bookCount, R.drawable.ic_bookmark, "book"))
        group.addView(buildModeChip(ctx, this, 2, "علاقه مندی ها", favCount, R.drawable.ic_favorite, "fav"))
        if (place) customLists.forEachIndexed { index, l ->
            group.addView(
                buildModeChip(
                    ctx, this, index + 100,
                    l.name ?: "",
                    (l.children ?: emptyList()).count { it.place != null },
                    R.drawable.ic_list, "custom", l.id
                )
            )
        }
    }

    /**
     * buildModeChip takes the fragment as host so it can read and set its private selection state
     * and call its methods.
     */
    companion object {
        /** Builds one checkable mode chip; custom-list chips also offer deletion on long click. */
        private fun buildModeChip(
            ctx: Context, host: FavBookFragment, chipId: Int, label: String,
            count: Int, iconRes: Int, mode: String, customId: Int = 0
        ): Chip {
            val chip = Chip(ctx, null)
            chip.id = chipId
            // Example: a label with count 3 renders as the label, two spaces, then 3.
            chip.text = "$label  $count"
            chip.isCheckable = true
            chip.isCheckedIconVisible = false
            chip.chipIcon = ctx.getDrawable(iconRes)
            chip.chipIconSize = UiKit.dp(ctx, 16).toFloat()
            chip.typeface = UiKit.font(ctx, R.font.vazirmatn_medium)
            chip.setEnsureMinTouchTargetSize(false)
            // ColorStateList uses the first matching entry: the checked state first, and the empty
            // set matches every other state.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            )
            chip.chipBackgroundColor = ColorStateList(states, intArrayOf(
                ctx.getColor(R.color.accent), ctx.getColor(R.color.card_bg)))
            chip.setTextColor(ColorStateList(states, intArrayOf(
                android.graphics.Color.WHITE, ctx.getColor(R.color.text_primary))))
            chip.chipIconTint = ColorStateList(states, intArrayOf(
                android.graphics.Color.WHITE, ctx.getColor(R.color.accent)))
            chip.chipStrokeWidth = UiKit.dp(ctx, 1).toFloat()
            chip.chipStrokeColor = ColorStateList(states, intArrayOf(
                ctx.getColor(R.color.accent), ctx.getColor(R.color.divider)))
            // Example: with selectedMode "custom" and selectedCustomId 7, the chip for list 7 is
            // checked and the chip for list 8 is not; bookmark and favorite chips ignore customId.
            chip.isChecked = host.selectedMode == mode && (mode != "custom" || host.selectedCustomId == customId)
            chip.setOnClickListener {
                host.selectedMode = mode
                host.selectedCustomId = customId
                host.updateModeTexts()
                host.showSelectedList()
            }
            // A long click first selects the list, so confirmDeleteCustomList finds it through
            // selectedCustomId; returning true consumes the event.
            if (mode == "custom") chip.setOnLongClickListener {
                host.selectedMode = mode; host.selectedCustomId = customId
                host.updateModeTexts(); host.showSelectedList()
                host.confirmDeleteCustomList()
                true
            }
            return chip
        }
    }

    private fun confirmDeleteCustomList() {
        // Returns without a dialog if the selected list is no longer in customLists.
        val model = customLists.firstOrNull { it.id == selectedCustomId } ?: return
        AlertDialog.Builder(requireContext())
            .setMessage("لیست «${model.name}» حذف شود؟")
            .setPositiveButton("حذف") { _, _ ->
                val ctx = requireContext()
                val token = TokenManager.getToken(ctx)
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        val response = withContext(Dispatchers.IO) {
                            RetrofitInstance.api.destroyCustomCollection(model.id, "Bearer $token")
                        }
                        if (response.isSuccessful) {
                            // Switches to bookmarks before the reload; loadData would also fall
                            // back, because the deleted id will be missing from the new
                            // customLists.
                            selectedMode = "book"
                            Toast.makeText(context, "لیست حذف شد", Toast.LENGTH_SHORT).show()
                            loadData()
                        } else {
                            Toast.makeText(context, "خطا در حذف لیست", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown, so leaving the screen stops the coroutine
                        // instead of showing the error toast.
                        throw e
                    } catch (e: Exception) {
                        Toast.makeText(context, "خطا در برقراری ارتباط", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .setNegativeButton("انصراف", null)
            .show()
    }

    /** Asks for confirmation, then removes the item from the shown bookmark or favorite list. */
    private fun confirmRemoveFromCollection(
        name: String?,
        collectionId: Int,
    ) {
        // The long-press handler calls this only in "book" or "fav" mode, so any mode other than
        // "fav" means bookmarks here.
        val listLabel = if (selectedMode == "fav") "علاقه مندی ها" else "نشان شده ها"
        AlertDialog.Builder(requireContext())
            .setMessage("«${name ?: ""}» از $listLabel حذف شود؟")
            .setPositiveButton("حذف") { _, _ ->
                val ctx = requireContext()
                val token = TokenManager.getToken(ctx)
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        val response = withContext(Dispatchers.IO) {
                            RetrofitInstance.api.deleteCollection(collectionId, "Bearer $token")
                        }
                        if (response.isSuccessful) {
                            Toast.makeText(context, "حذف شد", Toast.LENGTH_SHORT).show()
                            // The reload rebuilds the list, the id maps and the chip counts from
                            // the server's new state.
                            loadData()
                        } else {
                            Toast.makeText(context, "خطا در حذف", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Toast.makeText(context, "خطا در برقراری ارتباط", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .setNegativeButton("انصراف", null)
            .show()
    }

}
