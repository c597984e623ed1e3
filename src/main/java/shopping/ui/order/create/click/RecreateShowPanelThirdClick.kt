/*
 * Passes true to OrderRecreateAct's selectPay when clicked; the hide listeners pass false instead.
 */
package shopping.ui.order.create.click

import android.view.View
import com.zallerel.hdf.shopping.ui.order.create.OrderRecreateAct

class RecreateShowPanelThirdClick(val activity: OrderRecreateAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectPay(true)
    }
}
