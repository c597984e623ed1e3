/*
 * Routes each emitted value by its result code. A ResultBase whose resultCode is "00000" goes to
 * the success callback. Any other ResultBase goes to the error callback with its code and message.
 * Values of any other type fall back to the parent's onNext.
 */
package com.zallerel.module_public.net

import cn.torlaro.module_network.ObserverResult
import com.zallerel.module_public.entity.ResultBase
import io.reactivex.disposables.CompositeDisposable

/**
 * @Describe: 总的返回
 * [T] 泛型
 */
class BaseResultObserver<T> : ObserverResult<T> {
    constructor() : super()
    /**
     * Stores the callbacks and the optional CompositeDisposable in fields inherited from
     * ObserverResult, since this class declares none of its own.
     */
    constructor(
        success: (T) -> Unit,
        error: (code: String, message: String) -> Unit,
        compositeDisposable: CompositeDisposable? = null
    ) : this() {
        this.success = success
        this.error = error
        this.compositeDisposable = compositeDisposable
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNext(t: T) {
        if (t is ResultBase<*>){
            if (t.resultCode == "00000"){
                // Both callbacks are called with ?., so a result that arrives while a callback is
                // unset is dropped without effect.
                success?.invoke(t)
            }else{
                error?.invoke(t.resultCode, t.resultMsg)
            }
        }else{
            super.onNext(t)
        }

    }
}
