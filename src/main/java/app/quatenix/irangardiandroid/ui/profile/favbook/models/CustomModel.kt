/*
 * A custom collection that nests its entries in children, with name and is_public typed here,
 * unlike in ChildrenModel.
 */
package app.quatenix.irangardiandroid.ui.profile.favbook.models

data class CustomModel(
    val children: List<ChildrenModel>,
    val created_at: String,
    val cu_parent: Int,
    val description: Any,
    val id: Int,
    val is_public: Int,
    val name: String,
    val place: Any,
    val place_id: Int,
    val type: String,
    val updated_at: String,
    val user_id: Int
)
