/*
 * Opens the detail screen for a tapped class in the list, using the route path and passing the
 * entry's id as a long extra under classesId.
 */
package movable.classes.callbacks

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.movable.entity.GoodsClassesEntity
import com.zallerel.hdf.movable.ui.classes.ClassesAct

class ClassesItemClickListener(private val activity: ClassesAct) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // The entry is read from the activity's own adapter, not the adapter parameter; a null
        // adapter or null entry makes item null, so the click does nothing.
        val item = activity.adapter?.getItem(position) as GoodsClassesEntity?
        item?.run {
            ARouter.getInstance()
                .build("/movable/classes/detail")
                .withLong("classesId", id)
                .navigation()
        }
    }

}
