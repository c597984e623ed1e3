/*
 * Passes the Alipay order info string from order creation to the view, or reports an error through
 * showError.
 */
package app.order.pay.mvp

import cn.torlaro.module_arch.architecture.mvp.MCallback

class AliPayInfoCallback(private val presenter: PayPresenterImpl) : MCallback<String> {
    override fun onSuccess(result: String?) {
        if (result == null) {
            // A null string is reported with code -1.
            presenter.view?.showError("-1", "创建支付订单失败")
        } else {
            presenter.view?.resultPayAliInfo(result)
        }
    }

    override fun onFailure(code: String, message: String) {
        presenter.view?.showError(code, message)
    }
}
