/*
 * Shows a share-cancelled toast on the listener's screen; ShareResultListener posts it to the UI
 * thread.
 */
package app.exam.paperdetail.callbacks

import cn.torlaro.module_arch.extend.toast

class ShareCancelToastTask(private val listener: ShareResultListener) : Runnable {
    override fun run() {
        listener.activity.toast("分享取消了")
    }
}
