/*
 * Treats the value as an adapter position, marks that item as reminded and rebinds the row; a
 * missing adapter or item is ignored.
 */
package app.spike

import androidx.lifecycle.Observer
import com.zallerel.hdf.movable.entity.SpikeEntity
import com.zallerel.hdf.movable.ui.main.spike.SpikeFrag

//预约成功
class RemindObserver<T>(val frag:SpikeFrag) : Observer<Int> {

    override fun onChanged(int: Int) {
        val entity = frag.getAdapter()?.getItem(int) as SpikeEntity? ?: return
        entity.isRemind = 1
        frag.getAdapter()?.notifyItemChanged(int)
    }

}
