/*
 * Stateless item click listener that opens the tapped Policy's viewUrl in the page routed at
 * /main/web through ARouter.
 */
package policy

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.service.entity.Policy

object PolicyDetailClick : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The item must be a Policy; any other type throws ClassCastException.
        val policy = adapter.getItem(position) as Policy
        ARouter.getInstance().build("/main/web")
                .withString("url", policy.viewUrl)
                .navigation()
    }
}
