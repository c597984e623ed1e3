// Stands in for kotlin.jvm.functions.Function0 under its obfuscated name i.f.a.a_2: an alias of the real type.
package i.f.a

typealias a_2<R> = () -> R
