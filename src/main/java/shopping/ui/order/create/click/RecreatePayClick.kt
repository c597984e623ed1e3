/*
 * Validates the re-submitted order before calling createOrder: the order detail must be loaded,
 * book orders need an address, and a pay option must be selected. Each failure shows a toast and
 * stops.
 */
package shopping.ui.order.create.click

import android.view.View
import android.widget.ImageView
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.ui.order.create.OrderRecreateAct

class RecreatePayClick(val activity: OrderRecreateAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.orderDetail == null) {
            activity.toast("商品信息异常，无法创建订单")
            return
        }
        // For example, haveBook true with a null meLocation stops here; a null or false haveBook
        // skips the address check.
        if (activity.orderDetail?.haveBook == true && activity.meLocation == null) {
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
