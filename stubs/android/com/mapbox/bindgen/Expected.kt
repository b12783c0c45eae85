// Stand-in for com.mapbox.bindgen (Mapbox Maps SDK, not served here): only the members the app calls.
package com.mapbox.bindgen

/** Either an error or a value, as the SDK's results are. */
class Expected<E, V> private constructor(val error: E?, val value: V?) {
    val isValue: Boolean get() = error == null
    val isError: Boolean get() = error != null

    companion object {
        fun <E, V> value(value: V): Expected<E, V> = Expected(null, value)
        fun <E, V> error(error: E): Expected<E, V> = Expected(error, null)
    }
}

/** The empty value of a result that carries none. */
object None
