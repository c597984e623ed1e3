/*
 * Runnable that shows the share-cancelled toast on the share listener's activity.
 */
package app.exam.result.listener

import cn.torlaro.module_arch.extend.toast

class ShareCancelToast(private val listener: OnlineMockShareListener): Runnable {

    override fun run() = listener.activity.toast("分享取消了")
}
