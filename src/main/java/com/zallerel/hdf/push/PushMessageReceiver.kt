/*
 * Bridges JPush callbacks to PushManager, handing over the receiving context each time. A new
 * registration id, a tapped notification and a custom message all go to PushManager. Only the
 * tapped-notification path checks the Boolean result, and it falls back to the base receiver when
 * that result is false.
 */
package com.zallerel.hdf.push

import android.content.Context
import app.push.PushManager
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

/** 极光推送的接收器：把注册id、点开的通知和自定义消息交给 PushManager */
class PushMessageReceiver : JPushMessageReceiver() {

    override fun onRegister(context: Context, registrationId: String) {
        PushManager.onPushIdReceived(context, registrationId)
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        // 没有处理的通知按默认打开应用
        if (!PushManager.tryHandleNotification(context, message)) {
            super.onNotifyMessageOpened(context, message)
        }
    }

    override fun onMessage(context: Context, message: CustomMessage) {
        PushManager.tryHandleMessage(context, message)
    }
}
