/*
 * Click listener that opens the "/me/address" route for a result under request code 2011, so the
 * reply returns to OrderCreateAct's result callback under that code.
 */
package shopping.ui.order.create.click

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct

class CreateAddressNavAltClick(val activity: OrderCreateAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/me/address").withBoolean("convertJson", true)
            .withInt("action_type", 17)
            .navigation(activity, 2011)
    }
}
