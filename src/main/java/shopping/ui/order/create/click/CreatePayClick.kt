/*
 * Validates the order form before submitting: each failed check shows a toast and returns, and
 * only when all of them pass does it call createOrder.
 */
package shopping.ui.order.create.click

import android.view.View
import android.widget.ImageView
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct

class CreatePayClick(val activity: OrderCreateAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.confirmOrder == null) {
            activity.toast("商品信息异常，无法创建订单")
            return
        }
        // Only BOOK goods need an address; for example, goodsType "BOOK" with a null meLocation
        // stops here.
        if (activity.confirmOrder?.goodsType == "BOOK" && activity.meLocation == null) {
            activity.toast("请选择收货地址")
            return
        }
        // At least one of the two pay-option views must be in the selected state to continue.
        if (!activity.findViewById<ImageView>(R.id.viewAliSelect).isSelected &&
            !activity.findViewById<ImageView>(R.id.viewWeChatSelect).isSelected
        ) {
            activity.toast("请选择付款方式")
            return
        }
        activity.createOrder()
    }
}
