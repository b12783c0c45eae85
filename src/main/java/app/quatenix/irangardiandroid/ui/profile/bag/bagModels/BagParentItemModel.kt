/*
 * Describes a parent item with its nested BagSubItemModel children; isChecked is a var, so it can
 * change after creation.
 */
package app.quatenix.irangardiandroid.ui.profile.bag.bagModels

data class BagParentItemModel(
    val id: Int,
    val name: String,
    val icon: String?,
    val is_custom: Int,
    val parent_id: Int,
    val user_id: Any,
    val children: List<BagSubItemModel>,
    var isChecked: Boolean
)
