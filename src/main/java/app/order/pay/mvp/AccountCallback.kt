/*
 * Turns the account lookup answer into a call on the presenter's view, and does nothing when the
 * view is absent.
 */
package app.order.pay.mvp

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.shopping.entity.Account

class AccountCallback(private val presenter: PayPresenterImpl) : MCallback<Account> {
    override fun onSuccess(result: Account?) {
        if (result != null) {
            presenter.view?.resultAccount(result)
        } else {
            // A success with no account is reported as an error with code -1.
            presenter.view?.showError("-1", "查询账户信息失败")
        }
    }

    override fun onFailure(code: String, message: String) {
        presenter.view?.showError(code, message)
    }
}
