/*
 * Logs the message at error level; the code argument is not logged.
 */
package app.exam.coroutine

import android.util.Log

object ErrorMessageLogger: Function2<String, String, Unit> {

    override fun invoke(code: String, message: String) {
        Log.e("lmy", "反馈失败了， message = $message")
    }
}
