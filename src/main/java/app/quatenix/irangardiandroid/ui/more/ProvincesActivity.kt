/*
 * Builds a searchable grid of province tiles entirely in code, loads the province list once from
 * the API when the screen is created, and opens FilteredActivity for the tapped tile. The full,
 * name-sorted result lives in `all`, and `applyFilter` copies the matching entries into `shown`,
 * which is the only list TileAdapter reads. A spinner and an empty-state label sit in a
 * FrameLayout above the list and report loading, offline, error and no-match states. Each load
 * path and each search change ends in `applyFilter`, which keeps the adapter, `shown` and the
 * empty label in step.
 */
package app.quatenix.irangardiandroid.ui.more

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.quatenix.irangardiandroid.AppFont
import app.quatenix.irangardiandroid.BaseActivity
import app.quatenix.irangardiandroid.ProvinceCovers
import app.quatenix.irangardiandroid.R
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.apiCall.NetworkUtil
import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.TownModel
import app.quatenix.irangardiandroid.ui.seeAll.FilteredActivity

import com.bumptech.glide.Glide

import kotlinx.coroutines.launch

import java.util.concurrent.CancellationException

class ProvincesActivity : BaseActivity() {

    /**
     * The full server list, sorted by name, replaced as a whole after the load. While it is still
     * empty, `applyFilter` keeps the no-match label hidden.
     */
    private var all: List<TownModel> = emptyList()
    /**
     * The subset currently on screen, indexed by adapter position. It may only change inside
     * `applyFilter`, right before `notifyDataSetChanged`.
     */
    private val shown = ArrayList<TownModel>()
    /**
     * Looked up by town id; the values are used as drawable resources for local covers and
     * placeholders.
     */
    private val covers = ProvinceCovers.local

