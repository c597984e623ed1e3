/*
 * Computes a value on first read and caches it in b, replacing the sentinel v.a and dropping the
 * initializer a, with no locking. Serialization writes the computed value as a d_2.
 */
package i

import i.f.a.a_2
import java.io.Serializable

class y<T>(initializer: a_2<out T>) : f_2<T>, Serializable {
    @JvmField var a: a_2<out T>? = initializer
    @JvmField var b: Any? = v.a

    override val value: T
        get() {
            if (b === v.a) {
                b = a!!.invoke()
                a = null
            }
            @Suppress("UNCHECKED_CAST")
            return b as T
        }

    fun b(): Boolean = b !== v.a

    override fun isInitialized(): Boolean = b()

    override fun toString(): String = if (b()) value.toString() else "Lazy value not initialized yet."
    private fun writeReplace(): Any = d_2(value)
}
