/*
 * Pushes are active only while the app is in the foreground: JPush resumes on foreground and stops
 * on background, both with the given context.
 */
package app.bootstrap

import android.content.Context
import app.push.AppStateListener
import cn.jpush.android.api.JPushInterface

/**
 * Controls push service.
 *
 */
class PushControlImpl : AppStateListener {

    override fun onForeground(context: Context) {
        JPushInterface.resumePush(context)
    }
    override fun onBackground(context: Context) {
        JPushInterface.stopPush(context)
    }
}
