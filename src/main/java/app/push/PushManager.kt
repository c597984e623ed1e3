package app.push

import android.content.Context
import cn.jpush.android.api.JPushInterface

/**
 * Holds listeners keyed by owner; one owner gets one listener per kind, so later adds for the same
 * owner are ignored until it is removed.
 */
object PushManager {
    /**
     * Keeps the last received id so callers added after delivery can still read it.
     */
    @get:JvmName("lastPushId")
    var pushId: String? = null
        private set

    /** The manager itself, for callers that reach it as `PushManager.instance`. */
    val instance: PushManager
        get() = this

    /** The last received push id (also read as `getPushId()`). */
    fun getPushId(): String? = pushId

    /** The push id of this device once the push service has given one, else null. */
    fun getRegisterId(): String? = pushId

    /**
     * Starts the push service for the app; when the service already holds this device's id, it is
     * handed to the push listeners as if just received.
     */
    fun init(context: Context) {
        JPushInterface.init(context.applicationContext)
        val registrationId = JPushInterface.getRegistrationID(context.applicationContext)
        if (!registrationId.isNullOrEmpty()) {
            onPushIdReceived(context, registrationId)
        }
    }
    private val pushListeners = mutableMapOf<Any, PushListener>()
    private val stateListeners = mutableMapOf<Any, AppStateListener>()
    private val messageHandlers = mutableMapOf<Any, PushMessageListener>()
    fun addPushListener(owner: Any, callback: PushListener): PushManager {
        // An existing registration wins; remove first to replace a callback.
        if (pushListeners.containsKey(owner)) {
            return this
        }
        pushListeners[owner] = callback
        return this
    }

    fun removePushListener(owner: Any) {
        if (pushListeners.containsKey(owner)) {
            pushListeners.remove(owner)
        }
    }

    fun addStateListener(owner: Any, callback: AppStateListener): PushManager {
        if (stateListeners.containsKey(owner)) {
            return this
        }
        stateListeners[owner] = callback
        return this
    }

    fun notifyBackground(context: Context) {
        stateListeners.values.forEach { it.onBackground(context) }
    }

    fun removeStateListener(key: Any) {
        if (stateListeners.containsKey(key)) {
            stateListeners.remove(key)
        }
    }

    fun notifyForeground(context: Context) {
        stateListeners.values.forEach { it.onForeground(context) }
    }

    /**
     * Stores the id before notifying, so listeners reading pushId see the new value.
     */
    fun onPushIdReceived(context: Context, pushId: String) {
        this.pushId = pushId
        pushListeners.values.forEach { it.onPushId(pushId) }
    }

    fun notifyPushError(code: String, message: String) {
        pushListeners.values.forEach { it.onPushError(code, message) }
    }

    fun addMessageHandler(owner: Any, callback: PushMessageListener): PushManager {
        if (messageHandlers.containsKey(owner)) {
            return this
        }
        messageHandlers[owner] = callback
        return this
    }

    fun removeMessageHandler(owner: Any) {
        if (messageHandlers.containsKey(owner)) {
            messageHandlers.remove(owner)
        }
    }

    /**
     * Offers the message to each handler with kind 1 and stops at the first that accepts it; false
     * when none do or none are registered.
     */
    fun tryHandleNotification(context: Context, message: Any?): Boolean {
        messageHandlers.values.forEach {
            if (it.handle(context, message, 1)) {
                return true
            }
        }
        return false
    }

    /**
     * Same as tryHandleNotification but passes kind 2.
     */
    fun tryHandleMessage(context: Context, message: Any?): Boolean {
        messageHandlers.values.forEach {
            if (it.handle(context, message, 2)) {
                return true
            }
        }
        return false
    }

    /** A visitor's id for the service chat: this device's push id, or a new one while the push service has given none. */
    object GuestIdGenerator {
        fun generate(): String = pushId ?: "guest${System.currentTimeMillis()}"
    }
}
