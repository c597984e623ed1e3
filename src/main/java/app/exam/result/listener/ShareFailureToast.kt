/*
 * Runnable that shows the share-failure toast through the share listener's public activity.
 */
package app.exam.result.listener

import cn.torlaro.module_arch.extend.toast

class ShareFailureToast(private val listener: OnlineMockShareListener): Runnable {

    override fun run() = listener.activity.toast("分享失败了，请检查是否存在客户端或联系客服")
}
