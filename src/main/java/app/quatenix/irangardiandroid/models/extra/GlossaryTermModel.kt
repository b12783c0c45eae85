/*
 * A single glossary term with an id and nullable term, term_en and definition.
 */
package app.quatenix.irangardiandroid.models.extra

data class GlossaryTermModel(
    val id: Int,
    val term: String?,
    val term_en: String?,
    val definition: String?
)
