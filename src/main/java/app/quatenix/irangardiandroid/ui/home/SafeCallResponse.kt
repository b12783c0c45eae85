/*
 * Runs the suspending block and returns its result; any thrown exception propagates unchanged.
 */
package app.quatenix.irangardiandroid.ui.home

internal suspend fun <T> safeCallResponse(block: suspend () -> T): T = block()
