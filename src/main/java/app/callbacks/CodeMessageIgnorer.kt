/*
 * Accepts a code and a message and does nothing with either.
 */
package app.callbacks

object CodeMessageIgnorer : Function2<String, String, Unit> {

    override fun invoke(code: String, message: String) {

    }
}
