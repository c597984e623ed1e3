/*
 * Click listener that passes false to the activity's selectPay; the show listeners pass true.
 */
package shopping.ui.order.create.click

import android.view.View
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct

class CreateHidePanelAltClick(val activity: OrderCreateAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectPay(false)
    }
}
