/*
 * Handles a tap on a city row: stores it as the selected city, passes its id to
 * AddressChooseDialog.loadCityOf, empties the area list, redraws the city rows and scrolls the
 * area list to the top.
 */
package app.ui.dialog.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.module_public.R
import com.zallerel.module_public.entity.AddressEntity
import com.zallerel.module_public.widget.AddressChooseDialog

class CityItemClickListener(val dialog: AddressChooseDialog) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        dialog.selectedCity = dialog.cityAdapter.getItem(position)!! as AddressEntity
        AddressChooseDialog.loadCityOf(dialog, dialog.selectedCity!!.id)
        // 重置选择和之后的数据
        dialog.areaAdapter.setNewData(mutableListOf())
        // Rebinds every city row so each can reflect the new selectedCity.
        dialog.cityAdapter.notifyDataSetChanged()
        dialog.view!!.findViewById<RecyclerView>(R.id.viewListArea).smoothScrollToPosition(0)
    }
}
