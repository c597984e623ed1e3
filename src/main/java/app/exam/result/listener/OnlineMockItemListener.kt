/*
 * Handles a tap on an online mock result row by storing the position in the activity's
 * clickPosition before calling toAnalysis(), which takes no argument.
 */
package app.exam.result.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zallerel.hdf.exam.ui_new.result.OnlineMockResultAct

class OnlineMockItemListener(private val activity: OnlineMockResultAct): BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.clickPosition = position
        activity.toAnalysis()
    }
}
