/*
 * Closes the activity when payResult is true; otherwise each click asks the presenter to verify
 * the order's payment.
 */
package app.order.pay.mvp

import android.view.View
import com.zallerel.hdf.shopping.ui.order.pay.CoursePayActivity

class PayButtonListener(private val activity: CoursePayActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.payResult) {
            activity.finish()
        } else {
            activity.presenter?.checkPayment(activity.userId, activity.orderId, activity.payType)
        }
    }

}
