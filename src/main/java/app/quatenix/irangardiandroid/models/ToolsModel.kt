/*
 * Wraps the list of tool entries, which is held under the property named activities.
 */
package app.quatenix.irangardiandroid.models

data class ToolsModel(
    val activities: List<ToolsItemModel>
)
