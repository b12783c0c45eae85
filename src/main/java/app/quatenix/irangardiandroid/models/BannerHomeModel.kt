/*
 * Holds a home banner's id and path; both photographer fields default to null when not passed.
 */
package app.quatenix.irangardiandroid.models

data class BannerHomeModel(val id: Int, val path: String, val photographer: String? = null, val photographer_link: String? = null)
