/*
 * Click listener that calls selectPay(false) on OrderCreateAct, the counterpart of
 * selectPay(true).
 */
package shopping.ui.order.create.click

import android.view.View
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct

class CreateHidePanelClick(val activity: OrderCreateAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectPay(false)
    }
}
