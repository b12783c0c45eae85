/*
 * One child entry of a custom collection, pairing its own metadata with the full place record it
 * points to.
 */
package app.quatenix.irangardiandroid.ui.profile.favbook.models

import app.quatenix.irangardiandroid.models.PlacesDetailsItemModel

data class ChildrenModel(
    val created_at: String,
    val cu_parent: Int,
    val description: Any,
    val id: Int,
    val is_public: Any,
    val name: Any,
    val place: PlacesDetailsItemModel,
    val place_id: Int,
    val type: String,
    val updated_at: String,
    val user_id: Int
)
