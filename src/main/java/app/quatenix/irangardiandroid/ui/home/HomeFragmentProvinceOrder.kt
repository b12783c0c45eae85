package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.models.TownModel

// Featured-first ordering for the province cards. Featured provinces keep
// their position in the featured list; the rest follow by id.
internal class HomeFragmentProvinceOrder(private val featured: List<Int>) : Comparator<TownModel> {
    override fun compare(first: TownModel, second: TownModel): Int {
        // Non-featured ids map to id + 100, so with featured [7, 3], id 3 sorts as 1 and id 5 as
        // 105. This needs at most 100 featured ids, none negative.
        val indexA = featured.indexOf(first.id).takeIf { it >= 0 } ?: (first.id + 100)
        val indexB = featured.indexOf(second.id).takeIf { it >= 0 } ?: (second.id + 100)

        return indexA.compareTo(indexB)
    }
}
