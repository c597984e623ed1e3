/*
 * Presenter contract for the payment screen, bound to PayView: account lookup, payment order
 * creation and payment verification.
 */
package app.order.pay.mvp

import cn.torlaro.module_arch.architecture.mvp.IContractMvp

interface PayPresenter : IContractMvp.IPresenter<PayView> {

    fun queryAccount(userId: Long, accountType: Int)

    fun createPayOrder(userId: Long, orderId: Long, payType: String)

    fun checkPayment(userId: Long, orderId: Long, payType: String)
}
