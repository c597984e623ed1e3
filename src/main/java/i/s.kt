package i

import java.io.Serializable

/**
 * Represents a triad of values
 */
data class s<out A, out B, out C>(
        val a: A,
        val b: B,
        val c: C
) : Serializable {
    /**
     * Prints as (a, b, c), e.g. (1, 2, 3).
     */
    override fun toString(): String = "($a, $b, $c)"
}
