/*
 * Computes a value once on first read using double-checked locking. b holds the sentinel v.a until
 * the initializer a runs; the volatile read lets later readers skip the lock. Serialization writes
 * the computed value as a d_2.
 */
package i

import i.f.a.a_2
import java.io.Serializable

class r<T>(initializer: a_2<out T>, lock: Any? = null) : f_2<T>, Serializable {
    @JvmField var a: a_2<out T>? = initializer
    @Volatile @JvmField var b: Any? = v.a
    /**
     * Locks on the instance itself when no lock object is given.
     */
    @JvmField val c: Any = lock ?: this

    override val value: T
        get() {
            // Read without the lock first, then recheck while holding it
            val _v1 = b
            if (_v1 !== v.a) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(c) {
                val _v2 = b
                if (_v2 !== v.a) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                }
                else {
                    // If invoke throws, b keeps the sentinel and a stays set, so a later read
                    // tries again.
                    val typedValue = a!!.invoke()
                    b = typedValue
                    // Drops the initializer so anything it captured can be collected.
                    a = null
                    typedValue
                }
            }
        }

    fun b(): Boolean = b !== v.a

    override fun isInitialized(): Boolean = b()

    override fun toString(): String = if (b()) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = d_2(value)
}
