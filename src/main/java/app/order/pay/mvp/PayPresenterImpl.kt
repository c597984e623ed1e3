/*
 * Sends each payment request to an order repository, with a callback object that routes the answer
 * back to this presenter's view.
 */
package app.order.pay.mvp

import app.order.OrderRepository
import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp

class PayPresenterImpl : BasePresenterMvp<PayView>(), PayPresenter {

    /**
     * Built on first access by RepositoryProvider, which passes it through setRepository.
     */
    val repository: OrderRepository by lazy(RepositoryProvider(this))

    override fun createPayOrder(userId: Long, orderId: Long, payType: String) {
        view?.showWarningMessage("正在创建支付订单")
        // Only the exact string ALIPAY picks Alipay; any other pay type goes to WeChat Pay.
        if (payType == "ALIPAY") {
            repository.payAli(orderId, userId, AliPayInfoCallback(this))
        } else {
            repository.payWeChat(orderId, userId, WeChatPayInfoCallback(this))
        }
    }

    override fun checkPayment(userId: Long, orderId: Long, payType: String) {
        repository.verifyOrder(orderId, userId, payType, PaymentCallback(this))
    }

    override fun queryAccount(userId: Long, accountType: Int) {
        view?.showWarningMessage("正在查询账户信息")
        repository.getAccount(userId, accountType, AccountCallback(this))
    }

}
