/*
 * Handles taps on child views in CouponFrag's coupon rows. It looks up the tapped row's Coupon in
 * the fragment's adapter. A tap on the right-side state background then opens the coupon's drawUrl
 * through the ARouter route "/main/web".
 */
package app.coupon.listener

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.ui.coupon.CouponFrag

class CouponFragChildClickListener(val fragment: CouponFrag): BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The item is read from fragment.adapter, not from the callback's adapter. The !! means
        // the fragment's adapter must be set before any click arrives.
        val item = fragment.adapter!!.getItem(position) as Coupon?
        if(item != null){
            when (view.id) {
                R.id.viewImgRightStateBg -> {
                    // Only codeStatus 1 navigates; any other status leaves the tap ignored.
                    if(item.codeStatus == 1){
                        ARouter.getInstance().build("/main/web")
                            .withString("url", item.drawUrl)
                            .navigation()
                    }
                }
            }
        }
    }

}
