/*
 * Foreground and background callbacks, fired by PushManager on every registered listener.
 */
package app.push

import android.content.Context

interface AppStateListener {
    fun onForeground(context: Context)
    fun onBackground(context: Context)
}
