/*
 * Click listener that calls selectPay(true) on OrderCreateAct, the counterpart of
 * selectPay(false).
 */
package shopping.ui.order.create.click

import android.view.View
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct

class CreateShowPanelClick(val activity: OrderCreateAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectPay(true)
    }
}
