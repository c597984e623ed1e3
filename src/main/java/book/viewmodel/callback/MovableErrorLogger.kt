/*
 * Only logs a failed load at debug level; the error code is ignored.
 */
package book.viewmodel.callback

import android.util.Log

/**
 * 加载活动信息异常回调函数
 */
object MovableErrorLogger : (String, String) -> Unit {
    override fun invoke(errorCode: String, message: String) {
        Log.d("dev", "加载活动信息错误，message = $message")
    }
}
