/*
 * Shows the share-failed toast, which asks the user to check that the client app is installed or
 * to contact support.
 */
package app.upgrade.web

import cn.torlaro.module_arch.extend.toast

class ShareFailureToast(private val listener: ShareActionListener) : Runnable {

    override fun run() {
        listener.activity.toast("分享失败了，请检查是否存在客户端或联系客服")
    }
}
