/*
 * Observer that puts each new province list into the dialog's province adapter and scrolls the
 * province list, ViewListProvince, back to its first row; a missing dialog view throws.
 */
package app.ui.dialog.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zallerel.module_public.R
import com.zallerel.module_public.entity.AddressEntity
import com.zallerel.module_public.widget.AddressChooseDialog

class ProvinceObserver(val dialog: AddressChooseDialog) : Observer<List<AddressEntity>> {
    override fun onChanged(list: List<AddressEntity>?) {
        dialog.provinceAdapter.setNewData(list)
        dialog.view!!.findViewById<RecyclerView>(R.id.ViewListProvince).smoothScrollToPosition(0)
    }
}
