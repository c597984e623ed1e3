/*
 * Presenter for the order list. loadPage passes paging to OrderRepository with an
 * OrderListCallback, and cancelOrder checks the logged-in user before asking the repository to
 * cancel.
 */
package app.shopping.order.presenter

import app.order.OrderRepository
import cn.torlaro.module_arch.architecture.mvp.BasePresenterMvp
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.module_service.IUserService

class OrderPresenterImpl : OrderPresenter,
    BasePresenterMvp<OrderView>() {
    val repository: OrderRepository by lazy { setRepository(OrderRepository()) }

    override fun loadPage(page: Int, state:Long,trxStatus:String,append: Boolean) {
        repository.getOrderList(page,state,trxStatus, OrderListCallback(this,append))
    }

    override fun cancelOrder(orderId: Long) {

        // 用户信息ID异常处理
        val user = ARouter.getInstance().navigation(IUserService::class.java).getUser()
        // A missing user or a non-positive id stops the cancel with an error before any request is
        // sent.
        if (user == null || user.id <= 0L) {
            view?.showError("-1", "登录信息异常，请登录账号再试")
            return
        }

        view?.showWarningMessage("取消订单中,稍等")
        // On success the view refreshes with the response's success flag. On failure, the code and
        // message go to showError.
        repository.cancelOrder(orderId, user.id, { // 刷新
            view?.showRefresh(it.success)  }) { c, m -> // 错误提示
            view?.showError(c,m)
        }
    }
}
