/*
 * Opens the route of a tapped exam action entry. The position is looked up in the fragment's
 * examActionAdapter rather than in the adapter passed in, and that entry's routeUrl goes to
 * ARouter.
 */
package app.me.profile

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.me.ui.main.MainFragNew

class ActionItemClickListener(private val fragment: MainFragNew) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        val item = fragment.examActionAdapter.getItem(position)!!
        ARouter.getInstance()
            .build(item.routeUrl)
            .navigation()
    }
}
