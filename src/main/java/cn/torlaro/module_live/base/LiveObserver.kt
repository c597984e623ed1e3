/*
 * Connects RxJava observables of LiveResult to an MVP MCallback, turning every outcome into
 * onSuccess or onFailure with a string code. onSubscribe passes each Disposable to the optional
 * CompositeDisposable so its owner can cancel the request. onNext branches on the result's success
 * flag, and onError maps the throwable's class to a code and a message. Codes are negative
 * strings: the negated HTTP status for HttpException, "-10" for a result marked unsuccessful, and
 * "-1" otherwise. onComplete does nothing, because the callback has already been answered.
 */
package cn.torlaro.module_live.base

import android.util.MalformedJsonException

import cn.torlaro.module_arch.architecture.mvp.MCallback
import live.result.LiveResult

import com.google.gson.JsonSyntaxException

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException

import retrofit2.HttpException

import java.net.ConnectException
import java.net.SocketTimeoutException

import org.json.JSONException

/**
 * B is the entity type carried by LiveResult and the type the callback receives on success.
 */
class LiveObserver<B>(
    private var callback: MCallback<B>
    , private val compositeDisposable: CompositeDisposable?
) : Observer<LiveResult<B>> {


    override fun onSubscribe(d: Disposable) {
        // With a null CompositeDisposable, the subscription is not tracked here.
        compositeDisposable?.add(d)
    }

    override fun onNext(response: LiveResult<B>) {
        if (response.success) {
            // The entity is passed on as is; nothing here checks it for null.
            callback.onSuccess(response.entity)
        } else {
            // A null server message becomes an empty string, so onFailure gets non-null text.
            callback.onFailure("-10", response.message?:"")
        }
    }

    override fun onError(throwable: Throwable) {
        // These defaults hold for every branch except HttpException, which is the only branch that
        // replaces the code.
        var code = "-1"
        var msg: String? = ""
        if (throwable is HttpException) {
            // A 404 response gives code "-404", which handle turns into its fixed message; a
            // status with no entry, such as 502, gives "-502" and the retrofit message after a
            // fixed prefix.
            code = "-" + throwable.code()
            msg = handle(code, throwable.message())
        } else if (throwable is IllegalArgumentException) {
            msg = "参数异常 \nException:IllegalArgumentException"
        } else if (throwable is ClassNotFoundException) {
            msg = "找不到类异常 \nException:ClassNotFoundException"
        } else if (throwable is NoClassDefFoundError) {
            msg = "未找到类定义异常 \nException:NoClassDefFoundError"
        } else if (throwable is NoSuchMethodError) {
            msg = "未找到方法定义异常 \nException:NoSuchMethodError"
        } else if (throwable is OutOfMemoryError) {
            msg = "内存不足错误 \nException:OutOfMemoryError"
        } else if (throwable is java.lang.StackOverflowError) {
            msg = "堆栈溢出错误 \nException:StackOverflowError"
        } else if (throwable is java.lang.UnknownError) {
            msg = "未知错误 \nException:UnknownError"
        } else if (throwable is java.lang.ArrayIndexOutOfBoundsException) {
            msg = "数组索引越界 \nException:ArrayIndexOutOfBoundsException"
        } else if (throwable is java.lang.ClassCastException) {
            msg = "类型转换异常 \nException:ClassCastException"
        } else if (throwable is java.lang.IndexOutOfBoundsException) {
            msg = "下标越界异常 \nException:IndexOutOfBoundsException"
        } else if (throwable is java.lang.NullPointerException) {
            msg = "空指针异常 \nException:NullPointerException"
        } else if (throwable is java.lang.NumberFormatException) {
            msg = "数字转换异常 \nException:NumberFormatException"
        } else if (throwable is java.lang.SecurityException) {
            msg = "安全异常 \nException:SecurityException"
        } else if (throwable is JSONException) {
            msg = "解析结果异常 \nException:JSONException"
        } else if (throwable is JsonSyntaxException) {
            msg = "解析结果异常 \nException:JsonSyntaxException"
        } else if (throwable is java.lang.IllegalStateException) {
            msg = "非法状态异常 \nException:IllegalStateException"
        } else if (throwable is MalformedJsonException) {
            msg = "服务器错误或返回数据错误 \nException:MalformedJsonException"
        } else if (throwable is SocketTimeoutException || throwable is ConnectException) {
            msg = "服务器正在升级中，稍后重试 \nException:ConnectException"
        } else if (throwable is CompositeException) {
            msg = "未知错误"
        } else {
            // Uses the localized message if it is non-empty and otherwise the plain message; when
            // both are null, msg stays null.
            val lEx = throwable.localizedMessage
            msg = if (lEx.isNullOrEmpty()) throwable.message else throwable.localizedMessage
        }

        // A null msg is sent as an empty string, and the stack trace is printed only after the
        // callback has run.
        callback.onFailure(code, msg?:"")
        throwable.printStackTrace()
    }

    override fun onComplete() {

    }

    // Maps a negated HTTP status code to a readable message
    private fun handle(code: String, msg: String): String {
        // Matches on the negated string, so only codes built by the HttpException branch of
        // onError can hit these entries; any other code returns the caller's msg after a fixed
        // prefix.
        when (code) {
            "-302" -> return "请求被重定向, Code:302"
            "-400" -> return "请求参语法或者报文错误, Code:400"
            "-401" -> return "请求没有认证信息或认证失败, Code:401"
            "-403" -> return "请求被服务器拒绝, Code:403"
            "-404" -> return "请求地址错误，未找到资源, Code:404"
            "-500" -> return "服务器异常, Code:500"
            "-503" -> return "服务器停机维护无法处理请求, Code:503"
            else -> return "请求异常," + msg
        }
    }

}
