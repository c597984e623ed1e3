@file:JvmName("b_2")

package i

/**
 * Adds [exception] to the suppressed exceptions of this throwable.
 */
fun Throwable.addSuppressed(exception: Throwable) {
    // The receiver is the throwable that gains exception in its suppressed list.
    i.d.b_2.a.a(this, exception)
}
