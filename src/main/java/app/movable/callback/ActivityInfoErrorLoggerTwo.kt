/*
 * Debug-logs a load failure under the tag MovableLog; only the message, not the code, reaches the
 * log line.
 */
package app.movable.callback

import android.util.Log

internal object ActivityInfoErrorLoggerTwo : Function2<String, String, Unit> {
   override fun invoke(code: String, message: String) {
      Log.d("MovableLog", "加载活动信息错误，message = " + message)
   }
}
