package i

import java.io.Serializable

/**
 * Represents a pair of values.
 */
data class n_2<out A, out B>(
        val a: A,
        val b: B
) : Serializable {
    /**
     * Prints as (a, b), e.g. (1, x) for a = 1 and b = "x".
     */
    override fun toString(): String = "($a, $b)"
}
