// Stands in for RxJava 2's io.reactivex.Observer under the obfuscated package g.b: an alias of the served class.
package g.b

typealias Observer<T> = io.reactivex.Observer<T>
