/*
 * Stateless click handler that opens the "/shopping/coupon" route through ARouter and ignores the
 * clicked view.
 */
package app.me.profile

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object CouponClickListener: View.OnClickListener  {

    override fun onClick(v: View?) {
        ARouter.getInstance()
            .build("/shopping/coupon")
            .navigation()
    }
}
