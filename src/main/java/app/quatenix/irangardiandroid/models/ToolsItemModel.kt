/*
 * Describes one tool entry by its id, name, en_name and icon string.
 */
package app.quatenix.irangardiandroid.models

data class ToolsItemModel(
    val id: Int,
    val name: String,
    val en_name: String,
    val icon: String
)
