/*
 * Callbacks the payment screen implements to receive account, payment order and verification
 * results from the presenter.
 */
package app.order.pay.mvp

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import com.zallerel.hdf.shopping.entity.Account
import com.zallerel.hdf.shopping.entity.PaymentResult

interface PayView : IContractMvp.IView {

    fun resultAccount(account: Account)

    fun resultPayment(result: PaymentResult?)

    /**
     * Receives verification failures with code -10, with only their message.
     */
    fun resultPaymentError(message: String)

    fun resultPayWechatInfo(wechatInfo: Map<String, String>)

    fun resultPayAliInfo(aliInfo: String)
}
