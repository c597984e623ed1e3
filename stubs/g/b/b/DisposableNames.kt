// Stands in for RxJava 2's io.reactivex.disposables classes under the obfuscated package g.b.b: aliases of the
// served classes.
package g.b.b

typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
typealias Disposable = io.reactivex.disposables.Disposable
