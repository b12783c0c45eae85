// Stand-in for com.mapbox.maps.extension.style.expressions.generated (Mapbox Maps SDK, not served
// here): the `match`, `get` and literal expressions the app builds, and their value for a feature,
// as the renderer would take it.
package com.mapbox.maps.extension.style.expressions.generated

import com.mapbox.geojson.Feature

class Expression private constructor(val operator: String, val arguments: List<Any>) {

    open class ExpressionBuilder(private val operator: String) {
        private val arguments = mutableListOf<Any>()
        fun get(key: String) { arguments += Expression("get", listOf(key)) }
        fun literal(value: String) { arguments += value }
        fun stop(block: ExpressionBuilder.() -> Unit) { arguments.addAll(ExpressionBuilder("").apply(block).arguments) }
        fun build() = Expression(operator, arguments.toList())
    }

    /** A `get` reads the feature's property; a `match` gives the output after the first label equal to its input, else its last argument. */
    fun evaluate(feature: Feature): Any? =
        if (operator == "get") feature.getStringProperty(arguments[0] as String)
        else (arguments[0] as Expression).evaluate(feature).let { input ->
            arguments.subList(1, arguments.size - 1).chunked(2).firstOrNull { it[0] == input }?.get(1) ?: arguments.last()
        }

    companion object {
        fun match(block: ExpressionBuilder.() -> Unit): Expression = ExpressionBuilder("match").apply(block).build()
    }
}
