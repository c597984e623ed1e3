/*
 * Connects an RxJava Observer to an MCallback. Exactly one callback method runs for each answer or
 * error, and completion is ignored.
 */
package com.zallerel.hdf.shopping.entity

import cn.torlaro.module_arch.architecture.mvp.MCallback
import cn.torlaro.module_network.ObserverResult
import com.zallerel.module_public.entity.ResultDataBase
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Hands a ResultDataBase to an MCallback: a successful answer gives its entity, an answer that reports
 * failure the code "-10" with its message, a failed request the code and message of ObserverResult.
 */
class ShoppingObserver<T>(
    private val callback: MCallback<T>,
    private val compositeDisposable: CompositeDisposable?
) : Observer<ResultDataBase<T>> {

    override fun onSubscribe(d: Disposable) {
        // Adding the subscription lets the owner cancel it by disposing the group; with a null
        // group, nothing tracks it.
        compositeDisposable?.add(d)
    }

    override fun onNext(result: ResultDataBase<T>) {
        if (result.success) {
            callback.onSuccess(result.entity)
        } else {
            // A reply that arrives but reports failure always gets the code "-10"; a null message
            // becomes an empty string.
            callback.onFailure("-10", result.message ?: "")
        }
    }

    override fun onError(e: Throwable) {
        // The throwable goes to ObserverResult, which produces the code and message; its success
        // lambda is empty because only failures come through here.
        ObserverResult<Any>({}, { code, message -> callback.onFailure(code, message) }).onError(e)
    }

    override fun onComplete() {
    }
}
