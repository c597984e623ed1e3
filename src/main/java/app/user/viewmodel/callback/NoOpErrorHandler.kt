/*
 * A singleton error callback that accepts a code and a message and does nothing with them.
 */
package app.user.viewmodel.callback

object NoOpErrorHandler : (String, String) -> Unit {
    override fun invoke(code: String, message: String) = Unit
}
