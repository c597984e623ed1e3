/*
 * Click listener that passes true to OrderCreateAct's selectPay; the hide listeners pass false.
 */
package shopping.ui.order.create.click

import android.view.View
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct

class CreateShowPanelAltClick(val activity: OrderCreateAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectPay(true)
    }
}
