/*
 * A shared callback that accepts a Boolean and ignores it, for callers that must pass one.
 */
package app.exam.coroutine

object NoopBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
