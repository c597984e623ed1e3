/*
 * Runnable that shows the share-cancelled toast on the listener's activity when run.
 */
package app.me.share.callback

import cn.torlaro.module_arch.extend.toast

/**
 * ShareAct - 取消提示
 */
class ShareCancelToast(private val owner: ShareResultListener) : Runnable {
    override fun run() {
        owner.activity.toast("分享取消了")
    }
}
