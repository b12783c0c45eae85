package app.quatenix.irangardiandroid.ui.profile.bag.bagModels

import com.google.gson.annotations.SerializedName

/**
 * user_Checks has no SerializedName, so its JSON key is exactly the property name.
 */
data class BagMainModel(
    @SerializedName("todoLists")
    val todoLists: List<BagParentItemModel>,
    @SerializedName("todoCustom")
    val todoCustom: List<BagParentItemModel>,
    val user_Checks: List<BagSubItemModel>
)
