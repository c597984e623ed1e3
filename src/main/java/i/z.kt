package i

/**
 * a is read once at class load; later assertion setting changes do not affect it.
 */
object z {
    // Whether assertions are enabled for this class
    @JvmField
    val a: Boolean = z::class.java.desiredAssertionStatus()
}
