/*
 * Push callbacks; PushManager calls these on every registered listener.
 */
package app.push

interface PushListener {
    fun onPushId(deviceId: String)
    fun onPushError(code: String, message: String)
}
