/*
 * Item click listener that reloads the paper result activity when any item is tapped; it does not
 * use the adapter, the view or the position.
 */
package app.exam.result.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.exam.ui_new.result.PaperResultAct

class PaperResultItemClickListener(private val activity: PaperResultAct): BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        activity.reload()
    }
}
