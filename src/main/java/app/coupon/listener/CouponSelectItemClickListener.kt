/*
 * Handles a tap on a whole CouponSelectAct row, with the same rule as the child-view listener. The
 * coupon is returned and the activity closes only if limitAmount does not exceed goodsMoney.
 * Otherwise a toast explains the goods fall short.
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

class CouponSelectItemClickListener(val activity: CouponSelectAct): BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val item = activity.adapter?.getItem(position) as Coupon?
        if(item != null){
            // For goodsMoney 50, a limitAmount of 50 passes while 80 falls through to the toast.
            if(item.limitAmount <= activity.goodsMoney){
                val intent = Intent()
                // The result is read back under resultData with RESULT_OK.
                intent.putExtra("resultData", item)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }else{
                toast(activity, "商品不满足当前优惠券条件")
            }
        }
    }
}
