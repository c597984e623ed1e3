/*
 * When a child view in a CouponSelectAct row is tapped, picks that row's coupon if the goods
 * qualify. A qualifying coupon is returned with RESULT_OK and the activity finishes. Otherwise a
 * toast shows and the list stays open.
 */
package app.coupon.listener

import android.app.Activity
import android.content.Intent
import android.view.View
import cn.torlaro.module_arch.extend.toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.ui.coupon.CouponSelectAct

class CouponSelectChildClickListener(val activity: CouponSelectAct): BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val item = activity.adapter?.getItem(position) as Coupon?
        if(item != null){
            // Equality qualifies: with goodsMoney 100, a limitAmount of 100 is accepted and 101 is
            // refused.
            if(item.limitAmount <= activity.goodsMoney){
                val intent = Intent()
                // The chosen coupon travels under the key resultData, so the receiver must read
                // that key.
                intent.putExtra("resultData", item)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }else{
                toast(activity, "商品不满足当前优惠券条件")
            }
        }
    }
}
