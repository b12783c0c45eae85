/*
 * Wraps a nullable list of TownModel entries in a cities field.
 */
package app.quatenix.irangardiandroid.models.extra

import app.quatenix.irangardiandroid.models.TownModel

data class ProfileCitiesModel(
    val cities: List<TownModel>?
)
