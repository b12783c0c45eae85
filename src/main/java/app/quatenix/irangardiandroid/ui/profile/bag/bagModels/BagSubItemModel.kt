/*
 * Holds one sub-item; unlike the parent model, icon is non-nullable and the model has no children.
 */
package app.quatenix.irangardiandroid.ui.profile.bag.bagModels

data class BagSubItemModel(
    val id: Int,
    val name: String,
    val icon: String,
    val is_custom: Int,
    val parent_id: Int,
    val user_id: Any,
    var isChecked: Boolean
)
