/*
 * Click listener that calls selectPay(false) on OrderRecreateAct, the counterpart of
 * selectPay(true).
 */
package shopping.ui.order.create.click

import android.view.View
import com.zallerel.hdf.shopping.ui.order.create.OrderRecreateAct

class RecreateHidePanelClick(val activity: OrderRecreateAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectPay(false)
    }
}
