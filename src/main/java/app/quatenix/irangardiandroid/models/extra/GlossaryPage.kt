/*
 * One glossary page, holding a nullable term list plus current and last page numbers.
 */
package app.quatenix.irangardiandroid.models.extra

data class GlossaryPage(
    val data: List<GlossaryTermModel>?,
    val current_page: Int,
    val last_page: Int
)
