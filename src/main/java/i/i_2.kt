@file:JvmName("i_2")

package i

/**
 * Creates an already initialized [f_2] that holds the specified [value].
 */
fun <T> a(value: T): f_2<T> = d_2(value)
