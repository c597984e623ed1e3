/*
 * Handles taps on a row's state badge (goods or live). If the item's isRemind is zero or below, it
 * asks the fragment's view model to grab it with the item id and row position; already reminded
 * items are ignored.
 */
package movable.grab.callback

import com.zallerel.hdf.movable.ui.main.grab.GrabFrag
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.entity.GrabEntity

class GrabChildClickListener(
    private val fragment: GrabFrag
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
            R.id.viewTvGrabState, R.id.viewTvLiveGrabState -> {
                val item = fragment.adapter?.getItem(position) as GrabEntity?
                if (item!!.isRemind <= 0) {
                    fragment.getViewModel().grab(item.id, position)
                }
            }
        }
    }
}
