/*
 * Adapts an RxJava observer to the MCallback interface for ResultBase responses. onSubscribe
 * registers each subscription with the optional CompositeDisposable so the owner can dispose of
 * it. onNext checks the server result code, and onError turns an HTTP error or any other throwable
 * into a code and a readable Chinese message. onComplete does nothing, so the callback hears only
 * through onSuccess or onFailure.
 */
package com.zallerel.hdf.me.net

import android.util.MalformedJsonException
import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.google.gson.JsonSyntaxException
import com.zallerel.module_public.entity.ResultBase
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * Unwraps ResultBase responses. Success goes to callBack.onSuccess, and every failure path reports
 * through callBack.onFailure with a string code.
 */
class MObserver<B>(var callBack: MCallback<B>, val compositeDisposable: CompositeDisposable?) : Observer<ResultBase<B>> {

    /**
     * Maps an HTTP status string to a fixed message that ends in the code; any unlisted status,
     * e.g. "502", falls back to the raw response message prefixed with 请求异常.
     */
    private fun handle(code: String, msg: String): String {
        return when (code) {
            "302" -> "请求被重定向, Code:$code"
            "400" -> "请求参语法或者报文错误, Code:$code"
            "401" -> "请求没有认证信息或认证失败, Code:$code"
            "403" -> "请求被服务器拒绝, Code:$code"
            "404" -> "请求地址错误，未找到资源, Code:$code"
            "500" -> "服务器异常, Code:$code"
            "503" -> "服务器停机维护无法处理请求, Code:$code"
            else -> "请求异常,${msg}"
        }
    }

    override fun onError(e: Throwable) {
        var code = ""
        var msg: String? = ""
        if (e is HttpException) {
            // HTTP errors get the negated status as their code, so a 404 becomes "-404", which
            // keeps them apart from server result codes.
            code = "-".plus(e.code())
            msg = handle(e.code().toString(), e.message())
        } else {
            // The first matching branch wins, so ArrayIndexOutOfBoundsException is checked before
            // its parent IndexOutOfBoundsException to keep its own message.
            when (e) {
                is IllegalArgumentException -> //参数错误
                    msg = "参数异常 \nException:IllegalArgumentException"
                is ClassNotFoundException -> //类不存在
                    msg = "找不到类异常 \nException:ClassNotFoundException"
                is NoClassDefFoundError -> //类定义不存在
                    msg = "未找到类定义异常 \nException:NoClassDefFoundError"
                is NoSuchMethodError -> //方法不存在
                    msg = "未找到方法定义异常 \nException:NoSuchMethodError"
                is OutOfMemoryError -> //内存不足
                    msg = "内存不足错误 \nException:OutOfMemoryError"
                is StackOverflowError -> //栈溢出
                    msg = "堆栈溢出错误 \nException:StackOverflowError"
                is UnknownError -> //未知错误
                    msg = "未知错误 \nException:UnknownError"
                is ArrayIndexOutOfBoundsException -> //数组越界
                    msg = "数组索引越界 \nException:ArrayIndexOutOfBoundsException"
                is ClassCastException -> //类型转换错误
                    msg = "类型转换异常 \nException:ClassCastException"
                is IndexOutOfBoundsException -> //下标越界
                    msg = "下标越界异常 \nException:IndexOutOfBoundsException"
                is NullPointerException -> //空指针
                    msg = "空指针异常 \nException:NullPointerException"
                is NumberFormatException -> //字符串转换为数字失败
                    msg = "数字转换异常 \nException:NumberFormatException"
                is SecurityException -> //安全异常
                    msg = "安全异常 \nException:SecurityException"
                is JSONException -> //解析过程抛出的异常
                    msg = "解析结果异常 \nException:JSONException"
                is JsonSyntaxException -> //解析过程抛出的异常
                    msg = "解析结果异常 \nException:JsonSyntaxException"
                is IllegalStateException -> //非法状态
                    msg = "非法状态异常 \nException:IllegalStateException"
                is MalformedJsonException -> //返回数据格式错误
                    msg = "服务器错误或返回数据错误 \nException:MalformedJsonException"
                is SocketTimeoutException, is ConnectException -> //网络超时或连接失败
                    msg = "服务器正在升级中，稍后重试 \nException:ConnectException"
                is CompositeException -> //以未知错误处理
                    msg = "未知错误"
                else -> {
                    // Unlisted throwables use their localized message and fall back to message
                    // when that is null or empty. If both are null they use an empty string, so
                    // onFailure never gets null from this branch.
                    msg = e.localizedMessage
                    if (msg.isNullOrEmpty()) {
                        msg = e.message
                    }
                    if (msg==null) msg = ""
                }
            }
            // Every non-HTTP failure shares the code "-1".
            code = "-1"
        }
        callBack.onFailure(code, msg)
        e.printStackTrace()
    }

    override fun onSubscribe(d: Disposable) {
        // With a null compositeDisposable the subscription is not tracked and cannot be cancelled
        // through this observer.
        compositeDisposable?.add(d)
    }

    override fun onNext(t: ResultBase<B>) {

        // Only result code "00000" counts as success and passes resultData on. Any other code,
        // including null, is reported with the server's code and message, with nulls replaced by
        // empty strings.
        if ("00000" == t.resultCode) {
            callBack.onSuccess(t.resultData)
        } else {
            callBack.onFailure(t?.resultCode ?: "", t?.resultMsg ?: "")
        }
    }

    override fun onComplete() {
    }

}
