/*
 * Passes false to OrderCreateAct's selectPay when clicked; the show listeners pass true instead.
 */
package shopping.ui.order.create.click

import android.view.View
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct

class CreateHidePanelThirdClick(val activity: OrderCreateAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectPay(false)
    }
}
