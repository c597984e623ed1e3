/*
 * Task that toasts a share-cancelled message on the exam index activity held by the listener.
 */
package exam.index.listener

import cn.torlaro.module_arch.extend.toast

/**
 * Desc: 分享取消的提示
 */
class ShareCancelRunnable(private val listener: ShareActionListener) : Runnable {

    override fun run() {
        listener.activity.toast("分享取消了")
    }
}
