/*
 * Wraps a nullable list of ProvinceCityModel entries in a cities field.
 */
package app.quatenix.irangardiandroid.models.extra

data class ProvinceFilterModel(
    val cities: List<ProvinceCityModel>?
)
