/*
 * Shows a toast saying sharing failed; ShareResultListener runs it on the UI thread.
 */
package app.exam.paperdetail.callbacks

import cn.torlaro.module_arch.extend.toast

class ShareFailToastTask(private val listener: ShareResultListener) : Runnable {
    override fun run() {
        listener.activity.toast("分享失败了，请检查是否存在客户端或联系客服")
    }
}
