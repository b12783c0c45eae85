/*
 * Wraps one string, original; toString prints it under the label X0.
 */
package app.quatenix.irangardiandroid.ui.login.loginModels

data class OriginalMessage(val original: String) {
    override fun toString(): String = "X0(original=$original)"
}
