/*
 * Forwards the payment verification answer to the view, including a null result.
 */
package app.order.pay.mvp

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.shopping.entity.PaymentResult

class PaymentCallback(private val presenter: PayPresenterImpl) : MCallback<PaymentResult> {
    override fun onSuccess(result: PaymentResult?) {
        presenter.view?.resultPayment(result)
    }

    override fun onFailure(code: String, message: String) {
        // Code -10 goes to resultPaymentError with only its message; every other code goes to
        // showError.
        when (code) {
            "-10" -> presenter.view?.resultPaymentError(message)
            else -> presenter.view?.showError(code, message)
        }

    }
}
