/*
 * Wraps repository calls so that errors come back as a DataResult built with false and a message,
 * instead of being thrown. request can first check connectivity on the IO dispatcher, then runs
 * the block. Any throwable other than cancellation goes to getErrorMessage, which picks a code and
 * message by the throwable's type and writes them into a list. handle turns HTTP status codes into
 * message text. Cancellation is rethrown so that coroutine cancellation still spreads.
 */
package com.zallerel.module_public.arch

import android.util.MalformedJsonException
import cn.torlaro.module_arch.architecture.data.BaseRepository
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import io.reactivex.exceptions.CompositeException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException

open class BaseRepositoryVm : BaseRepository() {
    /**
     * Clears errs, then writes exactly two entries: the code at index 0 and the message at index
     * 1. The type checks run in order and the first match wins.
     */
    private fun getErrorMessage(throwable: Throwable, errs: MutableList<String>) {
        var code = "-1"
        var message = ""
        if (throwable is HttpException) {
            // The code is the status negated as text, e.g. HTTP 404 gives "-404". For every other
            // type the code stays "-1".
            code = "-${throwable.code()}"
            message = handle(throwable.code().toString(), throwable.message())
        } else if (throwable is IllegalArgumentException) {
            message = "参数异常 \n" + "Exception:IllegalArgumentException"
        } else if (throwable is ClassNotFoundException) {
            message = "找不到类异常 \n" + "Exception:ClassNotFoundException"
        } else if (throwable is NoClassDefFoundError) {
            message = "未找到类定义异常 \n" + "Exception:NoClassDefFoundError"
        } else if (throwable is NoSuchMethodError) {
            message = "未找到方法定义异常 \n" + "Exception:NoSuchMethodError"
        } else if (throwable is OutOfMemoryError) {
            message = "内存不足错误 \n" + "Exception:OutOfMemoryError"
        } else if (throwable is StackOverflowError) {
            message = "堆栈溢出错误 \n" + "Exception:StackOverflowError"
        } else if (throwable is UnknownError) {
            message = "未知错误 \n" + "Exception:UnknownError"
        } else if (throwable is ArrayIndexOutOfBoundsException) {
            message = "数组索引越界 \n" + "Exception:ArrayIndexOutOfBoundsException"
        } else if (throwable is ClassCastException) {
            message = "类型转换异常 \n" + "Exception:ClassCastException"
        } else if (throwable is IndexOutOfBoundsException) {
            message = "下标越界异常 \n" + "Exception:IndexOutOfBoundsException"
        } else if (throwable is NullPointerException) {
            message = "空指针异常 \n" + "Exception:NullPointerException"
        } else if (throwable is NumberFormatException) {
            message = "数字转换异常 \n" + "Exception:NumberFormatException"
        } else if (throwable is SecurityException) {
            message = "安全异常 \n" + "Exception:SecurityException"
        } else if (throwable is JSONException) {
            message = "解析结果异常 \n" + "Exception:JSONException"
        } else if (throwable is JsonSyntaxException) {
            message = "解析结果异常 \n" + "Exception:JsonSyntaxException"
        } else if (throwable is IllegalStateException) {
            message = "非法状态异常 \n" + "Exception:IllegalStateException"
        } else if (throwable is MalformedJsonException) {
            message = "服务器错误或返回数据错误 \n" + "Exception:MalformedJsonException"
        }else if (throwable is SocketTimeoutException || throwable is ConnectException ) {
            message = "服务器正在升级中，稍后重试 \n" + "Exception:ConnectException"
        } else if (throwable is CompositeException) {
            message = "未知错误"
        } else {
            // Fallback: use localizedMessage unless it is null or empty, then message, then an
            // empty string.
            val localizedMessage = throwable.localizedMessage
            message = if (localizedMessage.isNullOrEmpty()) {
                throwable.message
            } else {
                throwable.localizedMessage
            } ?: ""
        }
        errs.clear()
        errs.add(0, code)
        errs.add(1, message)
        throwable.printStackTrace()
    }

    /**
     * Gives a fixed text for 302, 400, 401, 403, 404, 500 and 503. Any other code, e.g. "502",
     * gives the general request-error text with the exception's message appended.
     */
    private fun handle(code: String, message: String): String {
        val errorMsg: String
        errorMsg = when (code) {
            "400" -> "请求参语法或者报文错误, Code:400"
            "401" -> "请求没有认证信息或认证失败, Code:401"
            "403" -> "请求被服务器拒绝, Code:403"
            "404" -> "请求地址错误，未找到资源, Code:404"
            "302" -> "请求被重定向, Code:302"
            "500" -> "服务器异常, Code:500"
            "503" -> "服务器停机维护无法处理请求, Code:503"
            else -> "请求异常,$message"
        }
        return errorMsg
    }


    /**
     * isNetworkChecked defaults to false, so by default the block runs even when offline, though
     * connectivity is still queried on every call.
     */
    suspend fun <T> request(
        isNetworkChecked: Boolean = false,
        block: suspend () -> DataResult<T>): DataResult<T> {
        try {
            //网络状态
            val isNetworkAvailable = withContext(Dispatchers.IO) {
                NetworkUtils.isConnected()
            }
            // Returns early without running block only when the device is offline and the check
            // was asked for.
            if (!isNetworkAvailable &&isNetworkChecked){
                return DataResult<T>(false, "网络不可用，请检查网络")
            }
            val result = block()
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val errs: MutableList<String> = mutableListOf()
            getErrorMessage(e, errs)
            // getErrorMessage always adds two entries, so the returned result carries the message
            // at index 1.
            if (errs.size >= 2) {
                return DataResult<T>(false, errs[1])
            }
            val errorMessage = if (e.localizedMessage == null) e.message else e.localizedMessage
            return DataResult<T>(false, errorMessage)
        }
    }


}
