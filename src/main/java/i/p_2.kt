@file:JvmName("p_2")

package i

/**
 * Wraps [exception] in the failure marker [o_2.b_2].
 */
fun a(exception: Throwable): Any = o_2.b_2(exception)

/**
 * Throws the wrapped exception if this value is a failure marker.
 */
fun Any?.a() {
    // Values that are not the failure marker, including null, pass without effect.
    if (this is o_2.b_2) throw this.a
}
