/*
 * Runnable showing the share-failed toast, which suggests checking the client app, on the
 * listener's activity.
 */
package app.me.share.callback

import cn.torlaro.module_arch.extend.toast

/**
 * ShareAct - 失败提示
 */
class ShareErrorToast(private val owner: ShareResultListener) : Runnable {
    override fun run() {
        owner.activity.toast("分享失败了，请检查是否存在客户端或联系客服")
    }
}
