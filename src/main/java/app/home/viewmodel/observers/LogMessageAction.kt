/*
 * Debug-logs the message under a fixed tag and ignores the passed tag.
 */
package app.home.viewmodel.observers

import android.util.Log

object LogMessageAction : (String, String) -> Unit {

    override fun invoke(tag: String, message: String) {
        Log.d("lmy", message)
    }
}
