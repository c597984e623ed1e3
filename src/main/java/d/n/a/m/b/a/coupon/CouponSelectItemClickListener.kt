/*
 * Toggles which coupon row is selected in the selection dialog without closing it or invoking the
 * selection hook.
 */
package d.n.a.m.b.a.coupon

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponSelectBottomSheetDialog

class CouponSelectItemClickListener(val dialog: CouponSelectBottomSheetDialog) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view:  View, position: Int) {
        if (dialog.couponAdapter?.getItem(position) as Coupon? != null) {
            // clicking the selected item again clears the selection
            dialog.lastSelectPosition = if (dialog.lastSelectPosition == position) -1 else position
            dialog.couponAdapter?.setSelect(dialog.lastSelectPosition)
            // The whole list is redrawn, so the previously selected row also loses its highlight.
            dialog.couponAdapter?.notifyDataSetChanged()
        }
    }
}
