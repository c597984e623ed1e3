/*
 * Passes the WeChat Pay order parameter map to the view, or reports an error through showError.
 */
package app.order.pay.mvp

import cn.torlaro.module_arch.architecture.mvp.MCallback

class WeChatPayInfoCallback(private val presenter: PayPresenterImpl) : MCallback<Map<String, String>> {
    override fun onSuccess(result: Map<String, String>?) {
        if (result == null) {
            // A null map is reported with code -1.
            presenter.view?.showError("-1", "创建支付订单失败")
        } else {
            presenter.view?.resultPayWechatInfo(result)
        }
    }

    override fun onFailure(code: String, message: String) {
        presenter.view?.showError(code, message)
    }
}
