/*
 * Implementations write only handleMessage. The default handle passes its kind on unchanged as
 * handleMessage's code, so 1 and 2 mean the same in both.
 */
package app.push

import android.content.Context

/**
 * Handles a push message offered by PushManager: kind 1 is a notification the user opened, kind 2 a
 * custom (in-app) message. Returns true when the message was handled.
 */
interface PushMessageListener {
    fun handleMessage(context: Context, message: Any?, code: Int): Boolean

    /** The call PushManager makes; hands on to [handleMessage]. */
    fun handle(context: Context, message: Any?, kind: Int): Boolean = handleMessage(context, message, kind)
}
