/*
 * Handles a tap on a province row: stores it as the selected province, passes its id to
 * AddressChooseDialog.loadAreaOf, empties the city and area lists, redraws the province rows and
 * scrolls the city list to the top.
 */
package app.ui.dialog.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.module_public.R
import com.zallerel.module_public.entity.AddressEntity
import com.zallerel.module_public.widget.AddressChooseDialog

class ProvinceItemClickListener(val dialog: AddressChooseDialog) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        dialog.selectedProvince = dialog.provinceAdapter.getItem(position)!! as AddressEntity
        AddressChooseDialog.loadAreaOf(dialog, dialog.selectedProvince!!.id)
        // 重置选择和之后的数据
        dialog.cityAdapter.setNewData(mutableListOf())
        dialog.areaAdapter.setNewData(mutableListOf())
        dialog.provinceAdapter.notifyDataSetChanged()
        dialog.view!!.findViewById<RecyclerView>(R.id.viewListCity).smoothScrollToPosition(0)
    }
}
