// Stands in for RxJava 2's io.reactivex.exceptions.CompositeException under its obfuscated name g.b.c.d_2: an
// alias of the served class.
package g.b.c

typealias d_2 = io.reactivex.exceptions.CompositeException
