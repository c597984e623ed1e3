/*
 * Observer that refills the address dialog's area list whenever the observed address list changes
 * and scrolls that list back to its first row.
 */
package app.ui.dialog.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zallerel.module_public.R
import com.zallerel.module_public.entity.AddressEntity
import com.zallerel.module_public.widget.AddressChooseDialog

class AreaObserver(val dialog: AddressChooseDialog) : Observer<List<AddressEntity>> {
    /**
     *  区县列表更新订阅
     */
    override fun onChanged(list: List<AddressEntity>?) {
        dialog.areaAdapter.setNewData(list)
        // Throws if the dialog has no view yet.
        dialog.view!!.findViewById<RecyclerView>(R.id.viewListArea).smoothScrollToPosition(0)
    }
}
