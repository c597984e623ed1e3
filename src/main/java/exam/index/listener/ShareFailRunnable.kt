/*
 * Task that toasts a share-failed message asking the user to check the client app or contact
 * support.
 */
package exam.index.listener

import cn.torlaro.module_arch.extend.toast

/**
 * Desc: 分享失败的监听
 */
class ShareFailRunnable constructor(private val listener: ShareActionListener) : Runnable {

    override fun run() {
        listener.activity.toast("分享失败了，请检查是否存在客户端或联系客服")
    }
}
