/*
 * Shows the share-succeeded toast, run through runOnUiThread by ShareActionListener.onComplete.
 */
package app.upgrade.web

import cn.torlaro.module_arch.extend.toast

class ShareSuccessToast(private val listener: ShareActionListener) : Runnable {

    override fun run() {
        listener.activity.toast("分享成功")
    }
}
