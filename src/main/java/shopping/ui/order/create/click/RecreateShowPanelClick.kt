/*
 * Click listener that calls selectPay(true) on OrderRecreateAct, the counterpart of
 * selectPay(false).
 */
package shopping.ui.order.create.click

import android.view.View
import com.zallerel.hdf.shopping.ui.order.create.OrderRecreateAct

class RecreateShowPanelClick(val activity: OrderRecreateAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectPay(true)
    }
}
