/*
 * Forwards each push message to PushHandleUtils and returns its boolean unchanged, so the
 * handled/not-handled decision is made there.
 */
package app.bootstrap

import android.content.Context
import app.push.PushMessageListener
import com.zallerel.hdf.utils.PushHandleUtils

/**
 * Handle push message.
 *
 */
class PushMessageHandler : PushMessageListener {

    override fun handleMessage(context: Context, message: Any?, code: Int): Boolean {
        return PushHandleUtils.handlePushMessage(context, message, code)
    }

}
