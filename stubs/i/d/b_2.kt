// Stands in for the Kotlin standard library's internal PlatformImplementations (kotlin.internal, its instance
// IMPLEMENTATIONS under the obfuscated names i.d.b_2.a): addSuppressed hands on to Throwable.addSuppressed.
package i.d

object b_2 {
    @JvmField val a = Implementations()

    class Implementations {
        fun a(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)
    }
}
