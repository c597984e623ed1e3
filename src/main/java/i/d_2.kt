/*
 * Holds a value that is present from construction, so isInitialized is always true and value
 * returns a.
 */
package i

import java.io.Serializable

class d_2<T>(@JvmField val a: T) : f_2<T>, Serializable {
    override val value: T
        get() = a

    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
