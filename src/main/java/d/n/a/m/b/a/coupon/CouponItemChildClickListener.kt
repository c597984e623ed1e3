/*
 * Turns a tap on a coupon row's right-hand state background into a request to receive that coupon.
 */
package d.n.a.m.b.a.coupon

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponListBottomSheetDialog

class CouponItemChildClickListener(val dialog: CouponListBottomSheetDialog) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view:  View, position: Int) {
        // Reads the item from the dialog's own adapter, not the one passed in; a missing item does
        // nothing.
        dialog.adapter.getItem(position)?.apply {
            when (view.id){
                R.id.viewImgRightStateBg ->
                {
                    dialog.viewModel.receiveCoupon(this)
                }
            }
        }
    }

}
