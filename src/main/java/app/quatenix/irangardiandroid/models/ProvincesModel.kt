/*
 * Holds the provinces list, with each entry typed as a TownModel.
 */
package app.quatenix.irangardiandroid.models

data class ProvincesModel(
    val provinces: List<TownModel>
)
