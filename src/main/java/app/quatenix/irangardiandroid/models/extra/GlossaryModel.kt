/*
 * Wraps a nullable page of glossary terms in a terms field.
 */
package app.quatenix.irangardiandroid.models.extra

data class GlossaryModel(
    val terms: GlossaryPage?
)
