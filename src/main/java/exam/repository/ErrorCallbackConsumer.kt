/*
 * RxJava error consumer that reports failure as false, ignoring the throwable itself.
 */
package exam.repository

import io.reactivex.functions.Consumer as d_2

class ErrorCallbackConsumer(private val result: (ok: Boolean) -> Unit): d_2<Throwable> {
    override fun accept(throwable: Throwable?) {
        result(false)
    }
}
