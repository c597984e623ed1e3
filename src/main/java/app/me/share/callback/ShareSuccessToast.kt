/*
 * Runnable that shows the share-succeeded toast on the listener's activity when run.
 */
package app.me.share.callback

import cn.torlaro.module_arch.extend.toast

/**
 * ShareAct - 成功提示
 */
class ShareSuccessToast(private val owner: ShareResultListener) : Runnable {
    override fun run() {
        owner.activity.toast("分享成功")
    }
}
