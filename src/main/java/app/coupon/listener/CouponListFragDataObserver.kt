/*
 * Syncs CouponListFrag with its coupon list. A null or empty list dismisses the dialog tagged
 * couponDialog and hides the coupon bar. A non-empty list shows the bar.
 */
package app.coupon.listener

import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.ui.coupon.CouponListFrag
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponListBottomSheetDialog

class CouponListFragDataObserver<T>(val fragment: CouponListFrag): Observer<List<Coupon>> {
    override fun onChanged(list: List<Coupon>?) {
        if(list == null || list.isEmpty()){
            //隐藏底部弹框
            fragment.childFragmentManager.findFragmentByTag("couponDialog")?.let {
                (it as CouponListBottomSheetDialog).dismiss()
            }
            //隐藏底部展示条
            fragment.view!!.findViewById<CardView>(R.id.viewLayoutCouponRoot).visibility = View.GONE
        }else{
            fragment.view!!.findViewById<CardView>(R.id.viewLayoutCouponRoot).visibility = View.VISIBLE
        }

        // Runs on both branches, so a null or empty list also reaches setNewData.
        fragment.adapter.setNewData(list)
    }
}
