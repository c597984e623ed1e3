/*
 * Handles the use button on a coupon row: it records and highlights that position, invokes the
 * dialog's selection hook and then closes the dialog.
 */
package d.n.a.m.b.a.coupon

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponSelectBottomSheetDialog

class CouponSelectItemChildClickListener(val dialog: CouponSelectBottomSheetDialog) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Nothing happens when the adapter is null or has no item at this position.
        if (dialog.couponAdapter?.getItem(position) as Coupon? != null) {
            when (view.id){
                R.id.viewImgRightStateBg ->
                {
                    //点击了使用
                    dialog.lastSelectPosition = position
                    dialog.couponAdapter?.setSelect(dialog.lastSelectPosition)
                    dialog.couponAdapter?.notifyDataSetChanged()
                    // The hook runs before dismiss, after lastSelectPosition has already been set
                    // to the tapped row.
                    dialog.invokeSelectionListener()
                    dialog.dismiss()
                }
            }
        }
    }

}
