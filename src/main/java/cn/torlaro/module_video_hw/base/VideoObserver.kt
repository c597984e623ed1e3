/*
 * Adapts an RxJava Observer to the MCallback interface: each emitted envelope becomes one
 * onSuccess or onFailure call, and stream errors are turned into string codes.
 */
package cn.torlaro.module_video_hw.base

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.module_public.entity.ResultDataBase
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

/**
 * Hands a video request's envelope to its MCallback, as LiveObserver does for the live module: a failed envelope
 * gives code "-10" and its message, an HTTP error "-" + status, any other error "-1".
 */
class VideoObserver<B>(private val callback: MCallback<B>, private val compositeDisposable: CompositeDisposable?) :
    Observer<ResultDataBase<B>> {

    override fun onSubscribe(d: Disposable) {
        // Each subscription goes into the shared CompositeDisposable so its owner can cancel them
        // all at once; with a null container the subscription is not tracked.
        compositeDisposable?.add(d)
    }

    override fun onNext(response: ResultDataBase<B>) {
        if (response.success) callback.onSuccess(response.entity) else callback.onFailure("-10", response.message ?: "")
    }

    override fun onError(e: Throwable) {
        // Example: an HTTP 404 reaches the callback as code "-404".
        val code = if (e is HttpException) "-" + e.code() else "-1"
        callback.onFailure(code, e.localizedMessage ?: e.message ?: "")
    }

    override fun onComplete() {}
}
