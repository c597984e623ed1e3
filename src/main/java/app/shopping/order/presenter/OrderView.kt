package app.shopping.order.presenter

import cn.torlaro.module_arch.architecture.mvp.IContractMvp
import com.zallerel.hdf.shopping.entity.ShoppingOrderList

/**
 * Receives order pages and the refresh signal after a cancel.
 */
interface OrderView : IContractMvp.IView {

    /**
     * 展示分页数据
     * @param any
     * @param append
     */
    fun showOrderList(any: ShoppingOrderList, append: Boolean)

    /**
     * 刷新列表
     * @param refresh
     */
    fun showRefresh(refresh:Boolean)
}
