package app.shopping.order.presenter

import cn.torlaro.module_arch.architecture.mvp.IContractMvp

/**
 * Contract for the paged order list and order cancelling.
 */
interface OrderPresenter : IContractMvp.IPresenter<OrderView> {

    /**
     * 加载分页数据,含刷新,分页
     * @param page  页码
     * @param append 是否是加载更多
     */
    fun loadPage(page: Int, state:Long,trxStatus:String,append: Boolean)

    /**
     * 取消订单
     * @param orderId 订单号
     */
    fun cancelOrder(orderId:Long)


}
