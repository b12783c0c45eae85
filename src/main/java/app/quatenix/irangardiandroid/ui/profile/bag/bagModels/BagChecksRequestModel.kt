package app.quatenix.irangardiandroid.ui.profile.bag.bagModels

import com.google.gson.annotations.SerializedName

data class BagChecksRequestModel(
    @SerializedName("todo_id")
    val todo_id: String
)
