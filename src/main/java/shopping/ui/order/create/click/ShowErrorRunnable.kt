/*
 * Runnable that, when run, passes its stored message to the activity's showErrorMessage.
 */
package shopping.ui.order.create.click

import com.zallerel.hdf.shopping.ui.order.create.OrderCreateAct

class ShowErrorRunnable(val activity: OrderCreateAct, val msg: String) : Runnable {
    override fun run() {
        activity.showErrorMessage(msg)
    }
}
