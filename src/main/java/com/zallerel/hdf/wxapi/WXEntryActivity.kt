/*
 * Receives messages from WeChat through the ShareSDK handler activity and shows each message's
 * description as a toast.
 */
package com.zallerel.hdf.wxapi

import android.os.Bundle
import cn.torlaro.module_arch.extend.toast
import cn.sharesdk.wechat.utils.WXMediaMessage
import cn.sharesdk.wechat.utils.WechatHandlerActivity

class WXEntryActivity : WechatHandlerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onShowMessageFromWXReq(msg: WXMediaMessage) {
        super.onShowMessageFromWXReq(msg)
        val description = msg.description
        // The description goes to toast as it is, with no check for null or empty text.
        toast(description)
    }
}
