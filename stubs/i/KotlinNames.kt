// Stands in for the Kotlin standard library's classes under the obfuscated names that the copies in src/main/java/i
// (i = package kotlin) use: aliases of the real classes where these are public (Lazy, LazyThreadSafetyMode); the
// internal ones (the safe-publication lazy, the "not yet computed" marker, a failed Result) hand on to the public
// calls that make them, or are small classes of their own.
package i

import java.io.Serializable

typealias f_2<T> = Lazy<T>

typealias j_2 = LazyThreadSafetyMode

/** SafePublicationLazyImpl: the initializer may run on several threads, the first value computed is kept. */
fun <T> q_2(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.PUBLICATION, initializer)

/** UNINITIALIZED_VALUE: what a lazy holds until its value is computed. */
object v {
    @JvmField val a: Any = Any()
}

/** Result; [b_2] is its Failure, which holds the exception [b_2.a]. */
class o_2 {
    /**
     * Kotlin's Failure equals and hashes by its exception; this one by identity.
     */
    class b_2(@JvmField val a: Throwable) : Serializable
}
