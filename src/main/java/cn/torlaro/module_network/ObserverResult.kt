/*
 * An RxJava Observer built either with lambdas or empty, with its properties set before
 * subscribing. Each callback is optional, and a missing one is skipped. It only reports: it never
 * retries or rethrows, and the Disposable goes only to the CompositeDisposable.
 */
package cn.torlaro.module_network

import android.util.MalformedJsonException

import com.google.gson.JsonSyntaxException

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException

import org.json.JSONException

import retrofit2.HttpException

import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * Hands a response to [success] and every failure to [error] with a string code: an HTTP error
 * gives "-" plus the status (404 gives "-404"), any other throwable "-1", each with a readable
 * message. The subscription is added to [compositeDisposable], so its owner can cancel it.
 */
open class ObserverResult<T>() : Observer<T> {

    /**
     * Mutable so a caller or subclass can set them after the no-argument constructor; each is read
     * when its event arrives.
     */
    var success: ((T) -> Unit)? = null
    var error: ((code: String, message: String) -> Unit)? = null
    var compositeDisposable: CompositeDisposable? = null

    constructor(
        success: (T) -> Unit,
        error: (code: String, message: String) -> Unit,
        compositeDisposable: CompositeDisposable? = null
    ) : this() {
        this.success = success
        this.error = error
        this.compositeDisposable = compositeDisposable
    }

    override fun onSubscribe(d: Disposable) {
        // With no composite, the Disposable is kept nowhere, so the subscription ends only on its
        // own.
        compositeDisposable?.add(d)
    }

    override fun onNext(t: T) {
        // Called once per item; for a Retrofit body Observable that is the single response body.
        success?.invoke(t)
    }

    override fun onError(e: Throwable) {
        if (e is HttpException) {
            // e.code() is the HTTP status, and e.message() is its reason phrase, used only for
            // codes without a fixed text.
            error?.invoke("-" + e.code(), httpMessage(e.code(), e.message()))
        } else {
            // errorMessage picks the first matching type: SocketTimeoutException and
            // ConnectException share one text, and an unmatched throwable uses its localized
            // message, then its message, then an empty string.
            error?.invoke("-1", errorMessage(e))
        }
        e.printStackTrace()
    }

    /**
     * Nothing happens on completion; success has already run for the item, so no separate done
     * signal reaches the caller.
     */
    override fun onComplete() {
    }

    /**
     * A listed status gets a fixed text ending in its code, so 404 ends with Code:404. Any other
     * status, such as 502, gets a generic text followed by msg, or nothing after the comma when
     * msg is null.
     */
    private fun httpMessage(code: Int, msg: String?): String = when (code) {
        302 -> "请求被重定向, Code:$code"
        400 -> "请求参语法或者报文错误, Code:$code"
        401 -> "请求没有认证信息或认证失败, Code:$code"
        403 -> "请求被服务器拒绝, Code:$code"
        404 -> "请求地址错误，未找到资源, Code:$code"
        500 -> "服务器异常, Code:$code"
        503 -> "服务器停机维护无法处理请求, Code:$code"
        else -> "请求异常,${msg ?: ""}"
    }

    // A subclass is listed before its parent (ArrayIndexOutOfBounds before IndexOutOfBounds).
    private fun errorMessage(e: Throwable): String = when (e) {
        is SocketTimeoutException, is ConnectException -> "服务器正在升级中，稍后重试 \nException:ConnectException"
        is IllegalArgumentException -> "参数异常 \nException:IllegalArgumentException"
        is ClassNotFoundException -> "找不到类异常 \nException:ClassNotFoundException"
        is NoClassDefFoundError -> "未找到类定义异常 \nException:NoClassDefFoundError"
        is NoSuchMethodError -> "未找到方法定义异常 \nException:NoSuchMethodError"
        is OutOfMemoryError -> "内存不足错误 \nException:OutOfMemoryError"
        is StackOverflowError -> "堆栈溢出错误 \nException:StackOverflowError"
        is ArrayIndexOutOfBoundsException -> "数组索引越界 \nException:ArrayIndexOutOfBoundsException"
        is ClassCastException -> "类型转换异常 \nException:ClassCastException"
        is IndexOutOfBoundsException -> "下标越界异常 \nException:IndexOutOfBoundsException"
        is NullPointerException -> "空指针异常 \nException:NullPointerException"
        is SecurityException -> "安全异常 \nException:SecurityException"
        is JSONException -> "解析结果异常 \nException:JSONException"
        is JsonSyntaxException -> "解析结果异常 \nException:JsonSyntaxException"
        is IllegalStateException -> "非法状态异常 \nException:IllegalStateException"
        is MalformedJsonException -> "服务器错误或返回数据错误 \nException:MalformedJsonException"
        is CompositeException -> "未知错误"
        else -> e.localizedMessage ?: e.message ?: ""
    }
}
