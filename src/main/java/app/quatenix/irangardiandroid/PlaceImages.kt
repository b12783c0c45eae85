package app.quatenix.irangardiandroid

import android.widget.ImageView
import app.quatenix.irangardiandroid.apiCall.ApiUrls
import app.quatenix.irangardiandroid.models.PlacesDetailsItemModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Image loading for places.
 *
 * The API commonly returns a photo path that is actually the site logo or otherwise
 * unusable. Rather than show that broken image, we fall back to a placeholder chosen
 * by the place's type.
 */
object PlaceImages {

    /**
     * Keys are place type ids. Ids not listed here fall back to the full pool in placeholder().
     */
    private val byType: Map<Int, List<Int>> = mapOf(
        1 to listOf(R.drawable.ph_mountain_1, R.drawable.ph_mountain_2),
        2 to listOf(R.drawable.ph_waterfall_1, R.drawable.ph_waterfall_2),
        3 to listOf(R.drawable.ph_desert_1, R.drawable.ph_desert_2),
        4 to listOf(R.drawable.ph_cave),
        5 to listOf(R.drawable.ph_canyon),
        6 to listOf(R.drawable.ph_island),
        7 to listOf(R.drawable.ph_jungle),
        9 to listOf(R.drawable.ph_plain_1, R.drawable.ph_wildlife),
        10 to listOf(R.drawable.ph_pond),
        13 to listOf(R.drawable.ph_lake_1, R.drawable.ph_lake_2),
        15 to listOf(R.drawable.ph_beach),
        16 to listOf(R.drawable.ph_lake_2, R.drawable.ph_lake_1),
        18 to listOf(R.drawable.ph_national_park, R.drawable.ph_mountain_2),
        19 to listOf(R.drawable.ph_wildlife),
        21 to listOf(R.drawable.ph_yaylak_1, R.drawable.ph_yaylak_2),
        24 to listOf(R.drawable.ph_river),
        25 to listOf(R.drawable.ph_village, R.drawable.ph_yaylak_2),
        26 to listOf(R.drawable.ph_national_park),
        27 to listOf(R.drawable.ph_natural_monument)
    )

    /** Every placeholder, used as the fallback pool when the type is unknown. */
    private val all: List<Int> = byType.values.flatten().distinct()

    /** Card image source: the real URL when usable, else a deterministic placeholder resource. */
    fun card(item: PlacesDetailsItemModel): Any {
        val url = url(item)
        // Returns either a URL String or a drawable resource Int, so callers must accept both.
        return if (url != null) url else placeholder(item.id, typeOf(item))
    }

    /** Loads [path] into [view], falling back to a type-relevant placeholder. */
    fun load(view: ImageView, path: String?, id: Int, typeId: Int? = null) {
        // Computed up front so the same image shows while loading, on error, and when the path is
        // unusable.
        val fallback = placeholder(id, typeId)
        if (usable(path)) {
            Glide.with(view).load(ApiUrls.url(path!!))
                .placeholder(fallback)
                .error(fallback)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view)
        } else {
            // Clearing cancels any pending request on a reused view, so a late result cannot
            // replace the placeholder.
            Glide.with(view).clear(view)
            view.setImageResource(fallback)
        }
    }

    /** Loads a place using its own url/id/type. */
    fun load(view: ImageView, item: PlacesDetailsItemModel) =
        load(view, url(item), item.id, typeOf(item))

    /** A deterministic placeholder for [id], drawn from [typeId]'s set (or all, if unknown). */
    fun placeholder(id: Int, typeId: Int? = null): Int {
        val pool = typeId?.let { byType[it] } ?: all
        // floorMod keeps the index in 0 until pool.size even for negative ids, so one id always
        // gets the same image (id 7 or -3 with a pool of 2 picks index 1).
        return pool[Math.floorMod(id, pool.size)]
    }

    /**
     * The first entry of types wins over place_type_id. Returns null when neither is present.
     */
    fun typeOf(item: PlacesDetailsItemModel): Int? =
        item.types?.firstOrNull()?.id ?: item.place_type_id

    /** The usable photo URL for an item, or null when it falls back to a placeholder. */
    fun url(item: PlacesDetailsItemModel): String? {
        // The first entry of photos is preferred over the single photo; each must pass usable().
        val photos = item.photos?.firstOrNull()?.path
        val single = item.photo?.path
        return when {
            usable(photos) -> ApiUrls.url(photos!!)
            usable(single) -> ApiUrls.url(single!!)
            else -> null
        }
    }

    /** A photo path is unusable when empty or it is the generic site logo. */
    fun usable(path: String?): Boolean =
        !path.isNullOrEmpty() &&
            !path.contains("لوگو سفرینو") &&
            !path.contains("logo-header")
}