    private lateinit var adapter: TileAdapter
    private lateinit var progress: ProgressBar
    private lateinit var empty: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = TileAdapter()
        val recycler = RecyclerView(this).apply {
            layoutManager = GridLayoutManager(this@ProvincesActivity, AppFont.gridSpan(this@ProvincesActivity, 170))
            adapter = this@ProvincesActivity.adapter
            // Combined with the padding below, this lets tiles scroll under the padded edges
            // instead of being cut off at them.
            clipToPadding = false
            setPadding(
                UiKit.dp(this@ProvincesActivity, 10),
                UiKit.dp(this@ProvincesActivity, 4),
                UiKit.dp(this@ProvincesActivity, 10),
                UiKit.dp(this@ProvincesActivity, 16)
            )
            // A height of 0 with weight 1 makes the grid fill whatever vertical space the search
            // box leaves.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        }

        // The cast needs `searchBox` to return a view whose layout params are already
        // LinearLayout.LayoutParams; any other type throws ClassCastException.
        val search = UiKit.searchBox(this, "جستجوی استان (مثلا گیلان)").apply {
            (layoutParams as LinearLayout.LayoutParams).setMargins(
                UiKit.dp(this@ProvincesActivity, 14),
                UiKit.dp(this@ProvincesActivity, 12),
                UiKit.dp(this@ProvincesActivity, 14),
                UiKit.dp(this@ProvincesActivity, 6)
            )
        }

        // Re-filter the list whenever the search text changes
        search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as an empty query, so the full list is shown.
                applyFilter(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Both the spinner and the label are centred overlays in the FrameLayout, drawn on top of
        // the list column.
        progress = ProgressBar(this).apply {
            visibility = View.GONE
            layoutParams = FrameLayout.LayoutParams(
                UiKit.dp(this@ProvincesActivity, 36),
                UiKit.dp(this@ProvincesActivity, 36),
                Gravity.CENTER
            )
        }
        empty = UiKit.text(this, "استانی پیدا نشد", 14f, R.color.hint_color, align = Gravity.CENTER).apply {
            visibility = View.GONE
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }

        val body = FrameLayout(this).apply {
            addView(
                LinearLayout(this@ProvincesActivity).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(search)
                    addView(recycler)
                },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            addView(progress)
            addView(empty)
        }

        setContentView(
            UiKit.screen(this, title = "استان ها", onBack = { finish() }, content = body)
        )

        // When offline, no request is made: `all` stays empty, the grid stays blank, and this
        // screen never retries.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            empty.text = "اتصال اینترنت برقرار نیست"
            empty.visibility = View.VISIBLE
            return
        }

        progress.visibility = View.VISIBLE
        // lifecycleScope cancels the request if the activity is destroyed, and the code after the
        // suspend call runs on the main thread, so it can touch views.
        lifecycleScope.launch {
            try {
                val response = RetrofitInstance.api.getProvinces()
                // A missing body or provinces field gives an empty list rather than an exception.
                all = response.body()?.provinces.orEmpty().sortedBy { it.name }
                // Always shows the unfiltered list, regardless of any text typed into the search
                // box during loading.
                applyFilter("")
                // This runs after `applyFilter` so that the error message overrides the label
                // state `applyFilter` just set.
                if (!response.isSuccessful) {
                    empty.text = "خطا در دریافت اطلاعات"
                    empty.visibility = View.VISIBLE
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                empty.text = "خطا در برقراری ارتباط با سرور"
                empty.visibility = View.VISIBLE
            } finally {
                // Hides the spinner on success, on failure and on cancellation.
                progress.visibility = View.GONE
            }
        }
    }

    /**
     * Trims the query and matches it case-insensitively as a substring, so "  ab " matches any
     * name containing "ab" or "AB". With an empty `all` the label is hidden, which also clears any
     * offline or error message shown earlier.
     */
    private fun applyFilter(query: String) {
        val q = query.trim()
        shown.clear()
        shown.addAll(if (q.isEmpty()) all else all.filter { it.name.contains(q, ignoreCase = true) })
        adapter.notifyDataSetChanged()
        // Restores the default text, because the load and offline paths overwrite the same label.
        empty.text = "استانی پیدا نشد"
        empty.visibility = if (shown.isEmpty() && all.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * An inner class, so it reads the outer `shown` and `covers` and launches activities from the
     * outer instance.
     */
    inner class TileAdapter : RecyclerView.Adapter<TileAdapter.Holder>() {
        override fun getItemCount() = shown.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val context = parent.context
            val image = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            val shade = View(context).apply {
                // Runs from transparent at the top to mostly opaque black at the bottom, so the
                // white name stays readable on any cover.
                background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(0x00000000, 0x33000000, 0xCC000000.toInt())
                )
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            val label = TextView(context).apply {
                textSize = 15f
                typeface = UiKit.font(context, bold = true)
                setTextColor(Color.WHITE)
                gravity = Gravity.BOTTOM or Gravity.START
                textDirection = View.TEXT_DIRECTION_RTL
                setPadding(UiKit.dp(context, 12), UiKit.dp(context, 8), UiKit.dp(context, 12), UiKit.dp(context, 10))
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            val root = FrameLayout(context).apply {
                // Tiles have a fixed 112 dp height; their width comes from the grid column.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiKit.dp(context, 112)).apply {
                    setMargins(UiKit.dp(context, 5), UiKit.dp(context, 5), UiKit.dp(context, 5), UiKit.dp(context, 5))
                }
                background = GradientDrawable().apply {
                    cornerRadius = UiKit.dp(context, 16).toFloat()
                    setColor(context.getColor(R.color.gray))
                }
                // Clips the image and the shade to the rounded corners of the background.
                clipToOutline = true
                isClickable = true
                isFocusable = true
                // Set as a foreground so the ripple draws above the image rather than under it.
                foreground = context.getDrawable(R.drawable.custom_ripple)
                addView(image)
                addView(shade)
                addView(label)
            }
            return Holder(root, image, label)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val town = shown[position]
            holder.label.text = town.name
            // Image order: the remote cover if present (the local cover is its placeholder), else the
            // local resource, else nothing.
            val cover = covers[town.id]
            val url = town.cover
            // Cancels any Glide load still pending for this recycled view, so an older request
            // cannot finish into a tile that now shows a different town.
            Glide.with(holder.image).clear(holder.image)
            if (!url.isNullOrBlank()) {
                val request = Glide.with(holder.image).load(ApiUrls.url(url))
                if (cover != null) request.placeholder(cover)
                request.into(holder.image)
            } else if (cover != null) {
                holder.image.setImageResource(cover)
            } else {
                // Clears the image left over from the tile's previous binding.
                holder.image.setImageDrawable(null)
            }
            // The listener is replaced on every bind so it captures this position's town, not an
            // earlier one.
            holder.root.setOnClickListener {
                startActivity(
                    Intent(this@ProvincesActivity, FilteredActivity::class.java)
                        .putExtra("province_id", town.id)
                        .putExtra("province_name", town.name)
                        .putExtra("province_cover", town.cover)
                )
            }
        }

        inner class Holder(val root: FrameLayout, val image: ImageView, val label: TextView) :
            RecyclerView.ViewHolder(root)
    }
}
