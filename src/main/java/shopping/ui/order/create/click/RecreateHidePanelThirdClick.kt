/*
 * Passes false to OrderRecreateAct's selectPay when clicked; the show listeners pass true instead.
 */
package shopping.ui.order.create.click

import android.view.View
import com.zallerel.hdf.shopping.ui.order.create.OrderRecreateAct

class RecreateHidePanelThirdClick(val activity: OrderRecreateAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectPay(false)
    }
}
