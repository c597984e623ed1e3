/*
 * Passes order list results to the presenter's view. A non-null result is shown using the append
 * flag fixed at construction. A null body or a failure becomes showError.
 */
package app.shopping.order.presenter

import cn.torlaro.module_arch.architecture.mvp.MCallback
import com.zallerel.hdf.shopping.entity.ShoppingOrderList

class OrderListCallback(private val presenter: OrderPresenterImpl, private val append: Boolean) :
    MCallback<ShoppingOrderList> {
    override fun onSuccess(entity: ShoppingOrderList?) {
        entity?.apply {
            // If presenter.view is null, the result is dropped silently.
            presenter.view?.showOrderList(this, append)
        } ?: run { presenter.view?.showError("-1", "未查到数据") }
    }

    override fun onFailure(code: String, msg: String) {
        presenter.view?.showError(code, msg)
    }
}
