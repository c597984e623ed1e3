/*
 * Accepts two strings and does nothing with either of them.
 */
package app.callbacks

object IgnoredPairCallback : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
    }
}
