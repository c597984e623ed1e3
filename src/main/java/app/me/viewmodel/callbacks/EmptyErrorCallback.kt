/*
 * Error callback that discards both code and message, so a failed call shows nothing.
 */
package app.me.viewmodel.callbacks

object EmptyErrorCallback : (String, String) -> Unit {
    override fun invoke(code: String, message: String) = Unit
}
