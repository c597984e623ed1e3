@file:JvmName("h_2")

package i

import i.f.a.a_2

/**
 * Creates an [f_2] computed by [initializer] on first access, synchronizing on itself.
 */
fun <T> a(initializer: a_2<out T>): f_2<T> = r(initializer)

/**
 * Creates an [f_2] computed by [initializer] with the given thread-safety [mode].
 */
fun <T> a(mode: j_2, initializer: a_2<out T>): f_2<T> =
    when (mode) {
        j_2.SYNCHRONIZED -> r(initializer)
        j_2.PUBLICATION -> q_2(initializer)
        // NONE gives y, which takes no lock, so it must stay on one thread.
        j_2.NONE -> y(initializer)
    }
