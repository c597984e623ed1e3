/*
 * Kotlin extensions for toasts and Rx threading, each paired with a top-level function. An
 * extension compiles to the same static signature as its twin, so @JvmName gives the twin a
 * distinct name for Java callers.
 */
package cn.torlaro.module_arch.extend

import android.content.Context
import android.widget.Toast

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** A short toast; callable as `context.toast(msg)` and as `toast(context, msg)`. */
fun Context.toast(message: CharSequence?) {
    // A null message becomes an empty text.
    Toast.makeText(this, message ?: "", Toast.LENGTH_SHORT).show()
}

@JvmName("toastOf")
fun toast(context: Context, message: CharSequence?) = context.toast(message)

/** Runs the request on the io threads and delivers on the main thread. */
fun <T> Observable<T>.schedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

@JvmName("schedulersOf")
fun <T> schedulers(observable: Observable<T>): Observable<T> = observable.schedulers()

/** Subscribes the observer with the threading of schedulers(). */
fun <T> Observable<T>.subscribeResult(observer: Observer<in T>) {
    // Returns nothing, so cancelling relies on the observer keeping the Disposable it gets in
    // onSubscribe, as ObserverResult does.
    schedulers().subscribe(observer)
}

@JvmName("subscribeResultOf")
fun <T> subscribeResult(observable: Observable<T>, observer: Observer<in T>) =
    observable.subscribeResult(observer)
