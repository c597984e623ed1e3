/*
 * Handles a tap on a district row, the last step of the address choice: stores the row as the
 * selected area, passes province, city and area to the dialog's select callback, then closes the
 * dialog.
 */
package app.ui.dialog.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.module_public.entity.AddressEntity
import com.zallerel.module_public.widget.AddressChooseDialog

class AreaSelectionListener(val dialog: AddressChooseDialog) : BaseQuickAdapter.OnItemClickListener {

    /**
     *  最后一个列表项的选择事件作为最后一个事件触发，主要就是汇总数据，然后回调
     *  @param adapter  [BaseQuickAdapter]
     *  @param view item [View]
     *  @param position item的位置
     */
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        dialog.selectedArea = dialog.areaAdapter.getItem(position)!! as AddressEntity
        dialog.areaAdapter.notifyDataSetChanged()
        // Province and city must already be selected, or the !! throws before the dialog closes.
        dialog.selectListener?.invoke(dialog.selectedProvince!!, dialog.selectedCity!!, dialog.selectedArea!!)
        dialog.dismiss()
    }
}
