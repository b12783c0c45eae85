/*
 * Holds a name string and an integer parent_id, neither of which can be null.
 */
package app.quatenix.irangardiandroid.ui.profile.bag.bagModels

data class BagAddCustomListRequestModel(
    val name: String,
    val parent_id: Int
)
