/*
 * Observer that loads each new city list into the dialog's city adapter and scrolls the city list
 * back to its first row; a missing dialog view throws.
 */
package app.ui.dialog.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zallerel.module_public.R
import com.zallerel.module_public.entity.AddressEntity
import com.zallerel.module_public.widget.AddressChooseDialog

class CityObserver(val dialog: AddressChooseDialog) : Observer<List<AddressEntity>> {
    override fun onChanged(list: List<AddressEntity>?) {
        dialog.cityAdapter.setNewData(list)
        dialog.view!!.findViewById<RecyclerView>(R.id.viewListCity).smoothScrollToPosition(0)
    }
}
