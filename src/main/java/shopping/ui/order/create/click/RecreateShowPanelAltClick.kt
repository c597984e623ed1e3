/*
 * Click listener that passes true to OrderRecreateAct's selectPay; the hide listeners pass false.
 */
package shopping.ui.order.create.click

import android.view.View
import com.zallerel.hdf.shopping.ui.order.create.OrderRecreateAct

class RecreateShowPanelAltClick(val activity: OrderRecreateAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectPay(true)
    }
}
