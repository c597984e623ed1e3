/*
 * Provides a ViewModel base whose launch runs a suspend block in viewModelScope and reports
 * failures through a (code, message) callback instead of letting them escape. Before running the
 * block it can check connectivity off the main thread; when offline it reports code "-1" and skips
 * the block. Any non-cancellation Throwable from the block goes to getErrorMessage, which picks a
 * code and a user-facing message by exception type and asks handle for HTTP statuses. It writes
 * both into a two-slot list that launch unpacks into the error callback.
 */
package com.zallerel.module_public.arch

import android.util.MalformedJsonException
import androidx.lifecycle.viewModelScope
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import io.reactivex.exceptions.CompositeException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException

abstract class BaseViewModelVm : BaseViewModel(){

    /**
     * 异常捕获
     * @param e 异常
     * @param msg 输出：下标 0 为错误码，下标 1 为异常提示
     */
    private fun getErrorMessage(e: Throwable, msg: MutableList<String>) {
        var code = ""
        val message: String
        // The first matching branch wins, so order matters: ArrayIndexOutOfBoundsException is a
        // subclass of IndexOutOfBoundsException and is listed first to get its own message.
        when (e) {
            is HttpException -> {
                // The code is the status from code() with a leading minus, e.g. 404 becomes "-404".
                code = "-" + e.code()
                // handle 按不带符号的状态码匹配
                message = handle(e.code().toString(), e.message())
            }
            is IllegalArgumentException -> {
                code = "-1"
                message = "参数异常 \nException:IllegalArgumentException"
            }
            is ClassNotFoundException -> {
                code = "-1"
                message = "找不到类异常 \nException:ClassNotFoundException"
            }
            is NoClassDefFoundError -> {
                code = "-1"
                message = "未找到类定义异常 \nException:NoClassDefFoundError"
            }
            is NoSuchMethodError -> {
                code = "-1"
                message = "未找到方法定义异常 \nException:NoSuchMethodError"
            }
            is OutOfMemoryError -> {
                code = "-1"
                message = "内存不足错误 \nException:OutOfMemoryError"
            }
            is StackOverflowError -> {
                code = "-1"
                message = "堆栈溢出错误 \nException:StackOverflowError"
            }
            is UnknownError -> {
                code = "-1"
                message = "未知错误 \nException:UnknownError"
            }
            is ArrayIndexOutOfBoundsException -> {
                code = "-1"
                message = "数组索引越界 \nException:ArrayIndexOutOfBoundsException"
            }
            is ClassCastException -> {
                code = "-1"
                message = "类型转换异常 \nException:ClassCastException"
            }
            is IndexOutOfBoundsException -> {
                code = "-1"
                message = "下标越界异常 \nException:IndexOutOfBoundsException"
            }
            is NullPointerException -> {
                code = "-1"
                message = "空指针异常 \nException:NullPointerException"
            }
            is NumberFormatException -> {
                code = "-1"
                message = "数字转换异常 \nException:NumberFormatException"
            }
            is SecurityException -> {
                code = "-1"
                message = "安全异常 \nException:SecurityException"
            }
            is JSONException -> {
                code = "-1"
                message = "解析结果异常 \nException:JSONException"
            }
            is JsonSyntaxException ->{
                code = "-1"
                message = "解析结果异常 \nException:JsonSyntaxException"
            }
            is IllegalStateException -> {
                code = "-1"
                message = "非法状态异常 \nException:IllegalStateException"
            }
            is MalformedJsonException -> {
                code = "-1"
                message = "服务器错误或返回数据错误 \nException:MalformedJsonException"
            }
            is SocketTimeoutException,is ConnectException->{
                // Timeouts and refused connections share one message and the ConnectException
                // label.
                code = "-1"
                message = "服务器正在升级中，稍后重试 \nException:ConnectException"
            }
            is CompositeException->{
                // The inner exceptions of a CompositeException are not inspected, so all of them
                // yield the same generic text.
                code = "-1"
                message = "未知错误"
            }
            else -> {
                // The message is localizedMessage unless it is null or empty, then message, then
                // "" if both are null.
                code = "-1"
                message =
                    (if (e.localizedMessage.isNullOrEmpty()) e.message else e.localizedMessage)
                            ?: "";
            }
        }
        // Clearing first means the list holds exactly the code and the message afterwards, even if
        // the caller passed a list that already had entries.
        msg.clear()
        msg.add(0, code)
        msg.add(1, message)
        e.printStackTrace()
    }

    /**
     * 网络请求异常捕获
     */
    private fun handle(code: String, msg: String): String {
        val message: String
        // The match is on exact strings, e.g. "404" gives "请求地址错误，未找到资源, Code:404"; any unlisted
        // status such as "502" falls to the else branch, which appends the exception's own message
        // instead of the code.
        message = when (code) {
            "302" -> "请求被重定向, Code:" + code
            "401" -> "请求没有认证信息或认证失败, Code:" + code
            "403" -> "请求被服务器拒绝, Code:" + code
            "404" -> "请求地址错误，未找到资源, Code:" + code
            "400" -> "请求参语法或者报文错误, Code:" + code
            "500" -> "服务器异常, Code:" + code
            "503" -> "服务器停机维护无法处理请求, Code:" + code
            else -> "请求异常,$msg"
        }
        return message
    }

    /**
     * 全局启动协程
     * @param block 协程体
     * @param error 异常
     */

    fun launch(
        block: suspend () -> Unit, error: suspend (code: String, message: String) -> Unit = { _, _ -> },
        isCheckNetwork: Boolean = true
    ): Job {
        // The returned Job lets the caller cancel the work, and viewModelScope cancels it when the
        // ViewModel is cleared.
        return viewModelScope.launch {
            // The connectivity query runs on Dispatchers.IO, and the result is then used back on
            // the launching dispatcher; passing isCheckNetwork = false skips the query entirely.
            if (isCheckNetwork && !withContext(Dispatchers.IO) { NetworkUtils.isConnected() }) {
                error("-1", "网络不可用，请检查网络");
                return@launch;
            }
            try {
                block();
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine actually stops; the Throwable catch
                // below would otherwise turn a normal cancel into an error callback.
                throw e
            } catch (e: Throwable) {
                val errorMsg = arrayListOf<String>();
                // getErrorMessage fills errorMsg in place, with index 0 as the code and index 1 as
                // the message.
                getErrorMessage(e,errorMsg);
                // If the list has fewer than two entries, the code falls back to "-1" and the raw
                // localized message, or "" when that is null.
                if (errorMsg.size >= 2) {
                    error(errorMsg[0], errorMsg[1])
                } else {
                    error("-1", e.localizedMessage ?: "");
                }
            }
        };
    }
}
