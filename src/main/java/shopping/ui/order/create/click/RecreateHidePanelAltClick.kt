/*
 * Click listener that passes false to OrderRecreateAct's selectPay; the show listeners pass true.
 */
package shopping.ui.order.create.click

import android.view.View
import com.zallerel.hdf.shopping.ui.order.create.OrderRecreateAct

class RecreateHidePanelAltClick(val activity: OrderRecreateAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectPay(false)
    }
}
