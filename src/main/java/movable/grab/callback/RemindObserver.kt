/*
 * Given a row position, marks that item as reminded and redraws the row. The row then shows "已预约",
 * and later badge taps no longer grab it.
 */
package movable.grab.callback

import com.zallerel.hdf.movable.ui.main.grab.GrabFrag
import androidx.lifecycle.Observer

import com.zallerel.hdf.movable.entity.GrabEntity

class RemindObserver(
    private val fragment: GrabFrag
) : Observer<Int> {

    override fun onChanged(position: Int) {
        // With no adapter or no item at position, nothing changes.
        val item = fragment.adapter?.getItem(position) as GrabEntity?
        if (item != null) {
            item.isRemind = 1
            fragment.adapter?.notifyItemChanged(position)
        }
    }
}
